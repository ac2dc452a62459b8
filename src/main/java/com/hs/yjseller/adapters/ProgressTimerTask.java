/*
 * Timer task that, on each tick, posts a ProgressUpdateRunnable to the UI thread. It keeps the
 * message, holder and timer together so the runnable can show progress and cancel the timer when
 * sending ends.
 */
package com.hs.yjseller.adapters;

import com.easemob.chat.EMMessage;

import java.util.Timer;
import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {
    final EMMessage message;
    final MessageAdapter.ViewHolder holder;
    final Timer timer;
    final MessageAdapter adapter; // 外部类 Adapter

    ProgressTimerTask(MessageAdapter adapter, MessageAdapter.ViewHolder holder, EMMessage message, Timer timer) {
        this.adapter = adapter;
        this.holder = holder;
        this.message = message;
        this.timer = timer;
    }

    @Override
    public void run() {
        // TimerTask runs on the timer's thread, so views are touched only through runOnUiThread.
        adapter.activity.runOnUiThread(new ProgressUpdateRunnable(this));

    }

}
