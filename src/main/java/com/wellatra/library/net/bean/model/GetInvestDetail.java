/*
 * Request pairing an orderId with a wid; both are Strings set through setters and null until
 * assigned.
 */
package com.wellatra.library.net.bean.model;

import com.wellatra.library.net.bean.model.base.BaseObject;

public class GetInvestDetail extends BaseObject {
    private String orderId;
    private String wid;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }
}
