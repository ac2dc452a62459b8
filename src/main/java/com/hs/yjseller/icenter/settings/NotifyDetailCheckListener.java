/*
 * Forwards each change of the notify-detail switch to saveNotifyDetailSetting on
 * NewMsgNotifyActivity, which decides how the value is stored.
 */
package com.hs.yjseller.icenter.settings;

import android.widget.CompoundButton;

class NotifyDetailCheckListener implements CompoundButton.OnCheckedChangeListener {

    final NewMsgNotifyActivity activity;

    NotifyDetailCheckListener(NewMsgNotifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.saveNotifyDetailSetting(isChecked);
    }
}
