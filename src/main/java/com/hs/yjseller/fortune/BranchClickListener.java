/*
 * Each click on its view calls editBranch on the WithdrawCashActivity it was built with.
 */
package com.hs.yjseller.fortune;

import android.view.View;

class BranchClickListener implements View.OnClickListener {
    final WithdrawCashActivity activity;

    BranchClickListener(WithdrawCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.editBranch();
    }
}
