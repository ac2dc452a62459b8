/*
 * Read-only investment totals (money, balance, profits) kept as strings, not numbers, so any sum
 * or formatting must parse them first.
 */
package com.wellatra.library.net.bean.model.Vo.FixedFund;

import com.wellatra.library.net.bean.model.base.BaseObject;

public class FxFdAssetVo extends BaseObject {
    private String totalMoney;
    private String totalBalance;
    private String totalProfits;

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getTotalBalance() {
        return totalBalance;
    }

    public String getTotalProfits() {
        return totalProfits;
    }
}
