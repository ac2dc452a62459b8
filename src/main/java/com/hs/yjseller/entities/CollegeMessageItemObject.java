package com.hs.yjseller.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "CollegeMessageItemObject")
public class CollegeMessageItemObject extends BaseEntities {
    @DatabaseField(generatedId = true)
    private Integer dbId;
}
