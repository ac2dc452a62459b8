/*
 * Opens the buyer order list at INBOUND_GUIDE_MENU_INDEX from the My tab; if the fragment has been
 * detached from its activity, nothing opens.
 */
package com.hs.yjseller.home;

import com.hs.yjseller.ordermanager.buys.BuyerOrderListActivity;

/**
 * Runs once the My tab's login gate has passed.
 */
class ToReceiveClickCallback implements Runnable {

    final MyFragment fragment;

    ToReceiveClickCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getActivity() == null) {
            return;
        }
        BuyerOrderListActivity.startActivity(fragment.getActivity(), BuyerOrderListActivity.INBOUND_GUIDE_MENU_INDEX);
    }
}
