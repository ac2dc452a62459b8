package com.hs.yjseller.entities;

import java.util.List;

public class ResponseNoviceTaskObject extends BaseEntities {
    private List<?> reward;
    private List<?> study;
    private String totalReward;

    public List<?> getReward() {
        return reward;
    }

    public List<?> getStudy() {
        return study;
    }

    public String getTotalReward() {
        return totalReward;
    }
}
