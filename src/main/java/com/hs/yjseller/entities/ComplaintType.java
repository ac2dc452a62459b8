/*
 * One complaint choice, an id and a title, both read-only here.
 */
package com.hs.yjseller.entities;

public class ComplaintType extends BaseEntities {
    private String title;
    private String id;

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }
}
