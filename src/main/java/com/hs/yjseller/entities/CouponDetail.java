package com.hs.yjseller.entities;

import com.wellatra.library.groups.uikit.model.motion.action.Action;
public class CouponDetail extends BaseEntities {
    private String info;
    private String rule;
    private Action action;

    public String getInfo() {
        return info;
    }

    public String getRule() {
        return rule;
    }

    public Action getAction() {
        return action;
    }
}
