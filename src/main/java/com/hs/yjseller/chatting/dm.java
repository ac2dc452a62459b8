package com.hs.yjseller.chatting;

import android.view.View;

class dm implements View.OnClickListener {
    final VShopMessageActivity2 activity;

    dm(VShopMessageActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.common_toplayout_left();
    }
}
