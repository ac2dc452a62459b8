package com.hs.yjseller.easemob;

import android.view.View;

/**
 * "Send goods" of a customer-service account talking to a customer: picks goods to send.
 */
class CusServiceSendProductListener implements View.OnClickListener {
    final SingleChatActivity activity;

    CusServiceSendProductListener(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SingleChatSelecteProductActivity.startActivityForResult(activity, SingleChatActivity.REQUEST_CODE_SELECT_PRODUCT);
    }
}
