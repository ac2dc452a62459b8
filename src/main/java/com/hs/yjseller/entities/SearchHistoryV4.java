/*
 * ORMLite-mapped row of the SearchHistoryV4 table storing a search text with a type and a
 * timestamp.
 */
package com.hs.yjseller.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "SearchHistoryV4")
public class SearchHistoryV4 extends BaseEntities {
    /**
     * Boxed so that ORMLite can leave it null until it assigns a generated id when the row is
     * created.
     */
    @DatabaseField(generatedId = true)
    private Integer dbId;
    @DatabaseField
    private String content;
    @DatabaseField
    private int type;
    @DatabaseField
    private long timestamp;

    /**
     * ORMLite needs this no-argument constructor to build rows it reads back from the table.
     */
    public SearchHistoryV4() {
    }

    public SearchHistoryV4(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
