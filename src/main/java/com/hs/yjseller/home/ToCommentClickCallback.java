/*
 * Opens the buyer order list at TO_BE_EVALUATED_GUIDE_MENU_INDEX from the My tab; if the fragment
 * has been detached from its activity, nothing opens.
 */
package com.hs.yjseller.home;

import com.hs.yjseller.ordermanager.buys.BuyerOrderListActivity;

/**
 * Runs once the My tab's login gate has passed.
 */
class ToCommentClickCallback implements Runnable {

    final MyFragment fragment;

    ToCommentClickCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getActivity() == null) {
            return;
        }
        BuyerOrderListActivity.startActivity(fragment.getActivity(), BuyerOrderListActivity.TO_BE_EVALUATED_GUIDE_MENU_INDEX);
    }
}
