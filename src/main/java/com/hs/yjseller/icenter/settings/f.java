package com.hs.yjseller.icenter.settings;

import android.view.View;

final class f implements View.OnClickListener {

    private final CyySettingActivity_ activity;

    f(CyySettingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rightBtn();
    }
}
