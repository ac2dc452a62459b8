/*
 * Handles the gift dialog's two buttons. Next and cancel each record a tap statistic under the
 * current page name, then dismiss the dialog.
 */
package com.hs.yjseller.module.financial.fixedfund;

import android.app.Dialog;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.view.FxFdGiftDialog;

class FixedFundGiftDialogCallBack implements FxFdGiftDialog.CallBack {
    final FixedFundActivity activity;

    FixedFundGiftDialogCallBack(FixedFundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void next(Dialog dialog) {
        // Only user status 5 launches the login and bind check, with page name FxFdGetCard and
        // direct card binding requested. Its runnable reloads the asset summary when
        // FxFdCheckLogin continues.
        if (this.activity.authInfo.getUserStatus() == 5) {
            FxFdCheckLogin.startActivity(this.activity, new SummaryRefreshRunnable(this), "FxFdGetCard", true);
            IStatistics.getInstance(this.activity).pageStatistic(VkerApplication.getInstance().getPageName(), "enterWithBind", "tap");
        } else {
            IStatistics.getInstance(this.activity).pageStatistic(VkerApplication.getInstance().getPageName(), "enter", "tap");
        }
        // Dismisses the dialog after either branch, so the status check never leaves it open.
        dialog.dismiss();
    }

    @Override
    public void cancle(Dialog dialog) {
        IStatistics.getInstance(this.activity).pageStatistic(VkerApplication.getInstance().getPageName(), "close", "tap");
        dialog.dismiss();
    }
}
