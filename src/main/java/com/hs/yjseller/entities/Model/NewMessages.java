package com.hs.yjseller.entities.Model;

import com.hs.yjseller.entities.BaseEntities;

public class NewMessages extends BaseEntities {
    private String title;
    private String desc;
    private String img;
    private String url;
    private String segue;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public String getSegue() {
        return segue;
    }
}
