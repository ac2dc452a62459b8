/*
 * Starts AccountSecurityActivity from SettingActivity when the bound view is tapped.
 */
package com.hs.yjseller.icenter.settings;

import android.content.Intent;
import android.view.View;

class AccountSecurityClickListener implements View.OnClickListener {

    final SettingActivity activity;

    AccountSecurityClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent it = new Intent(activity, AccountSecurityActivity.class);
        // The "auth" extra is true only when the activity's mInfo is set, and false while it is
        // still null.
        it.putExtra("auth", activity.mInfo != null);
        activity.startActivity(it);
    }
}
