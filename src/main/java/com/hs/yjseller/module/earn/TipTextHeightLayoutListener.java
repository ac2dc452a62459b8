/*
 * One-shot layout listener that stores the tip text view's laid-out height in the fragment's
 * textViewHeight and logs it.
 */
package com.hs.yjseller.module.earn;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.hs.yjseller.utils.L;

/**
 * text_tip 文本的高度
 */
class TipTextHeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SalesIncomeFragment fragment;

    TipTextHeightLayoutListener(SalesIncomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first makes it run only once. The JELLY_BEAN check picks the removal
        // method each API level offers, since only the older name exists before API 16.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            fragment.showTipTextView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            fragment.showTipTextView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        // getHeight gives the real size only after layout, which is why the height is read in this
        // callback.
        fragment.textViewHeight = fragment.showTipTextView.getHeight();
        L.d("========== text height ==========  " + fragment.textViewHeight);
    }
}
