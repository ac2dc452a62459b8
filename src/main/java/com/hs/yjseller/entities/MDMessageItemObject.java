/*
 * Holds a message item in memory with url, title, key, value and segue, all read-only.
 * GoodsMessageItemObject holds the same five fields as ORMLite columns.
 */
package com.hs.yjseller.entities;

public class MDMessageItemObject extends BaseEntities {
    private String url;
    private String title;
    private String key;
    private String value;
    private String segue;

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

    public String getSegue() {
        return segue;
    }
}
