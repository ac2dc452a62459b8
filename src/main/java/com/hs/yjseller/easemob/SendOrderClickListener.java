package com.hs.yjseller.easemob;

import android.view.View;
import com.hs.yjseller.easemob.group.IMSendOrderActivity;

/**
 * "Send order" in a shop service chat: picks one of the buyer's orders to send.
 */
class SendOrderClickListener implements View.OnClickListener {
    final SingleChatActivity activity;

    SendOrderClickListener(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IMSendOrderActivity.startForResult(activity, SingleChatActivity.SEND_ORDER_INFO, null, null, null, null, null);
    }
}
