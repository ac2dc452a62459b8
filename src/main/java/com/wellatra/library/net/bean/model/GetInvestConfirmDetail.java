/*
 * Request with a pid, an int share count and a wid.
 */
package com.wellatra.library.net.bean.model;

import com.wellatra.library.net.bean.model.base.BaseObject;

public class GetInvestConfirmDetail extends BaseObject {
    private String pid;
    /**
     * An int here, while Invest and QueryCoupon keep shares as a String; it stays 0 if unset.
     */
    private int shares;
    private String wid;

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setShares(int shares) {
        this.shares = shares;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }
}
