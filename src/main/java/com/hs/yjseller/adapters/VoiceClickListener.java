/*
 * Plays a voice message on tap by calling playVoiceDelayRunnable on SingleChatActivity. It acts
 * only when the message type is "13" and the context is that activity.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.easemob.SingleChatActivity;
import com.hs.yjseller.entities.EaseMessageObject;

class VoiceClickListener implements View.OnClickListener {
    final EaseChatAdapter adapter;
    final EaseMessageObject message;

    VoiceClickListener(EaseChatAdapter adapter, EaseMessageObject message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {// 语音
        // Calling equals on the literal "13" keeps a null message type from throwing.
        if ("13".equals(message.getType())&&adapter.context instanceof SingleChatActivity) {
            ((SingleChatActivity) adapter.context).playVoiceDelayRunnable(message);
        }
    }
}
