/*
 * Request for an investment holding a pid, a share count, a coupon amount, code and type, and a
 * wid, all kept as Strings and written only through setters.
 */
package com.wellatra.library.net.bean.model;

import com.wellatra.library.net.bean.model.base.BaseObject;

public class Invest extends BaseObject {
    private String pid;
    /**
     * A String here, while GetInvestConfirmDetail keeps shares as an int, so callers convert, e.g.
     * 3 becomes "3".
     */
    private String shares;
    private String couponAmount;
    private String couponCode;
    private String couponType;
    private String wid;

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setShares(String shares) {
        this.shares = shares;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }
}
