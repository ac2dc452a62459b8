package com.hs.yjseller.entities;

public class BasicExhibitDataConfig extends BaseEntities {
    private String type;
    private String title;
    private String iconUrl;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
