package com.hs.yjseller.chatting;

import android.view.View;

class cx implements View.OnClickListener {
    final OrderMessageActivity_old activity;

    cx(OrderMessageActivity_old activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.common_toplayout_left();
    }
}
