/*
 * Click handler that finishes the transaction record activity, closing that screen whichever view
 * it is attached to.
 */
package com.hs.yjseller.module.financial.fixedfund.profile;

import android.view.View;

class TxRecordBackListener implements View.OnClickListener {
    final FxFdTxRecordActivity activity;

    TxRecordBackListener(FxFdTxRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
