/*
 * Switch listener that asks ChatGroupDetailActivity to send the user message-alert update on every
 * checked change, without passing the new isChecked value.
 */
package com.hs.yjseller.easemob.group;

import android.widget.CompoundButton;

class UserMsgAlertSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final ChatGroupDetailActivity activity;

    UserMsgAlertSwitchListener(ChatGroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.requestUpdateUserMsgAlert();
    }
}
