/*
 * Read-only view of one coupon's data: the title, amount and use rule as text, the validity dates
 * as strings, a count and two lists of numbers, a message, an image, a serial number and a fail
 * flag. Nothing is parsed or checked here, so dates and amounts reach callers exactly as stored.
 */
package com.hs.yjseller.entities;

import java.util.ArrayList;

public class CouponData extends BaseEntities {
    private int status;
    private String couponTitle;
    private String every;
    private String startDate;
    private String endDate;
    private String amount;
    private String useRule;
    private int inactiveCount;
    /**
     * currentNumber and otherNumber are separate lists with no initializer, so each is null until
     * filled, not empty.
     */
    private ArrayList<String> currentNumber;
    private ArrayList<String> otherNumber;
    private String messageContext;
    private String couponImg;
    private String couponSn;
    private boolean fail;

    public int getStatus() {
        return status;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public String getEvery() {
        return every;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getAmount() {
        return amount;
    }

    public String getUseRule() {
        return useRule;
    }

    public int getInactiveCount() {
        return inactiveCount;
    }

    public ArrayList<String> getCurrentNumber() {
        return currentNumber;
    }

    public ArrayList<String> getOtherNumber() {
        return otherNumber;
    }

    public String getMessageContext() {
        return messageContext;
    }

    public String getCouponImg() {
        return couponImg;
    }

    public String getCouponSn() {
        return couponSn;
    }

    public boolean isFail() {
        return fail;
    }
}
