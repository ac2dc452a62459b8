/*
 * Holds one withdrawal entry, an amount, an apply time and a pay status, plus a total result
 * count, all read-only through getters.
 */
package com.hs.yjseller.entities;

public class FlowWithdrawalObject extends BaseEntities {
    /**
     * A primitive int, so it reads 0 when the value was never populated.
     */
    private int total_results;
    private String ww_amount;
    private String ww_apply_time;
    private String ww_pay_status;

    public int getTotal_results() {
        return total_results;
    }

    public String getWw_amount() {
        return ww_amount;
    }

    public String getWw_apply_time() {
        return ww_apply_time;
    }

    public String getWw_pay_status() {
        return ww_pay_status;
    }
}
