package com.hs.yjseller.icenter.settings;

import android.view.View;

final class h implements View.OnClickListener {

    private final KcySettingEditActivity_ activity;

    h(KcySettingEditActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.common_toplayout_left();
    }
}
