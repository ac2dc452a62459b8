package com.hs.yjseller.chatting;

import android.view.View;

class cz implements View.OnClickListener {
    final OrderMessageLocalActivity1 activity;

    cz(OrderMessageLocalActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.common_toplayout_left();
    }
}
