/*
 * Opens the buyer's refund list from the My tab; once the fragment has left its activity, nothing
 * opens.
 */
package com.hs.yjseller.home;

import com.hs.yjseller.ordermanager.buys.BuyerRefundListActivity;

/**
 * Runs once the My tab's login gate has passed.
 */
class RefundClickCallback implements Runnable {

    final MyFragment fragment;

    RefundClickCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getActivity() == null) {
            return;
        }
        BuyerRefundListActivity.startActivity(fragment.getActivity());
    }
}
