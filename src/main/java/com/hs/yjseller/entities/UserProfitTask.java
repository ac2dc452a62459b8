package com.hs.yjseller.entities;

public class UserProfitTask extends BaseEntities {
    private String reward;

    public String getReward() {
        return reward;
    }
}
