package com.hs.yjseller.icenter.settings;

import android.view.View;

final class bi implements View.OnClickListener {

    private final SettingActivity_ activity;

    bi(SettingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
