/*
 * ORMLite-mapped row for one cash message item, holding a URL, a title and key/value text, all
 * exposed through getters only.
 */
package com.hs.yjseller.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "CashMessageItemObject")
public class CashMessageItemObject extends BaseEntities {
    /**
     * ORMLite assigns dbId on insert because generatedId is true. The value is null before that
     * and has no accessor here.
     */
    @DatabaseField(generatedId = true)
    private Integer dbId;
    @DatabaseField
    private String url;
    @DatabaseField
    private String title;
    @DatabaseField
    private String key;
    @DatabaseField
    private String value;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
