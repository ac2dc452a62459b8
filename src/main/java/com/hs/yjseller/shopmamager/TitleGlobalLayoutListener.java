/*
 * Once the title bar has been laid out, stores half its width in offsetX and makes the indicator
 * line that wide.
 */
package com.hs.yjseller.shopmamager;

import android.view.ViewTreeObserver;

class TitleGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ShopCarActivity activity;

    TitleGlobalLayoutListener(ShopCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so the sizing runs only once.
        activity.layout_title.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        activity.offsetX = activity.layout_title.getWidth() / 2;
        activity.iv_vp_line.getLayoutParams().width = activity.offsetX;
        activity.iv_vp_line.requestLayout();
    }
}
