package com.hs.yjseller.payapi.ali;

import android.app.Activity;

import com.hs.yjseller.R;
import com.hs.yjseller.payapi.IPayListener;
import com.hs.yjseller.payapi.PayManager;

/**
 * Alipay payment. The Alipay client SDK is not part of this build, so a payment request ends at
 * once as a failed (unpaid) payment on the main thread: the waiting screen shows the failure and
 * falls back to its other pay methods.
 */
public class AliPayApi {
    public static final int CODE_NO_CLIENT = -1;
    private static AliPayApi instance;

    public static AliPayApi getInstance() {
        if (instance == null) {
            instance = new AliPayApi();
        }
        return instance;
    }

    public void pay(final Activity activity, String payInfo) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (IPayListener listener : PayManager.getInstance().getPayListenerList()) {
                    listener.onPayError(activity.getString(R.string.alipay_unpaid), CODE_NO_CLIENT);
                }
            }
        });
    }
}
