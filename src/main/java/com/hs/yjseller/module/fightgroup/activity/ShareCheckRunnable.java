/*
 * Runs the non-direct-sell share path for ShareClickListener2 once CheckLoginTool.startActivity
 * runs it. Eligible viewers open the shelves share with request code 101, passing
 * isIMShareShelves. Everyone else gets a centered toast saying they must take the owner as master
 * first.
 */
package com.hs.yjseller.module.fightgroup.activity;

import com.hs.yjseller.entities.Shop.ShopRelations;
import com.hs.yjseller.goodstuff.GoodsDetailShelvesDialog;
import com.hs.yjseller.utils.ToastUtil;

class ShareCheckRunnable implements Runnable {

    final ShareClickListener2 listener;

    ShareCheckRunnable(ShareClickListener2 shareClickListener2) {
        this.listener = shareClickListener2;
    }

    @Override
    public void run() {
        // The condition reduces to: isWpDistributionGoods is true, or shopRelations is MASTER or
        // MYSLEF. marketProductDetail must be non-null.
        if (this.listener.activity.marketProductDetail.isWpDistributionGoods() || (!this.listener.activity.marketProductDetail.isWpDistributionGoods() && (this.listener.activity.shopRelations == ShopRelations.MASTER || this.listener.activity.shopRelations == ShopRelations.MYSLEF))) {
            GoodsDetailShelvesDialog.startDirectShareShelvesForResult(this.listener.activity, 101, this.listener.activity.marketProductDetail, this.listener.activity.shopDetail, this.listener.activity.topic, true, this.listener.activity.isIMShareShelves());
        } else {
            ToastUtil.showCenterForBusiness(this.listener.activity, "你没有拜Ta为师，还不能分享哦~");
        }
    }
}
