/*
 * Writes every change of the order-message switch on SoundSettingActivity straight to
 * SettingSimpleDB as a boolean under SETTING_NOTIFY_MESSAGE_ORDER, without waiting for the screen
 * to close.
 */
package com.hs.yjseller.icenter.settings;

import android.widget.CompoundButton;

import com.hs.yjseller.database.SettingSimpleDB;

class OrderNotifyCheckListener implements CompoundButton.OnCheckedChangeListener{

    final SoundSettingActivity activity;

    OrderNotifyCheckListener(SoundSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingSimpleDB.store(activity, "SETTING_NOTIFY_MESSAGE_ORDER", isChecked);
    }
}
