/*
 * Opens the wallet screen for the My tab's fragment when run. If the fragment has no activity by
 * then, nothing is started.
 */
package com.hs.yjseller.home;

import com.hs.yjseller.module.financial.wallet.WalletViewActivity;

/**
 * Runs once the My tab's login gate has passed.
 */
class WalletClickCallback implements Runnable {

    final MyFragment fragment;

    WalletClickCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getActivity() == null) {
            return;
        }
        WalletViewActivity.startActivity(fragment.getActivity());
    }
}
