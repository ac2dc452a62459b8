/*
 * Opens the shop from the detail page after it logs a "shop" tap with the segue.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.view.View;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.market.PreviewActivity;
import com.hs.yjseller.shopmamager.index.ShopHomeActivity;

class ShopEntryClickListener implements View.OnClickListener{

	final BaseGoodsDetActivity activity;
	ShopEntryClickListener(BaseGoodsDetActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onClick(View view) {
        IStatistics.getInstance(activity).pageStatisticWithSegue(
                VkerApplication.getInstance().getPageName(),
                "shop",
                "tap", activity.segue);
        if (activity.isWp) {
            // For isWp goods the native shop home opens with aid, not with the shopId that the
            // older store listener passes.
            ShopHomeActivity.startActivity(activity,activity.aid);
        }else {
            // Otherwise a preview opens with shopInfo's name and shop url, and with no shopInfo
            // nothing opens.
            if(activity.shopInfo != null){
                PreviewActivity.startActivityOnlyUrl(activity, activity.shopInfo.getName(), activity.shopInfo.getShopUrl());
            }
        }
    }
}
