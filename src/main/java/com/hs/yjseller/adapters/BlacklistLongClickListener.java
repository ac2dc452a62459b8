/*
 * Long-press handler for a message row that starts a confirmation screen for result. It passes the
 * row position so the activity's result handling knows which row to act on.
 */
package com.hs.yjseller.adapters;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

/**
 * 消息列表适配器的黑名单长按当击器
 */
class BlacklistLongClickListener implements View.OnLongClickListener {

    final int position;
    final MessageAdapter adapter;

    BlacklistLongClickListener(MessageAdapter messageAdapter, int position) {
        adapter = messageAdapter;
        this.position = position;
    }

    public boolean onLongClick(View v) {
        Intent intent = new Intent(adapter.activity, AlertDialog.class);
        intent.putExtra("msg", "加入黑名单");
        intent.putExtra("cancel", true);
        intent.putExtra("position", position);
        // Request code 25 identifies this result in the activity; returning true consumes the long
        // press.
        adapter.activity.startActivityForResult(intent, 25);
        return true;
    }
}
