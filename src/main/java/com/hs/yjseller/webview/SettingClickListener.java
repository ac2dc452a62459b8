package com.hs.yjseller.webview;

import android.view.View;

/**
 * Sends taps on the setting text to the activity's settingClick, which does nothing in the base
 * activity.
 */
class SettingClickListener implements View.OnClickListener {
    final BaseWebViewActivity activity;

    SettingClickListener(BaseWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.settingClick();
    }
}
