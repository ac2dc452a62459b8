/*
 * Countdown driver for ReceiveGuideTaskLayout. Each message whose what is 200 decrements the
 * layout's count, shows title + count + "S", and schedules the next 200 message after
 * TIMER_DURATION.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

class ReceiveGuideCountdownHandler extends Handler {
    final ReceiveGuideTaskLayout receiveGuideTaskLayout;

    ReceiveGuideCountdownHandler(ReceiveGuideTaskLayout receiveGuideTaskLayout) {
        this.receiveGuideTaskLayout = receiveGuideTaskLayout;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 200) {
            --receiveGuideTaskLayout.count;
            // At zero no further message is sent, which ends the chain, and the context hears
            // timerOver only if it implements OnTimerOverListener. Starting from count 3, the
            // ticks show title+"2S", then title+"1S", then call timerOver.
            if (receiveGuideTaskLayout.count <= 0) {
                Context mContext = receiveGuideTaskLayout.getContext();
                if (mContext instanceof ReceiveGuideTaskLayout.OnTimerOverListener && mContext != null) {
                    ReceiveGuideTaskLayout.OnTimerOverListener onTimerOverListener = (ReceiveGuideTaskLayout.OnTimerOverListener) mContext;
                    onTimerOverListener.timerOver();
                }
            } else {
                receiveGuideTaskLayout.mTextView.setText(receiveGuideTaskLayout.title + receiveGuideTaskLayout.count + "S");
                receiveGuideTaskLayout.handler.sendEmptyMessageDelayed(200, receiveGuideTaskLayout.TIMER_DURATION);
            }
        }
    }
}
