/*
 * Describes one entry of a selectable list with a title, a count and two flags, all readable and
 * writable through plain accessors.
 */
package com.hs.yjseller.entities;

public class CustomerManagerSlideListObject extends BaseEntities {
    /**
     * Flips only through setSelected; nothing here keeps the other entries of a list in step when
     * one entry is selected.
     */
    private boolean selected;
    private String title;
    private boolean channel;
    /**
     * Kept as a String, so no numeric range or parsing applies inside this class.
     */
    private String count;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChannel() {
        return channel;
    }

    public String getCount() {
        return count;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setChannel(boolean channel) {
        this.channel = channel;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
