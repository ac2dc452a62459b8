/*
 * Click handler for the left button in the edit screen's title bar. It passes each click to
 * common_toplayout_left on KcySettingEditActivity_.
 */
package com.hs.yjseller.icenter.settings;

import android.view.View;

final class KcySettingEditBackClickListener implements View.OnClickListener {

    private final KcySettingEditActivity_ activity;

    KcySettingEditBackClickListener(KcySettingEditActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.common_toplayout_left();
    }
}
