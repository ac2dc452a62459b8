/*
 * Redraws the conversation list for every message it receives, whatever its what value.
 */
package com.hs.yjseller.adapters;

import android.os.Handler;
import android.os.Message;

/**
 * 刷新消息列表的 Handler
 */
class RefreshHandler extends Handler {

    final MainMessageAdapter adapter;

    RefreshHandler(MainMessageAdapter mainMessageAdapter) {
        this.adapter = mainMessageAdapter;
    }

    @Override
    public void handleMessage(Message msg) {
        // 刷新列表
        adapter.notifyDataSetChanged();
        super.handleMessage(msg);
    }
}
