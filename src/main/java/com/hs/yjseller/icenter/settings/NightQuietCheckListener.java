/*
 * Forwards each change of the night-quiet switch to saveNightQuiteSetting on NewMsgNotifyActivity,
 * which decides how the setting is stored.
 */
package com.hs.yjseller.icenter.settings;

import android.widget.CompoundButton;

class NightQuietCheckListener implements CompoundButton.OnCheckedChangeListener {

    final NewMsgNotifyActivity activity;

    NightQuietCheckListener(NewMsgNotifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.saveNightQuiteSetting(isChecked);
    }
}
