package com.hs.yjseller.entities;

public class UserProfitTask extends BaseEntities {
    private int reward;

    public int getReward() {
        return reward;
    }
}
