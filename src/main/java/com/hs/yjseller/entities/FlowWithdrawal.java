/*
 * Holds one withdrawal record with an amount, an apply time and two boolean status flags, and
 * supplies a formatted amount on demand.
 */
package com.hs.yjseller.entities;

import com.hs.yjseller.utils.MathUtil;

public class FlowWithdrawal extends BaseEntities {
    private String date_type;
    private String ww_amount;
    private String ww_apply_time;
    private String formatWwRealAmount;
    private boolean fightMoneyStatus;
    private boolean unFightMoneyStatus;

    public void setDate_type(String date_type) {
        this.date_type = date_type;
    }

    public String getWw_amount() {
        return ww_amount;
    }

    public String getWw_apply_time() {
        return ww_apply_time;
    }

    public String getFormatWwRealAmount() {
        // Returns the stored formatted amount when it is set; when it is null and ww_amount is
        // null too, returns null; otherwise it formats ww_amount with MathUtil.with2DECStr on
        // every call, without storing the result.
        return (formatWwRealAmount != null || ww_amount == null) ? formatWwRealAmount : MathUtil.with2DECStr(ww_amount);
    }

    public boolean isFightMoneyStatus() {
        return fightMoneyStatus;
    }

    public boolean isUnFightMoneyStatus() {
        return unFightMoneyStatus;
    }
}
