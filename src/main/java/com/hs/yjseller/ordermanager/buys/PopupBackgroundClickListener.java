package com.hs.yjseller.ordermanager.buys;

import android.view.View;

/**
 * A tap on the backdrop closes the popup unless it is already closing.
 */
class PopupBackgroundClickListener implements View.OnClickListener {
    final BuyerOrderListActivity activity;

    PopupBackgroundClickListener(BuyerOrderListActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (!activity.isHidding) {
            activity.dismissPopupView();
        }
    }
}
