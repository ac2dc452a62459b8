package com.hs.yjseller.ordermanager;

import android.view.View;
import com.hs.yjseller.utils.D;

/**
 * Offers to copy the receiver's mobile number on a long press.
 */
class MobileLongClickListener implements View.OnLongClickListener {
    final OrderInfoDetailActivity activity;

    MobileLongClickListener(OrderInfoDetailActivity activity) {
        this.activity = activity;
    }

    public boolean onLongClick(View v) {
        D.showCopyDialog(activity, activity.orderInfo.getReceiver_mobile());
        return false;
    }
}
