/*
 * Read-only activity data: a bonus type and amounts, a send count, rule text, start and end times,
 * the budget left, a complimentary amount and a URL.
 */
package com.hs.yjseller.entities.resp;

import com.hs.yjseller.entities.BaseEntities;

public class PopGetActivityResp extends BaseEntities {
    private int newAccountBonusType;
    private int newAccountBonusMoney1;
    /**
     * The getter get_activeTpye_ copies this field's name exactly, underscores included.
     */
    private int _activeTpye_;
    private int sendRedNumber;
    private String activeRule;
    /**
     * The times are longs, while every amount and count is an int, so amounts hold no fraction.
     * Any value that is never set reads as 0.
     */
    private long activeStartTime;
    private long activeEndTime;
    private int activeBudgetLeft;
    private int complimentaryMoney1;
    private String activeHttpUrl;

    public int getNewAccountBonusType() {
        return newAccountBonusType;
    }

    public int getNewAccountBonusMoney1() {
        return newAccountBonusMoney1;
    }

    public int get_activeTpye_() {
        return _activeTpye_;
    }

    public int getSendRedNumber() {
        return sendRedNumber;
    }

    public String getActiveRule() {
        return activeRule;
    }

    public long getActiveStartTime() {
        return activeStartTime;
    }

    public long getActiveEndTime() {
        return activeEndTime;
    }

    public int getActiveBudgetLeft() {
        return activeBudgetLeft;
    }

    public int getComplimentaryMoney1() {
        return complimentaryMoney1;
    }

    public String getActiveHttpUrl() {
        return activeHttpUrl;
    }
}
