/*
 * Closes the settings screen on a tap; the tapped view is ignored, so the listener can be attached
 * anywhere.
 */
package com.hs.yjseller.icenter.settings;

import android.view.View;

final class SettingBackClickListener implements View.OnClickListener {

    private final SettingActivity_ activity;

    SettingBackClickListener(SettingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
