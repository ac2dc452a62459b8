/*
 * Applies the same master check as ShareCheckRunnable, but is reached from the more-menu share
 * item in MoreMenuItemClickListener2. Eligible viewers open the shelves share with request code
 * 101; everyone else gets a centered toast to take the owner as master first.
 */
package com.hs.yjseller.module.fightgroup.activity;

import com.hs.yjseller.entities.Shop.ShopRelations;
import com.hs.yjseller.goodstuff.GoodsDetailShelvesDialog;
import com.hs.yjseller.utils.ToastUtil;

class ShareMasterCheckRunnable implements Runnable {

    final MoreMenuItemClickListener2 listener;

    ShareMasterCheckRunnable(MoreMenuItemClickListener2 moreMenuItemClickListener2) {
        this.listener = moreMenuItemClickListener2;
    }

    @Override
    public void run() {
        // The condition reduces to isWpDistributionGoods, or shopRelations being MASTER or MYSLEF.
        // The menu listener checks marketProductDetail for null before deferring here.
        if (this.listener.activity.marketProductDetail.isWpDistributionGoods() || (!this.listener.activity.marketProductDetail.isWpDistributionGoods() && (this.listener.activity.shopRelations == ShopRelations.MASTER || this.listener.activity.shopRelations == ShopRelations.MYSLEF))) {
            GoodsDetailShelvesDialog.startDirectShareShelvesForResult(this.listener.activity, 101, this.listener.activity.marketProductDetail, this.listener.activity.shopDetail, this.listener.activity.topic, true, this.listener.activity.isIMShareShelves());
        } else {
            ToastUtil.showCenterForBusiness(this.listener.activity, "你没有拜Ta为师，还不能分享哦~");
        }
    }
}
