/*
 * Relays a tap to SettingActivity_.onClick with the tapped view unchanged, so changing what the
 * tap does means editing that method.
 */
package com.hs.yjseller.icenter.settings;

import android.view.View;

final class SettingAuthClickListener implements View.OnClickListener {

    private final SettingActivity_ activity;

    SettingAuthClickListener(SettingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // SettingActivity dispatches its rows by view id.
        activity.onClick(view);
    }
}
