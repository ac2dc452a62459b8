package com.hs.yjseller.module.fightgroup.entity;

import java.util.List;
import java.util.ArrayList;
import com.hs.yjseller.entities.BaseEntities;

public class NewerSuperGroupRule extends BaseEntities {
    private String hideAction;
    private String bannerText;
    private ArrayList<String> activityRules;

    public String getHideAction() {
        return hideAction;
    }

    public String getBannerText() {
        return bannerText;
    }

    public ArrayList<String> getActivityRules() {
        return activityRules;
    }
}
