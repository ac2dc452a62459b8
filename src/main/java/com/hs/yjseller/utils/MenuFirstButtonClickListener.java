/*
 * Passes the popup's current SKU id and product content to the left-button callback, and leaves
 * the popup open.
 */
package com.hs.yjseller.utils;

import android.view.View;

/** The left of the two buttons reports the picked SKU. */
class MenuFirstButtonClickListener implements View.OnClickListener {
    final GoodsMenuSelectPopWindow popWindow;

    MenuFirstButtonClickListener(GoodsMenuSelectPopWindow popWindow) {
        this.popWindow = popWindow;
    }

    @Override
    public void onClick(View v) {
        // Does nothing when no button listener has been set.
        if (popWindow.onBtnClickListener != null)
            popWindow.onBtnClickListener.onSelectedLeftBtnClick(popWindow.getProductSkuId(), popWindow.getProductContent());
    }
}
