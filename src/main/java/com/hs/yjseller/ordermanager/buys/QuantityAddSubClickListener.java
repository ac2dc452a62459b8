package com.hs.yjseller.ordermanager.buys;

import com.hs.yjseller.view.QuantityView$OnAddSubClickListener;

/**
 * Lets the quantity view apply + and - itself; the new count is taken up by QuantityTextWatcherListener.
 */
class QuantityAddSubClickListener implements QuantityView$OnAddSubClickListener {
    final ConfirmOrderActivity activity;

    QuantityAddSubClickListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    public boolean onAddSubClickListener(boolean isAdd) {
        return true;
    }
}
