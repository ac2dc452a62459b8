package com.hs.yjseller.ordermanager;

import android.view.View;
import com.hs.yjseller.utils.D;

/**
 * Offers to copy the receiver's name on a long press.
 */
class NameLongClickListener implements View.OnLongClickListener {
    final OrderInfoDetailActivity activity;

    NameLongClickListener(OrderInfoDetailActivity activity) {
        this.activity = activity;
    }

    public boolean onLongClick(View v) {
        D.showCopyDialog(activity, activity.orderInfo.getReceiver_name());
        return false;
    }
}
