/*
 * Opens the store behind the goods on the older detail page after it logs a "store" tap with the
 * segue.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.view.View;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.market.PreviewActivity;
import com.hs.yjseller.shopmamager.index.ShopHomeActivity;

class LegacyStoreClickListener implements View.OnClickListener{

	final BaseGoodsDetActivityOld activity;
	LegacyStoreClickListener(BaseGoodsDetActivityOld activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		IStatistics.getInstance(activity).pageStatisticWithSegue(
				VkerApplication.getInstance().getPageName(),
				"store",
				"tap", activity.segue);
		// When isWp is set, the native shop home opens by shopId; otherwise a preview opens with
		// shopDetail's name and location.
		if (activity.isWp) {
			ShopHomeActivity.startActivity(activity,activity.shopId);
		}else {
			// Without shopDetail the tap is only logged and nothing opens.
			if (activity.shopDetail!=null) {
				PreviewActivity.startActivityOnlyUrl(activity, activity.shopDetail.getName(), activity.shopDetail.getLocation());
			}
		}
	}
}
