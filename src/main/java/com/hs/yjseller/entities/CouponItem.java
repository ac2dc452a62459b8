/*
 * Pairs one coupon's details with a picture; with only getters and no constructor, both fields
 * stay null unless set reflectively.
 */
package com.hs.yjseller.entities;

import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

public class CouponItem extends BaseEntities {
    private Coupon couponInfo;
    private PictureInfo couponBtn;

    public Coupon getCouponInfo() {
        return couponInfo;
    }

    public PictureInfo getCouponBtn() {
        return couponBtn;
    }
}
