package com.hs.yjseller.ordermanager;

import android.view.View;
import com.hs.yjseller.utils.D;

/**
 * Offers to copy an order info row's value on a long press.
 */
class ValueLongClickListener implements View.OnLongClickListener {
    final OrderInfoDetailActivity activity;
    final Object value;

    ValueLongClickListener(OrderInfoDetailActivity activity, Object value) {
        this.activity = activity;
        this.value = value;
    }

    public boolean onLongClick(View v) {
        D.showCopyDialog(activity, String.valueOf(value));
        return false;
    }
}
