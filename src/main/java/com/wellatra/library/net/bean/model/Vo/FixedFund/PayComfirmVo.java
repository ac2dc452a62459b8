/*
 * Read-only payment-confirmation figures: price, cash, profit and share as strings, plus a
 * CouponData object. No field has a setter, so all stay null until filled, and whoever uses the
 * figures must parse them as numbers.
 */
package com.wellatra.library.net.bean.model.Vo.FixedFund;

import com.hs.yjseller.entities.CouponData;
import com.wellatra.library.net.bean.model.base.BaseObject;

public class PayComfirmVo extends BaseObject {
    private String price;
    private String cash;
    private String profit;
    private String share;
    private CouponData couponObj;

    public String getPrice() {
        return price;
    }

    public String getCash() {
        return cash;
    }

    public String getProfit() {
        return profit;
    }

    public String getShare() {
        return share;
    }

    public CouponData getCouponObj() {
        return couponObj;
    }
}
