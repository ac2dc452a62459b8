/*
 * Refreshes a chat row after a send finishes by calling the adapter's updateSendedView for both
 * success and error. Progress callbacks are ignored.
 */
package com.hs.yjseller.adapters;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;

// 发送当击

class SendCallback implements EMCallBack{

    final MessageAdapter.ViewHolder holder; // 持有者
    final EMMessage message;
    final MessageAdapter adapter; // 外部类 Adapter

    SendCallback(MessageAdapter adapter, EMMessage message, MessageAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        // Success and error share one update, so the adapter must read the outcome from the
        // message itself.
        adapter.updateSendedView(message, holder);
    }

    @Override
    public void onError(int code, String error) {
        adapter.updateSendedView(message, holder);
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
