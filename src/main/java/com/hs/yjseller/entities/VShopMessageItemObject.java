/*
 * ORMLite maps this class to its own table, with a generated key and five string columns. The url,
 * notice type and notice id can be written but not read back through these methods.
 */
package com.hs.yjseller.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "VShopMessageItemObject")
public class VShopMessageItemObject extends BaseEntities {
    /**
     * With generatedId, the database assigns the key on insert; the Integer stays null on any
     * object that was never saved.
     */
    @DatabaseField(generatedId = true)
    private Integer dbId;
    @DatabaseField
    private String img;
    @DatabaseField
    private String url;
    @DatabaseField
    private String title;
    @DatabaseField
    private String notice_type;
    @DatabaseField
    private String notice_id;

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNotice_type(String notice_type) {
        this.notice_type = notice_type;
    }

    public void setNotice_id(String notice_id) {
        this.notice_id = notice_id;
    }
}
