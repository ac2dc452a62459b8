/*
 * Opens WithdrawCashActivity's province-then-city picker when the province row is tapped.
 */
package com.hs.yjseller.fortune;

import android.view.View;

class ProvinceClickListener implements View.OnClickListener {
    final WithdrawCashActivity activity;

    ProvinceClickListener(WithdrawCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.chooseProvince();
    }
}
