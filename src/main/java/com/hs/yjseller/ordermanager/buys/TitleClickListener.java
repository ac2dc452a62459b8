/*
 * Visible popup buttons mean the popup is open, so a tap closes it. Otherwise a tap opens it.
 */
package com.hs.yjseller.ordermanager.buys;

import android.view.View;

/**
 * The title toggles the order-group popup.
 */
class TitleClickListener implements View.OnClickListener {
    final BuyerOrderListActivity activity;

    TitleClickListener(BuyerOrderListActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (activity.bottomBtnLinLay.getVisibility() == View.VISIBLE) {
            // While isHidding is true the tap is ignored, so a second dismiss cannot start during
            // the hide.
            if (!activity.isHidding) {
                activity.dismissPopupView();
            }
        } else {
            activity.showPopupView();
        }
    }
}
