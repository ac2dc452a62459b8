/*
 * Holds a boolean state and a URL, each read through a getter only.
 */
package com.hs.yjseller.entities;

public class DetailTags extends BaseEntities {
    private boolean state;
    private String url;

    public boolean getState() {
        return state;
    }

    public String getUrl() {
        return url;
    }
}
