package com.hs.yjseller.chatting;

import android.view.View;

class cb implements View.OnClickListener {
    final GoodsMessageActivity_old activity;

    cb(GoodsMessageActivity_old activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.common_toplayout_left();
    }
}
