/*
 * Click handler that forwards any click to the wallet asset activity, which then starts
 * FxFdMineActivity.
 */
package com.hs.yjseller.module.financial.wallet;

import android.view.View;

class WalletAssetClickListener implements View.OnClickListener {
    final WalletAssetActivity activity;

    WalletAssetClickListener(WalletAssetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showInvestments();
    }
}
