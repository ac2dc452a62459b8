/*
 * Read-only configuration item with an integer type, a title and an icon URL, and none of the
 * three has a setter.
 */
package com.hs.yjseller.entities;

public class BasicExhibitDataConfig extends BaseEntities {
    private int type;
    private String title;
    private String iconUrl;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
