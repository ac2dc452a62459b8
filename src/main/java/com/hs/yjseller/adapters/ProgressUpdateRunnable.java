/*
 * On each timer tick, shows the message's send progress in the row. Once the message succeeds or
 * fails it hides the progress views and cancels the timer.
 */
package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.Toast;

import com.easemob.chat.EMMessage;

// 进度任务

class ProgressUpdateRunnable implements Runnable {

    final ProgressTimerTask task; // 时间任务

    ProgressUpdateRunnable(ProgressTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // The progress views are made visible on every tick; progress 40 shows "40%".
        task.holder.pb.setVisibility(View.VISIBLE);
        task.holder.tv.setVisibility(View.VISIBLE);
        task.holder.tv.setText(task.message.progress + "%");
        // Success hides the progress views. Failure also shows the status icon and a toast. Any
        // other status keeps the timer running for the next tick.
        if (task.message.status == EMMessage.Status.SUCCESS) {
            task.holder.pb.setVisibility(View.GONE);
            task.holder.tv.setVisibility(View.GONE);
            task.timer.cancel();
        } else if (task.message.status == EMMessage.Status.FAIL) {
            task.holder.pb.setVisibility(View.GONE);
            task.holder.tv.setVisibility(View.GONE);
            task.holder.staus_iv.setVisibility(View.VISIBLE);
            Toast.makeText(task.adapter.activity, "发送失败", Toast.LENGTH_LONG).show();
            task.timer.cancel();
        }
    }
}
