package com.hs.yjseller.easemob;

import android.widget.CompoundButton;

/**
 * Silences the notifications of this chat, or turns them back on.
 */
class IgnoreSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SingleChatBuyerDetailInfoActivity activity;

    IgnoreSwitchListener(SingleChatBuyerDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.refreshMessageOperation.saveMsgNotDisByUserId(activity.user_id, isChecked);
    }
}
