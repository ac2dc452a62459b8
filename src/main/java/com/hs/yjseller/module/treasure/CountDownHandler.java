/*
 * Drives an ICountDownTimer on the main thread, reading the timer's fields under the timer's own
 * lock. Each message measures the time left to the stop time by the wall clock. It then finishes,
 * waits out a last partial interval, or ticks and schedules the next message with the same what.
 */
package com.hs.yjseller.module.treasure;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.Calendar;

/** The timer's clock: ticks every interval until the stop time, then finishes; nothing after cancel. */
class CountDownHandler extends Handler {
    final ICountDownTimer timer;

    CountDownHandler(ICountDownTimer timer) {
        super(Looper.getMainLooper());
        this.timer = timer;
    }

    @Override
    public void handleMessage(Message msg) {
        synchronized (timer) {
            if (timer.mCancelled) {
                return;
            }
            long millisLeft = timer.mStopTimeInFuture - Calendar.getInstance().getTimeInMillis();
            if (millisLeft <= 0) {
                timer.onFinish();
            } else if (millisLeft < timer.mCountdownInterval) {
                // With less than one interval left, no tick is sent; the next message arrives at
                // the stop time and finishes.
                sendMessageDelayed(obtainMessage(msg.what), millisLeft);
            } else {
                // The tick's own running time, measured with elapsedRealtime, is taken off the
                // delay. Whole intervals that onTick overran are skipped. Example: interval 1000
                // ms and onTick taking 2300 ms give −1300, then −300, then a 700 ms delay.
                long lastTickStart = SystemClock.elapsedRealtime();
                timer.onTick(millisLeft);
                long delay = lastTickStart + timer.mCountdownInterval - SystemClock.elapsedRealtime();
                while (delay < 0) {
                    delay += timer.mCountdownInterval;
                }
                sendMessageDelayed(obtainMessage(msg.what), delay);
            }
        }
    }
}
