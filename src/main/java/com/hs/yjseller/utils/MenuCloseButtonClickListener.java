package com.hs.yjseller.utils;

import android.view.View;

/** The close button reports the pick so far and closes the panel. */
class MenuCloseButtonClickListener implements View.OnClickListener {
    final GoodsMenuSelectPopWindow popWindow;

    MenuCloseButtonClickListener(GoodsMenuSelectPopWindow popWindow) {
        this.popWindow = popWindow;
    }

    @Override
    public void onClick(View v) {
        if (popWindow.onBtnClickListener != null)
            popWindow.onBtnClickListener.onSelectedCloseBtnClick(popWindow.getProductSkuId(), popWindow.getProductContent());
        popWindow.dismissPopWin();
    }
}
