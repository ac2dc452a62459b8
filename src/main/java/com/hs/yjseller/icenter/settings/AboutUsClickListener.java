/*
 * Starts the about-us screen from the SettingActivity it was built with whenever the bound view is
 * tapped. The intent carries no extras.
 */
package com.hs.yjseller.icenter.settings;

import android.content.Intent;
import android.view.View;

import com.hs.yjseller.icenter.aboutus.AboutUsActivity_;

class AboutUsClickListener implements View.OnClickListener {

    final SettingActivity activity;

    AboutUsClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent aboutUsIntent = new Intent(activity, AboutUsActivity_.class);
        activity.startActivity(aboutUsIntent);
    }
}
