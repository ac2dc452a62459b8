/*
 * Switch listener that asks ChatGroupDetailActivity to send the forbid-invite update on any
 * checked change. isChecked is not passed on, so the state sent comes from the activity.
 */
package com.hs.yjseller.easemob.group;

import android.widget.CompoundButton;

class ForbidInviteSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final ChatGroupDetailActivity activity;

    ForbidInviteSwitchListener(ChatGroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.requestUpdateForbidInvite();
    }
}
