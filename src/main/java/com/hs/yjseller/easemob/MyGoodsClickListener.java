package com.hs.yjseller.easemob;

import android.view.View;

/**
 * "My goods" in a single chat: picks own goods to send.
 */
class MyGoodsClickListener implements View.OnClickListener {
    final SingleChatActivity activity;

    MyGoodsClickListener(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SingleChatSelecteProductActivity.startActivityForResult(activity, SingleChatActivity.REQUEST_CODE_SELECT_PRODUCT);
    }
}
