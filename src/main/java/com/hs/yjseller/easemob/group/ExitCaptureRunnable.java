/*
 * Runnable that, when run, calls exitCaptureActivity on the VkerApplication instance; the
 * GetChatGroupActivity it holds is never read.
 */
package com.hs.yjseller.easemob.group;

import com.hs.yjseller.application.VkerApplication;

class ExitCaptureRunnable implements Runnable {

    final GetChatGroupActivity activity;

    ExitCaptureRunnable(GetChatGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 退出扫描的activity
        VkerApplication.getInstance().exitCaptureActivity();
    }
}
