package com.hs.yjseller.easemob;

import android.view.View;
import android.widget.TextView;
import com.hs.yjseller.easemob.group.IMSendOrderActivity;

/**
 * The notice button of a shop service chat: picks the order it is about, then sends the order and the button's text.
 */
class NoticeClickListener implements View.OnClickListener {
    final SingleChatActivity activity;

    NoticeClickListener(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The chosen order is sent, followed by the button's text (onActivityResult, SEND_ORDER_INFO).
        IMSendOrderActivity.startForResult(activity, SingleChatActivity.SEND_ORDER_INFO, ((TextView) v).getText().toString(), null, null, null, null);
    }
}
