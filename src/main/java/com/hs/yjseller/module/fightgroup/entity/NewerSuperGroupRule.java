/*
 * Rule data with an action, a banner text and a list of rule lines. Getters return the stored
 * references, so a change to the returned list changes this object's list.
 */
package com.hs.yjseller.module.fightgroup.entity;

import java.util.List;
import java.util.ArrayList;
import com.hs.yjseller.entities.BaseEntities;
import com.wellatra.library.groups.uikit.model.motion.action.Action;

public class NewerSuperGroupRule extends BaseEntities {
    private Action hideAction;
    private String bannerText;
    private ArrayList<String> activityRules;

    public Action getHideAction() {
        return hideAction;
    }

    public String getBannerText() {
        return bannerText;
    }

    public ArrayList<String> getActivityRules() {
        return activityRules;
    }
}
