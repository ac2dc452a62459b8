package com.wellatra.library.net.bean.model;

import com.wellatra.library.net.bean.model.base.BaseObject;

public class OrderPayShare extends BaseObject {
    private String webShare;
    private String type;
    private String coupon;

    public String getWebShare() {
        return webShare;
    }

    public String getType() {
        return type;
    }

    public String getCoupon() {
        return coupon;
    }
}
