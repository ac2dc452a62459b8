package com.hs.yjseller.utils;

import android.view.ViewTreeObserver;
import android.widget.TextView;

/** Once the hint view is laid out, puts the self-run hint in it and records its row count. */
class SelfRunHintLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SelectAddGoodsDialog dialog;
    final String hint;
    final TextView hintText;

    SelfRunHintLayoutListener(SelectAddGoodsDialog dialog, String hint, TextView hintText) {
        this.dialog = dialog;
        this.hint = hint;
        this.hintText = hintText;
    }

    @Override
    public void onGlobalLayout() {
        hintText.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        hintText.setText(hint);
        dialog.beforeRowCount = hintText.getLineCount();
    }
}
