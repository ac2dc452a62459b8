/*
 * Closes the sound settings screen on a tap; the tone choice needs no saving here, since
 * selectSound already stored it.
 */
package com.hs.yjseller.icenter.settings;

import android.view.View;

import com.hs.yjseller.database.SettingSimpleDB;

final class SoundSettingBackClickListener implements View.OnClickListener {

    private final SoundSettingActivity_ activity;

    SoundSettingBackClickListener(SoundSettingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
