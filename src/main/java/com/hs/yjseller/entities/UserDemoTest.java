/*
 * An ORMLite table whose only column is an id that the database generates on insert.
 */
package com.hs.yjseller.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "UserDemoTest")
public class UserDemoTest extends BaseEntities {
    @DatabaseField(generatedId = true)
    private Integer dbId;
}
