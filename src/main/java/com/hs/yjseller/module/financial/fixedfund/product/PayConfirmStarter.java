/*
 * Runnable for FxFdCheckLogin that opens pay-confirm for the product activity's current Pid
 * without a quantity; it does nothing while Pid is empty.
 */
package com.hs.yjseller.module.financial.fixedfund.product;

import com.hs.yjseller.utils.Util;

class PayConfirmStarter implements Runnable {
    final FxFdProdActivity activity;

    PayConfirmStarter(FxFdProdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!Util.isEmpty(activity.Pid)) {
            FxFdPayConfirmActivity.startActivity(activity, activity.Pid);
        }
    }
}
