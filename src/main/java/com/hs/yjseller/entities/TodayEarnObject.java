package com.hs.yjseller.entities;

public class TodayEarnObject extends BaseEntities {
    private float amount;
    private String segue;

    public float getAmount() {
        return amount;
    }

    public String getSegue() {
        return segue;
    }
}
