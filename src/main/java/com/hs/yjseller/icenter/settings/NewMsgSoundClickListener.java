/*
 * On each tap, starts SoundSettingActivity through its static starter, with the
 * NewMsgNotifyActivity it was built with as the launching context.
 */
package com.hs.yjseller.icenter.settings;

import android.view.View;

class NewMsgSoundClickListener implements View.OnClickListener {

    final NewMsgNotifyActivity activity;

    NewMsgSoundClickListener(NewMsgNotifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        SoundSettingActivity.startActivity(activity);
    }
}
