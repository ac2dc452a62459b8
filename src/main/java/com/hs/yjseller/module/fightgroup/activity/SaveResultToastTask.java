/*
 * Runs on the UI thread after SaveBitmapTask. It shows the success or failure toast and dismisses
 * the activity's progress dialog.
 */
package com.hs.yjseller.module.fightgroup.activity;

import com.hs.yjseller.utils.ToastUtil;

class SaveResultToastTask implements Runnable {
    final SaveBitmapTask task;
    final boolean success;

    SaveResultToastTask(SaveBitmapTask task, boolean success) {
        this.task = task;
        this.success = success;
    }

    public void run() {
        ToastUtil.show(task.activity, success ? "保存到相册成功" : "保存到相册失败");
        task.activity.dismissProgressDialog();
    }
}
