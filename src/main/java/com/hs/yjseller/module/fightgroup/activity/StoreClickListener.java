/*
 * Counterpart of ShopClickListener for BaseGoodsDetActivity. It logs "store" and uses aid for
 * ShopHomeActivity, and shopInfo's name and shop URL for PreviewActivity.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.view.View;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.market.PreviewActivity;
import com.hs.yjseller.shopmamager.index.ShopHomeActivity;

class StoreClickListener implements View.OnClickListener {

    final BaseGoodsDetActivity activity;

    StoreClickListener(BaseGoodsDetActivity baseGoodsDetActivity) {
        this.activity = baseGoodsDetActivity;
    }

    @Override
    public void onClick(View v) {
        IStatistics.getInstance(this.activity).pageStatisticWithSegue(VkerApplication.getInstance().getPageName(), "store", "tap", this.activity.segue);
        // The wp flag takes precedence. Without it, and before shopInfo loads, only the statistic
        // is recorded.
        if (this.activity.isWp) {
            ShopHomeActivity.startActivity(this.activity, this.activity.aid);
        } else if (this.activity.shopInfo != null) {
            PreviewActivity.startActivityOnlyUrl(this.activity, this.activity.shopInfo.getName(), this.activity.shopInfo.getShopUrl());
        }
    }
}
