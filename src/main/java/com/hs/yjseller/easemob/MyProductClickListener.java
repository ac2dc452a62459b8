package com.hs.yjseller.easemob;

import android.view.View;

/**
 * "My goods" in a group chat: picks own goods to send.
 */
class MyProductClickListener implements View.OnClickListener {
    final SingleChatActivity activity;

    MyProductClickListener(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SingleChatSelecteProductActivity.startActivityForResult(activity, SingleChatActivity.REQUEST_CODE_SELECT_PRODUCT);
    }
}
