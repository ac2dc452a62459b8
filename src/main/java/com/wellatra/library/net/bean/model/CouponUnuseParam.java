/*
 * Request with a single int startup, which stays 0 unless setStartup is called.
 */
package com.wellatra.library.net.bean.model;

import com.wellatra.library.net.bean.model.base.BaseObject;

public class CouponUnuseParam extends BaseObject {
    private int startup;

    public void setStartup(int startup) {
        this.startup = startup;
    }
}
