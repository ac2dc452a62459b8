/*
 * Request with a pid and a String shares, both set through setters and null until assigned.
 */
package com.wellatra.library.net.bean.model;

import com.wellatra.library.net.bean.model.base.BaseObject;

public class QueryCoupon extends BaseObject {
    private String pid;
    private String shares;

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setShares(String shares) {
        this.shares = shares;
    }
}
