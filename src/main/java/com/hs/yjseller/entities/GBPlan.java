/*
 * Holds a plan's tip title and its promotion start and end times as longs; only the title has a
 * setter.
 */
package com.hs.yjseller.entities;

public class GBPlan extends BaseEntities {
    private String tipsTitle;
    /**
     * Both times are primitive longs with no unit stated here and read 0 when unset.
     */
    private long promotionEndTimeLong;
    private long promotionStartTimeLong;

    public String getTipsTitle() {
        return tipsTitle;
    }

    public void setTipsTitle(String tipsTitle) {
        this.tipsTitle = tipsTitle;
    }

    public long getPromotionEndTimeLong() {
        return promotionEndTimeLong;
    }

    public long getPromotionStartTimeLong() {
        return promotionStartTimeLong;
    }
}
