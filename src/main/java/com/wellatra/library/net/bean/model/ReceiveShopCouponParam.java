/*
 * Request naming an activityId and a merchantId, each a String that is set independently and stays
 * null if its setter is never called.
 */
package com.wellatra.library.net.bean.model;

import com.wellatra.library.net.bean.model.base.BaseObject;

public class ReceiveShopCouponParam extends BaseObject {
    private String activityId;
    private String merchantId;

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }
}
