/*
 * OrmLite-mapped item of an order message, stored in table OrderMessageItemObject with key, value,
 * type, url, title, message type and message id as columns.
 */
package com.hs.yjseller.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "OrderMessageItemObject")
public class OrderMessageItemObject extends BaseEntities {
    /**
     * generatedId = true lets the database assign dbId on insert, so a new object should leave it
     * null; no accessor exposes it here.
     */
    @DatabaseField(generatedId = true)
    private Integer dbId;
    @DatabaseField
    private String value;
    @DatabaseField
    private String key;
    /**
     * type can be written but has no getter in this class.
     */
    @DatabaseField
    private String type;
    @DatabaseField
    private String url;
    @DatabaseField
    private String title;
    /**
     * message_type and message_id are persisted on each item but are only written here, with no
     * getters.
     */
    @DatabaseField
    private String message_type;
    @DatabaseField
    private String message_id;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }
}
