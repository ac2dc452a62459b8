/*
 * A tap is passed on with its view to SettingActivity_.onClick; any change to the tap's effect
 * belongs in that method.
 */
package com.hs.yjseller.icenter.settings;

import android.view.View;

final class SettingCyyClickListener implements View.OnClickListener {

    private final SettingActivity_ activity;

    SettingCyyClickListener(SettingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // SettingActivity dispatches its rows by view id.
        activity.onClick(view);
    }
}
