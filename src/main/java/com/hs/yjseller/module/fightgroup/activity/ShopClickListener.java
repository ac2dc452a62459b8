/*
 * Logs a "shop" tap, then opens the seller's shop: ShopHomeActivity with shopId when isWp is set,
 * otherwise PreviewActivity with the shop detail's name and location.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.view.View;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.market.PreviewActivity;
import com.hs.yjseller.shopmamager.index.ShopHomeActivity;

class ShopClickListener implements View.OnClickListener {

    final BaseGoodsDetActivityOld activity;

    ShopClickListener(BaseGoodsDetActivityOld baseGoodsDetActivityOld) {
        this.activity = baseGoodsDetActivityOld;
    }

    @Override
    public void onClick(View v) {
        IStatistics.getInstance(this.activity).pageStatisticWithSegue(VkerApplication.getInstance().getPageName(), "shop", "tap", ((BaseGoodsDetActivityOld) this.activity).segue);
        if (this.activity.isWp) {
            ShopHomeActivity.startActivity(this.activity, this.activity.shopId);
        } else if (this.activity.shopDetail != null) {
            PreviewActivity.startActivityOnlyUrl(this.activity, this.activity.shopDetail.getName(), this.activity.shopDetail.getLocation());
        }
    }
}
