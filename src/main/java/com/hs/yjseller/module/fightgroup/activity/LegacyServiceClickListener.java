/*
 * Handles the customer-service tap on the older detail page: it logs a "service" tap at once, then
 * passes the consult itself to LegacyServiceConsultRunnable through CheckLoginTool.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.view.View;

import com.hs.yjseller.CheckLoginTool;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;

class LegacyServiceClickListener implements View.OnClickListener {

	final BaseGoodsDetActivityOld activity;
	LegacyServiceClickListener(BaseGoodsDetActivityOld activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// The statistic is logged here rather than in the runnable, so it does not depend on when
		// or whether CheckLoginTool runs that runnable.
		IStatistics.getInstance(activity).pageStatisticWithSegue(
				VkerApplication.getInstance().getPageName(),
				"service",
				"tap", activity.segue);
		CheckLoginTool.startActivity(activity, new LegacyServiceConsultRunnable(this));
	}
}
