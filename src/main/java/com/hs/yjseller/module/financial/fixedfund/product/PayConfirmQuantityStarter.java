/*
 * Runnable handed to FxFdCheckLogin that opens pay-confirm with the product activity's Pid and
 * quantity, read when it runs, not when it is built.
 */
package com.hs.yjseller.module.financial.fixedfund.product;

import com.hs.yjseller.utils.Util;

class PayConfirmQuantityStarter implements Runnable {
    final FxFdProdActivity activity;

    PayConfirmQuantityStarter(FxFdProdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!Util.isEmpty(activity.Pid)) {
            FxFdPayConfirmActivity.startActivity(activity, activity.Pid, activity.quantity);
        }
    }
}
