/*
 * Long-press handler that shows a copy dialog with the row's value as text.
 */
package com.hs.yjseller.ordermanager.buys;

import android.view.View;
import com.hs.yjseller.utils.D;

/**
 * Offers to copy the row's value on a long press.
 */
class OrderValueLongClickListener implements View.OnLongClickListener {
    final BuyerOrderInfoDetailActivity activity;
    final Object value;

    OrderValueLongClickListener(BuyerOrderInfoDetailActivity activity, Object value) {
        this.activity = activity;
        this.value = value;
    }

    public boolean onLongClick(View v) {
        D.showCopyDialog(activity, String.valueOf(value));
        // Returning false reports the long press as not consumed, so the view's own long-click
        // handling may still run.
        return false;
    }
}
