/*
 * Shows the number bound to the signed-in user and is the entry point for rebinding it. The back
 * arrow finishes the screen, and the change action opens step 1.
 */
package com.hs.yjseller.icenter;

import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.utils.Util;

/**
 * 绑定手机。显示当前绑定的手机号，可进入更换流程
 *
 */
public class CenterSettingBindTelActivity extends BaseActivity {

    /**
     * Bound in the subclass's onViewChanged before afterView runs, so afterView can write the
     * formatted number into it.
     */
    TextView bindtel;

    void afterView() {
        showTopLeftArrow();
        topTitle.setText(getString(R.string.center_setting_bind_tel_activity_top_title));
        bindtel.setText(Util.formatOurMobile(globalHolder.getUser().mobile));
    }

    void common_toplayout_left() {
        finish();
    }

    void change() {
        CenterSettingBindTelStep1Activity_.intent(this).start();
    }

}
