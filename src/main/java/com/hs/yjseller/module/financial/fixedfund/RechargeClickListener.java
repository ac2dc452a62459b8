/*
 * Handles the recharge tap. It opens the login check page with key "FxFdRecharge" and a
 * ChargeUrlRunnable that fetches the charge URL, then logs an "inwallet" tap statistic.
 */
package com.hs.yjseller.module.financial.fixedfund;

import android.view.View;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;

class RechargeClickListener implements View.OnClickListener {
    final FixedFundActivity activity;

    RechargeClickListener(FixedFundActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        FxFdCheckLogin.startActivity(activity, new ChargeUrlRunnable(this), "FxFdRecharge",
                false);
        IStatistics.getInstance(activity).pageStatistic(
                VkerApplication.getInstance().getPageName(), "inwallet",
                "tap");
    }
}
