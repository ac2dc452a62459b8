/*
 * ORMLite-mapped cash message header with a footer, title, creation time and subtitle. It also
 * holds two lists of CashMessageItemObject, one for content and one for images.
 */
package com.hs.yjseller.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.util.List;

@DatabaseTable(tableName = "CashMessageObject")
public class CashMessageObject extends BaseEntities {
    @DatabaseField(generatedId = true)
    private Integer dbId;
    @DatabaseField
    private String footer;
    @DatabaseField
    private String title;
    @DatabaseField
    private String message_ctime;
    @DatabaseField
    private String subtitle;
    private List<CashMessageItemObject> contentObjects;
    private List<CashMessageItemObject> imgObjects;

    public String getFooter() {
        return footer;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage_ctime() {
        return message_ctime;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<CashMessageItemObject> getContentObjects() {
        return contentObjects;
    }

    public List<CashMessageItemObject> getImgObjects() {
        return imgObjects;
    }
}
