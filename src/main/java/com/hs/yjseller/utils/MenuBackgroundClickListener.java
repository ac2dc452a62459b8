package com.hs.yjseller.utils;

import android.view.View;

/** A tap on the dimmed background closes the panel. */
class MenuBackgroundClickListener implements View.OnClickListener {
    final GoodsMenuSelectPopWindow popWindow;

    MenuBackgroundClickListener(GoodsMenuSelectPopWindow popWindow) {
        this.popWindow = popWindow;
    }

    @Override
    public void onClick(View v) {
        popWindow.dismissPopWin();
    }
}
