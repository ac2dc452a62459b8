/*
 * Copies the row's value as text to the clipboard and confirms with a toast.
 */
package com.hs.yjseller.ordermanager.buys;

import android.view.View;
import com.hs.yjseller.utils.ClipBoardUtil;
import com.hs.yjseller.utils.ToastUtil;

/**
 * Copies the row's value to the clipboard.
 */
class OrderValueCopyClickListener implements View.OnClickListener {
    final BuyerOrderInfoDetailActivity activity;
    final Object value;

    OrderValueCopyClickListener(BuyerOrderInfoDetailActivity activity, Object value) {
        this.activity = activity;
        this.value = value;
    }

    public void onClick(View v) {
        // String.valueOf turns a null value into the text "null", and that is what gets copied.
        ClipBoardUtil.copy(String.valueOf(value), activity);
        ToastUtil.show(activity, "已复制到剪切板");
    }
}
