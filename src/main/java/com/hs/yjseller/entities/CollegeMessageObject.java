package com.hs.yjseller.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "CollegeMessageObject")
public class CollegeMessageObject extends BaseEntities {
    /**
     * Generated on insert, so inserting equal content twice creates two separate rows.
     */
    @DatabaseField(generatedId = true)
    private Integer dbId;
    @DatabaseField
    private String url;
    @DatabaseField
    private String title;
    @DatabaseField
    private String imageUrl;
    @DatabaseField
    private String content;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getContent() {
        return content;
    }
}
