package com.hs.yjseller.utils;

import android.view.View;
import android.widget.PopupWindow;

import com.hs.yjseller.R;

/** Before the popup closes, the panel slides down and the background fades out. */
class PopupDismissBeforeListener implements PopupWindow.OnDismissListener {
    final GoodsMenuSelectPopWindow popWindow;
    final View bg;

    PopupDismissBeforeListener(GoodsMenuSelectPopWindow popWindow, View bg) {
        this.popWindow = popWindow;
        this.bg = bg;
    }

    @Override
    public void onDismiss() {
        popWindow.hiddenTopMenuAnim(popWindow.orderFieldPopupWindow.getContentView().findViewById(R.id.layout_select_popwin), bg);
    }
}
