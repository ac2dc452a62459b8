/*
 * Only relays the tap: SettingActivity_.onClick receives the tapped view and decides there what
 * happens, so this class needs no changes.
 */
package com.hs.yjseller.icenter.settings;

import android.view.View;

final class SettingKcyClickListener implements View.OnClickListener {

    private final SettingActivity_ activity;

    SettingKcyClickListener(SettingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // SettingActivity dispatches its rows by view id.
        activity.onClick(view);
    }
}
