/*
 * Write-only parameter holding a category id and a timestamp, both as strings, with setters and no
 * getters.
 */
package com.hs.yjseller.entities;

public class CategoryInfoNew extends BaseEntities {
    private String categoryId;
    private String timeStamp;

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
