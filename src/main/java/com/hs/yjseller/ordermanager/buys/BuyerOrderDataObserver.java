package com.hs.yjseller.ordermanager.buys;

import android.database.DataSetObserver;

/**
 * When the rows change (an order deleted or its state changed), switches between the list and the empty view.
 */
class BuyerOrderDataObserver extends DataSetObserver {
    final BuyerOrderListFragment fragment;

    BuyerOrderDataObserver(BuyerOrderListFragment fragment) {
        this.fragment = fragment;
    }

    public void onChanged() {
        fragment.switchEmptyView();
    }
}
