package com.hs.yjseller.chatting;

import android.view.View;

class ce implements View.OnClickListener {
    final MessageChattingActivity activity;

    ce(MessageChattingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.common_toplayout_left();
    }
}
