/*
 * Opens the order reminder tip page with the activity rules of the product's newer super-group
 * rule, then logs a "mark" tap with no segue attached.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.view.View;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.ordermanager.buys.OrderRemindTipActivity;

class OrderRemindClickListener implements View.OnClickListener{

	final BaseGoodsDetActivityOld activity;
	OrderRemindClickListener(BaseGoodsDetActivityOld activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// curProductDetail and the result of getNewerSuperGroupRule() must be non-null, or the tap
		// throws before anything is logged.
		OrderRemindTipActivity.startActivity(activity, activity.curProductDetail.getNewerSuperGroupRule().getActivityRules());
        IStatistics.getInstance(activity).pageStatistic(
                VkerApplication.getInstance().getPageName(),
                "mark",
                "tap");
	}
}
