/*
 * TimerTask that runs on the Timer's background thread. Each run sends an empty message to the
 * given handler, so the tick's work runs on that handler's thread rather than on the timer thread.
 */
package com.hs.yjseller.view;

import android.os.Handler;

import java.util.TimerTask;

/**
 *
 * @description 定时任务
 *
 */
class ScrollViewContainerNewTimerTask extends TimerTask {
    final ScrollViewContainerNewTimer timerHelper;
    private Handler handler = null;

    /**
     * 提供一个带参数的构造函数，可以根据需要传递外部Handler
     *
     * @param handler
     */
    public ScrollViewContainerNewTimerTask(ScrollViewContainerNewTimer timerHelper,
                                           Handler handler) {
        this.timerHelper = timerHelper;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.obtainMessage().sendToTarget();
    }
}
