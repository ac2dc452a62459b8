package com.hs.yjseller.entities;

public class WithdrawMinMoneyResponse extends BaseEntities {
    private String minMoneyFloat;
    private String min_money;

    public String getMinMoneyFloat() {
        return minMoneyFloat;
    }

    public String getMin_money() {
        return min_money;
    }
}
