/*
 * Worker loop behind the number animation. After an optional start_delay, it posts current_value
 * to RunningTextView's handler every 30 ms, adding splited_value each step. It ends by posting
 * maxValue exactly, then clears isRunning. Because it calls Thread.sleep, it runs off the main
 * thread, and RunningTextHandler applies the text there.
 */
package com.hs.yjseller.view;

import android.os.Message;

import com.hs.yjseller.utils.L;

/**
 * 数字滚动时，按步长累加当前数字并通知界面更新
 *
 */
class RunningTextRunnable implements Runnable {
    final RunningTextView runningTextView;

    RunningTextRunnable(RunningTextView runningTextView) {
        this.runningTextView = runningTextView;
    }

    @Override
    public void run() {
        if (runningTextView.start_delay != 0) {
            try {
                Thread.sleep(runningTextView.start_delay);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // With current_value 0, splited_value 30 and maxValue 100, it posts 0, 30, 60 and 90; the
        // next sum, 120, is clamped and 100 is posted last.
        while (runningTextView.current_value <= runningTextView.maxValue) {
            Message message = new Message();
            message.what = 20;
            L.d("跑步进行中 当前值：" + runningTextView.current_value);
            message.obj = runningTextView.current_value;
            if (runningTextView.handler != null) {
                runningTextView.handler.sendMessage(message);
            }
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            runningTextView.current_value += runningTextView.splited_value;
            // Clamping on overshoot makes the last displayed number equal maxValue even when the
            // step does not divide the range evenly.
            if (runningTextView.current_value >= runningTextView.maxValue) {
                // 到达最大值，发送最终值后结束
                L.d("结束跑步 ：current_value: " + runningTextView.current_value + " maxValue:" + runningTextView.maxValue);
                runningTextView.current_value = runningTextView.maxValue;
                Message backend = new Message();
                backend.what = 20;
                backend.obj = runningTextView.current_value;
                if (runningTextView.handler != null) {
                    runningTextView.handler.sendMessage(backend);
                }
                break;
            }
        }
        // Reached after the break, and also straight away when current_value already exceeds
        // maxValue, in which case nothing is posted.
        runningTextView.isRunning = false;
    }
}
