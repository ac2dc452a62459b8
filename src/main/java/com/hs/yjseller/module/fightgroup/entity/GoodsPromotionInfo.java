/*
 * Promotion data for a goods item: one coupon picture as PictureInfo and a list of ActionItem
 * entries. Unlike the other entities here that use a BaseObject, it extends the BaseObject from
 * the networking library rather than the app's webview BaseObject.
 */
package com.hs.yjseller.module.fightgroup.entity;

import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.net.bean.model.ActionItem;
import com.wellatra.library.net.bean.model.base.BaseObject;

import java.util.List;

public class GoodsPromotionInfo extends BaseObject {
    private PictureInfo couponInfo;
    private List<ActionItem> promotionList;

    public PictureInfo getCouponInfo() {
        return couponInfo;
    }

    public void setCouponInfo(PictureInfo couponInfo) {
        this.couponInfo = couponInfo;
    }

    public List<ActionItem> getPromotionList() {
        return promotionList;
    }

    public void setPromotionList(List<ActionItem> promotionList) {
        this.promotionList = promotionList;
    }
}
