/*
 * Carries the scenario and wid values for a request. Both start null and are only written through
 * their two setters.
 */
package com.hs.yjseller.entities;

public class GetBeginnerProfitDoodsDetailObject extends BaseEntities {
    private String scenario;
    private String wid;

    public void setScenario(String scenario) {
        this.scenario = scenario;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }
}
