/*
 * Owns one java.util.Timer for ScrollViewContainer and keeps at most one
 * ScrollViewContainerTimerTask scheduled on it. Each tick sends a message to the handler given
 * here. start replaces any scheduled task, and stop cancels it while keeping the Timer for later
 * starts.
 */
package com.hs.yjseller.view;

import android.os.Handler;

import java.util.Timer;

/**
 * @description Timer管理类
 *
 */
class ScrollViewContainerTimer {
    final ScrollViewContainer scrollViewContainer;
    private Timer timer;
    private ScrollViewContainerTimerTask task;
    private Handler handler;// 更新UI用的

    /**
     * 传入UI上的Handler用来更新UI
     *
     * @param scrollViewContainer
     * @param handler
     */
    public ScrollViewContainerTimer(ScrollViewContainer scrollViewContainer, Handler handler) {
        this.scrollViewContainer = scrollViewContainer;
        this.handler = handler;
        timer = new Timer();
    }

    /**
     * 发送消息开始执行定时器
     *
     * @param time
     */
    public void start(long time) {
        // A cancelled TimerTask cannot be scheduled again, so each start cancels the old task and
        // creates a fresh one; this keeps two tasks from ticking together.
        if (task != null) {
            task.cancel();
            task = null;
        }
        task = new ScrollViewContainerTimerTask(this, handler);
        // Zero initial delay, then one tick every time ms; ScrollViewContainerClickListener starts
        // it with 2.
        timer.schedule(task, 0, time);
    }

    /**
     * 关闭定时器
     */
    public void stop() {
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

}
