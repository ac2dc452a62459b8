package com.hs.yjseller.chatting;

import android.view.View;

class cd implements View.OnClickListener {
    final GoodsMessageLocalActivity1 activity;

    cd(GoodsMessageLocalActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.common_toplayout_left();
    }
}
