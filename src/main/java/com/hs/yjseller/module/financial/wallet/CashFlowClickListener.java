/*
 * When the wallet screen's "提现记录" (withdrawal records) text button is tapped, opens
 * FortuneListActivity on its cash-flow fragment with the mode string "justShow".
 */
package com.hs.yjseller.module.financial.wallet;

import android.view.View;
import android.view.View.OnClickListener;

import com.hs.yjseller.fortune.FortuneListActivity;

class CashFlowClickListener implements OnClickListener {

    final WalletViewActivity activity;

    CashFlowClickListener(WalletViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FortuneListActivity.startActivityCashFlowFragment(activity,"justShow");
    }
}
