/*
 * Stored through ORMLite in table SubscriberInfo, with name, head image and aid as columns and a
 * generated id as the key.
 */
package com.hs.yjseller.entities.Model.marketing;

import com.hs.yjseller.entities.BaseEntities;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "SubscriberInfo")
public class SubscriberInfo extends BaseEntities {
    @DatabaseField(generatedId = true)
    private Integer dbId;
    @DatabaseField
    private String name;
    @DatabaseField
    private String head_img;
    /**
     * Stored as a column, but this class has no getter for it.
     */
    @DatabaseField
    private String aid;

    public String getName() {
        return name;
    }

    public String getHead_img() {
        return head_img;
    }
}
