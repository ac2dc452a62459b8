package com.hs.yjseller.easemob;

import android.widget.CompoundButton;

/**
 * Pins the chat to the top of the message list, or unpins it.
 */
class TopChatSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SingleChatBuyerDetailInfoActivity activity;

    TopChatSwitchListener(SingleChatBuyerDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.refreshMessageOperation.saveTopByUserId(activity.user_id, isChecked);
    }
}
