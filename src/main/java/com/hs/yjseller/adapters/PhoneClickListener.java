/*
 * One click handler whose action depends on the mode given to setCallMode. true calls callMDPhone
 * on SingleChatActivity; false, the default, calls requestLookQueueProgress. A context that is not
 * a SingleChatActivity ignores the tap.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.easemob.SingleChatActivity;

class PhoneClickListener implements View.OnClickListener {
    final EaseChatAdapter adapter;
    private int position;
    private boolean callMode;

    PhoneClickListener(EaseChatAdapter adapter) {
        this.adapter = adapter;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setCallMode(boolean callMode) {
        this.callMode = callMode;
    }

    @Override
    public void onClick(View v) {
        if (callMode) {
            if (adapter.context instanceof SingleChatActivity)
                ((SingleChatActivity) adapter.context).callMDPhone();
        } else {
            if (adapter.context instanceof SingleChatActivity)
                ((SingleChatActivity) adapter.context).requestLookQueueProgress();
        }
    }
}
