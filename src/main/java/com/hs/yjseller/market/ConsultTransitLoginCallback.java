/*
 * Turns the login outcome into a call on the consult screen: judgeIM on success, and
 * showToastMsgAndFinish with a fixed failure text on error.
 */
package com.hs.yjseller.market;

import com.easemob.EMCallBack;

/**
 * The IM login answers off the main thread; success goes on to resolve the chat target.
 */
class ConsultTransitLoginCallback implements EMCallBack {
    final ConsultTransitActivity activity;

    ConsultTransitLoginCallback(ConsultTransitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // runOnUiThread queues the call on the main thread, so judgeIM never runs on the thread
        // that delivered the callback.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.judgeIM();
            }
        });
    }

    @Override
    public void onError(int code, String error) {
        // The error code and text are dropped, so the user only sees the fixed "IM登录失败" message.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.showToastMsgAndFinish("IM登录失败");
            }
        });
    }

    /**
     * Progress updates are ignored.
     */
    @Override
    public void onProgress(int progress, String status) {
    }
}
