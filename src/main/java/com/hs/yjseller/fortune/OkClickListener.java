/*
 * Starts a withdrawal attempt in WithdrawCashActivity when its confirm button is tapped.
 */
package com.hs.yjseller.fortune;

import android.view.View;

class OkClickListener implements View.OnClickListener {
    final WithdrawCashActivity activity;

    OkClickListener(WithdrawCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.withdraw();
    }
}
