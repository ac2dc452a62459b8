/*
 * Reply holding two NoviceTask lists, reward and study, and a totalReward kept as text; every
 * field is read-only through its getter.
 */
package com.hs.yjseller.entities;

import java.util.List;

public class ResponseNoviceTaskObject extends BaseEntities {
    private List<NoviceTask> reward;
    private List<NoviceTask> study;
    private String totalReward;

    public List<NoviceTask> getReward() {
        return reward;
    }

    public List<NoviceTask> getStudy() {
        return study;
    }

    public String getTotalReward() {
        return totalReward;
    }
}
