/*
 * Click handler for the screen's right title button. It passes each click to rightBtn on the
 * generated CyySettingActivity_.
 */
package com.hs.yjseller.icenter.settings;

import android.view.View;

final class CyySettingRightBtnClickListener implements View.OnClickListener {

    private final CyySettingActivity_ activity;

    CyySettingRightBtnClickListener(CyySettingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rightBtn();
    }
}
