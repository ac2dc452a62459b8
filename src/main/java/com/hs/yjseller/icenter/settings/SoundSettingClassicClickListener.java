/*
 * A tap stores the classic tone type through selectSound, which also moves the check mark;
 * repeated taps store the same value again.
 */
package com.hs.yjseller.icenter.settings;

import android.view.View;

import com.hs.yjseller.database.SettingSimpleDB;

final class SoundSettingClassicClickListener implements View.OnClickListener {

    private final SoundSettingActivity_ activity;

    SoundSettingClassicClickListener(SoundSettingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectSound(SettingSimpleDB.SETTING_NOTIFY_MESSAGE_SOUND_CLASSIC);
    }
}
