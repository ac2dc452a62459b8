package com.hs.yjseller.module.menghead.bean;

import com.hs.yjseller.entities.BaseEntities;

public class HintInfo extends BaseEntities {
    private String image;
    private String actionItem;

    public String getImage() {
        return image;
    }

    public String getActionItem() {
        return actionItem;
    }
}
