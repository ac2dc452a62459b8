/*
 * Posted to the UI thread by SaveBitmapRunnable; shows a success or failure toast based on saved,
 * then dismisses the activity's progress dialog.
 */
package com.hs.yjseller.module.fightgroup.activity;

import com.hs.yjseller.utils.ToastUtil;

class SaveResultRunnable implements Runnable {

    final boolean saved;

    final SaveBitmapRunnable saveTask;

    SaveResultRunnable(SaveBitmapRunnable saveBitmapRunnable, boolean z) {
        this.saveTask = saveBitmapRunnable;
        this.saved = z;
    }

    @Override
    public void run() {
        ToastUtil.show(this.saveTask.activity, this.saved ? "保存到相册成功" : "保存到相册失败");
        this.saveTask.activity.dismissProgressDialog();
    }
}
