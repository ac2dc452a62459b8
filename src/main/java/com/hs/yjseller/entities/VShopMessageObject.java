/*
 * ORMLite maps this class to a table with a generated key and three string columns: notice
 * timestamp, notice id and notice type. It also carries a list of VShopMessageItemObject.
 */
package com.hs.yjseller.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.util.List;

@DatabaseTable(tableName = "VShopMessageObject")
public class VShopMessageObject extends BaseEntities {
    @DatabaseField(generatedId = true)
    private Integer dbId;
    /**
     * The timestamp is stored as a string, so any sort on this column compares text, not numbers.
     */
    @DatabaseField
    private String notice_timestamp;
    @DatabaseField
    private String notice_id;
    @DatabaseField
    private String notice_type;
    private List<VShopMessageItemObject> itemObjects;

    public String getNotice_timestamp() {
        return notice_timestamp;
    }

    public void setNotice_timestamp(String notice_timestamp) {
        this.notice_timestamp = notice_timestamp;
    }

    public String getNotice_id() {
        return notice_id;
    }

    public void setNotice_id(String notice_id) {
        this.notice_id = notice_id;
    }

    public String getNotice_type() {
        return notice_type;
    }

    public void setNotice_type(String notice_type) {
        this.notice_type = notice_type;
    }

    public List<VShopMessageItemObject> getItemObjects() {
        return itemObjects;
    }

    public void setItemObjects(List<VShopMessageItemObject> itemObjects) {
        this.itemObjects = itemObjects;
    }
}
