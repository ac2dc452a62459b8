/*
 * ORMLite-mapped row of a search history table, holding the searched keyword, a numeric type and a
 * timestamp, with an id the database generates on insert.
 */
package com.hs.yjseller.database.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.io.Serializable;

@DatabaseTable(tableName = "SearchHistoryObject")
public class SearchHistoryObject implements Serializable {
    /**
     * Integer rather than int, so a new object has a null id until ORMLite assigns one on insert.
     */
    @DatabaseField(generatedId = true)
    private Integer dbId;
    @DatabaseField
    private int type;
    @DatabaseField
    private long timestamp;
    @DatabaseField
    private String keyword;

    public void setType(int type) {
        this.type = type;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
