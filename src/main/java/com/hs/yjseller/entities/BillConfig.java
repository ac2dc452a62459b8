/*
 * Serializable holder for the fund-detail filter options: one list of bill-type choices and one
 * list of time-range choices, both of BasicExhibitDataConfig.
 */
package com.hs.yjseller.entities;

import java.io.Serializable;
import java.util.List;

/**
 * 配置项--资金明细顶部筛选
 */
public class BillConfig implements Serializable {
    /**
     * Both lists start as null and remain null unless set, so callers must check before iterating.
     */
    private List<BasicExhibitDataConfig> billTypeConfig = null;
    private List<BasicExhibitDataConfig> timeConfig = null;

    public List<BasicExhibitDataConfig> getBillTypeConfig() {
        return billTypeConfig;
    }

    public void setBillTypeConfig(List<BasicExhibitDataConfig> billTypeConfig) {
        this.billTypeConfig = billTypeConfig;
    }

    public List<BasicExhibitDataConfig> getTimeConfig() {
        return timeConfig;
    }

    public void setTimeConfig(List<BasicExhibitDataConfig> timeConfig) {
        this.timeConfig = timeConfig;
    }
}
