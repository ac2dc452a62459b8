/*
 * Click handler that sends any click on its view to the bank card screen's back method.
 */
package com.hs.yjseller.module.financial.fixedfund.charge;

import android.view.View;

class BankCardBackListener implements View.OnClickListener {

    final FxFdBankCardActivity activity;

    BankCardBackListener(FxFdBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.back();
    }

}
