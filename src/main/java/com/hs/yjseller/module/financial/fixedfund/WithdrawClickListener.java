/*
 * Handles the withdraw tap. It opens the login check page with key "WithdrawCash" and a
 * WithdrawStarter that opens the withdraw page, then logs a "withdraw" tap statistic.
 */
package com.hs.yjseller.module.financial.fixedfund;

import android.view.View;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;

class WithdrawClickListener implements View.OnClickListener {
    final FixedFundActivity activity;

    WithdrawClickListener(FixedFundActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        FxFdCheckLogin.startActivity(activity, new WithdrawStarter(this), "WithdrawCash",
                false);
        IStatistics.getInstance(activity).pageStatistic(
                VkerApplication.getInstance().getPageName(), "withdraw",
                "tap");
    }
}
