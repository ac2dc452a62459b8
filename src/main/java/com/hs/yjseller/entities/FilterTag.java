/*
 * Describes one selectable filter tag with a title, an id, a parent name, a checked state, a SKU
 * number and three drawable resource ids. Only the checked state, the texts and the id can be
 * changed here; the resource ids are read-only.
 */
package com.hs.yjseller.entities;

public class FilterTag extends BaseEntities {
    /**
     * Changes only through setChecked; nothing here unchecks other tags that share the same
     * parentName.
     */
    private boolean checked;
    private String parentName;
    private String title;
    private String id;
    /**
     * backgroundResId, leftDrawableResId and rightDrawableResId are ints with getters only, so
     * they read 0 unless populated reflectively.
     */
    private int backgroundResId;
    private int leftDrawableResId;
    private int rightDrawableResId;
    /**
     * Settable through setSkuNum only and held as text, with no getter in this class.
     */
    private String skuNum;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getBackgroundResId() {
        return backgroundResId;
    }

    public int getLeftDrawableResId() {
        return leftDrawableResId;
    }

    public int getRightDrawableResId() {
        return rightDrawableResId;
    }

    public void setSkuNum(String skuNum) {
        this.skuNum = skuNum;
    }
}
