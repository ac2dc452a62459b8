package com.hs.yjseller.chatting;

import android.view.View;

class cw implements View.OnClickListener {
    final OrderMessageActivity activity;

    cw(OrderMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.common_toplayout_left();
    }
}
