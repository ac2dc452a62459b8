/*
 * Receives message send callbacks for a chat row and moves UI work onto the activity's UI thread.
 * Success posts a SendSuccessRunnable. Upload progress is posted only for image messages, and
 * errors are ignored.
 */
package com.hs.yjseller.adapters;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;

/**
 * 消息列表适配器的进度当击器
 */
class ProgressCallback implements EMCallBack {


    final MessageAdapter.ViewHolder holder;
    final EMMessage message;
    final MessageAdapter adapter;   // 外部类 Adapter

    ProgressCallback(MessageAdapter adapter, EMMessage message, MessageAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        // The callback can come from a background thread, so the view update is posted to the UI
        // thread.
        adapter.activity.runOnUiThread(
                new SendSuccessRunnable(this));
    }

    @Override
    public void onError(int code, String error) {

    }

    @Override
    public void onProgress(int progress, String status) {
        // Progress for any type other than IMAGE is dropped.
        if (message.getType() == EMMessage.Type.IMAGE) {
            adapter.activity.runOnUiThread(new ImageProgressRunnable(this,progress));
        }
    }
}
