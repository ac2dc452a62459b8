/*
 * Main-thread half of the number animation. Each message whose what is 20 carries a value, which
 * is parsed as a double, formatted by TextUtils.decimalFormat, prefixed with leftChar when that is
 * non-empty, and set as the RunningTextView's text.
 */
package com.hs.yjseller.view;

import android.os.Handler;
import android.os.Message;

import com.hs.yjseller.utils.TextUtils;

/**
 * 处理数字滚动
 *
 */
class RunningTextHandler extends Handler {
    final RunningTextView runningTextView;

    RunningTextHandler(RunningTextView runningTextView) {
        super();
        this.runningTextView = runningTextView;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 20) {
            // msg.obj holds the value posted by RunningTextRunnable; toString then parseDouble
            // turns it back into a double for formatting.
            String data = msg.obj.toString();
            data = TextUtils.decimalFormat(Double.parseDouble(data));
            if (runningTextView.leftChar != null && runningTextView.leftChar.length() > 0) {
                data = runningTextView.leftChar + data;
            }
            runningTextView.setText(data);
        }
    }
}
