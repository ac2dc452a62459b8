/*
 * Passes the popup's current SKU id and product content to the right-button callback, and leaves
 * the popup open.
 */
package com.hs.yjseller.utils;

import android.view.View;

/** The right of the two buttons reports the picked SKU. */
class MenuSecondButtonClickListener implements View.OnClickListener {
    final GoodsMenuSelectPopWindow popWindow;

    MenuSecondButtonClickListener(GoodsMenuSelectPopWindow popWindow) {
        this.popWindow = popWindow;
    }

    @Override
    public void onClick(View v) {
        // Does nothing when no button listener has been set.
        if (popWindow.onBtnClickListener != null)
            popWindow.onBtnClickListener.onSelectedRightBtnClick(popWindow.getProductSkuId(), popWindow.getProductContent());
    }
}
