package com.hs.yjseller.chatting;

import android.view.View;

class di implements View.OnClickListener {
    final VShopMessageDetailActivity activity;

    di(VShopMessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.common_toplayout_left();
    }
}
