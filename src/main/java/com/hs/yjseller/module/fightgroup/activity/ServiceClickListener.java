/*
 * Handles the customer-service tap on the detail page: it logs a "service" tap with the segue,
 * then passes the consult to ServiceConsultRunnable through CheckLoginTool.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.view.View;

import com.hs.yjseller.CheckLoginTool;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;

class ServiceClickListener implements View.OnClickListener {

	final BaseGoodsDetActivity activity;
	ServiceClickListener(BaseGoodsDetActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onClick(View view) {
        IStatistics.getInstance(activity).pageStatisticWithSegue(
                VkerApplication.getInstance().getPageName(),
                "service",
                "tap", activity.segue);
        // The runnable reads the activity back through this listener's activity field.
        CheckLoginTool.startActivity(activity, new ServiceConsultRunnable(this));
    }
}
