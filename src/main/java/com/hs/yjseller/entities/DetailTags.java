package com.hs.yjseller.entities;

public class DetailTags extends BaseEntities {
    private String state;
    private String url;

    public String getState() {
        return state;
    }

    public String getUrl() {
        return url;
    }
}
