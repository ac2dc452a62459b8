/*
 * Represents one search channel as a title plus a selected flag, both settable. The flag starts
 * false, so a new instance is unselected.
 */
package com.hs.yjseller.entities;

public class ISearchChannelObject extends BaseEntities {
    private boolean selected;
    private String title;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
