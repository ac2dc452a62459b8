/*
 * Asks to confirm resending a chat message by starting a confirmation screen for result. The
 * request code tells the activity which message type to resend.
 */
package com.hs.yjseller.adapters;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.easemob.chat.EMMessage;

/**
 * 消息列表适配器的重发提醒当击
 */
class ResendClickListener implements View.OnClickListener {

    final int position;
    final EMMessage message;
    final MessageAdapter adapter; // 外部类 Adapter

    ResendClickListener(MessageAdapter messageAdapter, int position, EMMessage message) {
        adapter = messageAdapter;
        this.position = position;
        this.message = message;
    }

    public void onClick(View v) {
        // The position extra lets the result handler find the message to resend.
        Intent intent = new Intent(adapter.activity, AlertDialog.class);
        intent.putExtra("msg", "resend");
        intent.putExtra("title", "resend");
        intent.putExtra("cancel", true);
        intent.putExtra("position", position);
        // TXT 5, VOICE 6, IMAGE 7, LOCATION 8, FILE 10 and VIDEO 14. Any other type starts
        // nothing.
        if (message.getType() == EMMessage.Type.TXT)
            adapter.activity.startActivityForResult(intent, 5);
        else if (message.getType() == EMMessage.Type.VOICE)
            adapter.activity.startActivityForResult(intent, 6);
        else if (message.getType() == EMMessage.Type.IMAGE)
            adapter.activity.startActivityForResult(intent, 7);
        else if (message.getType() == EMMessage.Type.LOCATION)
            adapter.activity.startActivityForResult(intent, 8);
        else if (message.getType() == EMMessage.Type.FILE)
            adapter.activity.startActivityForResult(intent, 10);
        else if (message.getType() == EMMessage.Type.VIDEO) {
            adapter.activity.startActivityForResult(intent, 14); // resend
        }
    }
}
