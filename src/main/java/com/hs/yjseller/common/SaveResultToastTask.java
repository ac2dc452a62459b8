/*
 * Posted to the UI thread after saving: it shows a success or failure toast and dismisses the
 * progress dialog opened before the save began.
 */
package com.hs.yjseller.common;

import com.hs.yjseller.utils.ToastUtil;

class SaveResultToastTask implements Runnable {

    final SaveToAlbumTask task;
    final boolean succeed;

    SaveResultToastTask(SaveToAlbumTask task, boolean succeed) {
        this.task = task;
        this.succeed = succeed;
    }

    @Override
    public void run() {
        ToastUtil.show(task.activity, succeed ? "保存到相册成功" : "保存到相册失败");
        task.activity.dismissProgressDialog();
    }

}
