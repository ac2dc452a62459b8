package com.hs.yjseller.entities;

public class WithdrawMinMoneyResponse extends BaseEntities {
    private String min_money;

    /**
     * Float.parseFloat throws on a null or non-numeric min_money; for example, "10.5" gives 10.5f.
     */
    public float getMinMoneyFloat() {
        return Float.parseFloat(min_money);
    }

    public String getMin_money() {
        return min_money;
    }
}
