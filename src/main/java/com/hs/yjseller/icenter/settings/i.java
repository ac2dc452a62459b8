package com.hs.yjseller.icenter.settings;

import android.view.View;

final class i implements View.OnClickListener {

    private final KcySettingEditActivity_ activity;

    i(KcySettingEditActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.common_toplayout_right();
    }
}
