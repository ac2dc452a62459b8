/*
 * Read-only data for one tip: a view id, a number, a title, a description, and back and front
 * image URLs. ShowTipsTask holds a list of these and steps through it by index.
 */
package com.hs.yjseller.entities;

public class ShowTipsObject extends BaseEntities {
    private int viewId;
    private String number;
    private String title;
    private String description;
    private String backImageUrl;
    private String frontImageUrl;

    public int getViewId() {
        return viewId;
    }

    public String getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getBackImageUrl() {
        return backImageUrl;
    }

    public String getFrontImageUrl() {
        return frontImageUrl;
    }
}
