/*
 * Click handler for the asset screen that opens FortuneListActivity, using the asset activity as
 * context. It records no statistic.
 */
package com.hs.yjseller.module.financial.wallet;

import android.view.View;
import android.view.View.OnClickListener;

import com.hs.yjseller.fortune.FortuneListActivity;

class WalletAssetFortuneListListener implements OnClickListener {

    final WalletAssetActivity activity;

    WalletAssetFortuneListListener(WalletAssetActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        FortuneListActivity.startActivity(activity);

    }
}
