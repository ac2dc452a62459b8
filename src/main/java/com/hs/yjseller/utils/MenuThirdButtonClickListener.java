/*
 * Passes the current SKU id, product content and the current value from getCurrentValue to the
 * sure-button callback, and leaves the popup open.
 */
package com.hs.yjseller.utils;

import android.view.View;

/** The single sure button reports the picked SKU and the quantity. */
class MenuThirdButtonClickListener implements View.OnClickListener {
    final GoodsMenuSelectPopWindow popWindow;

    MenuThirdButtonClickListener(GoodsMenuSelectPopWindow popWindow) {
        this.popWindow = popWindow;
    }

    @Override
    public void onClick(View v) {
        // Does nothing when no button listener has been set.
        if (popWindow.onBtnClickListener != null)
            popWindow.onBtnClickListener.onSelectedSureBtnClick(popWindow.getProductSkuId(), popWindow.getProductContent(), popWindow.getCurrentValue());
    }
}
