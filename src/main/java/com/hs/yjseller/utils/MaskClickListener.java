package com.hs.yjseller.utils;

import android.view.View;

/** A tap on the mask below the menu closes the popup. */
class MaskClickListener implements View.OnClickListener {
    final ForOrderSortGridPopupWindow popupWindow;

    MaskClickListener(ForOrderSortGridPopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismissPopWin();
    }
}
