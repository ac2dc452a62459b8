package com.hs.yjseller.module.fightgroup.entity;

import com.hs.yjseller.entities.BaseEntities;

public class NewerSuperGroupRule extends BaseEntities {
    private String hideAction;
    private String bannerText;
    private String activityRules;

    public String getHideAction() {
        return hideAction;
    }

    public String getBannerText() {
        return bannerText;
    }

    public String getActivityRules() {
        return activityRules;
    }
}
