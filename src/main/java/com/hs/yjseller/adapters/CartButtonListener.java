/*
 * Relays the plus and minus taps of a single-line goods row to ForOrderAdapter's
 * addorRemoveCartLister, as addCart or removeCart with the row position. That listener is called
 * without a null check, so it must be set before any tap.
 */
package com.hs.yjseller.adapters;

import com.hs.yjseller.shopmamager.shopcar.fororderviewholder.GirdGoodsViewHolderSingleLine;

class CartButtonListener implements GirdGoodsViewHolderSingleLine.OnButtonClickListener {
    final ForOrderAdapter adapter;

    CartButtonListener(ForOrderAdapter forOrderAdapter) {
        adapter = forOrderAdapter;
    }

    @Override
    public void onPluslistener(int position) {
        adapter.addorRemoveCartLister.addCart(position);
    }

    @Override
    public void onMinsListener(int position) {

        adapter.addorRemoveCartLister.removeCart(position);
    }
}
