/*
 * Renders the countdown for a verification-code button from the remaining seconds the caller
 * passes in; it keeps no timer, so the caller must call setTime on each tick.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 获取验证码的倒计时: 剩余秒数大于 0 时显示 "N秒后重新获取" 且不可点
 */
public class PhoneView extends TextView {

    public PhoneView(Context context) {
        super(context);
    }

    public PhoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param seconds   剩余秒数
     * @param clickable 倒计时结束后是否可点
     */
    public void setTime(int seconds, boolean clickable) {
        if (seconds > 0) {
            setText(seconds + "秒后重新获取");
            setEnabled(false);
        } else {
            setText("获取验证码");
            // Zero or negative seconds show the request text, and only then does clickable decide
            // whether the view is enabled.
            setEnabled(clickable);
        }
    }
}
