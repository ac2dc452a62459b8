package com.hs.yjseller.entities;

public class CouponDetail extends BaseEntities {
    private String info;
    private String rule;
    private String action;

    public String getInfo() {
        return info;
    }

    public String getRule() {
        return rule;
    }

    public String getAction() {
        return action;
    }
}
