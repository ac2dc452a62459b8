package com.hs.yjseller.utils;

import android.content.Context;

import com.hs.yjseller.adapters.WheelMenuAdapter;

import java.util.Arrays;

/** The wheel of reasons for cancelling an order (VKConstants.CANCEL_ORDER_REASONS); the listener gets the chosen one. */
public class CancelOrderReasonDialog extends SelectWheelViewDialog {

    public CancelOrderReasonDialog(Context context) {
        super(context);
        setWheelAdapter(new WheelMenuAdapter(Arrays.asList(VKConstants.CANCEL_ORDER_REASONS)));
    }

    public void show() {
        showDialog();
    }

    public void dismiss() {
        dismissDialog();
    }
}
