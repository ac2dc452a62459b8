/*
 * Runs the address screen's two messages on its thread: debounced text checks from the save-button
 * runnable, and location results from the location callback.
 */
package com.hs.yjseller.shopmamager.settings;

import android.os.Handler;
import android.os.Message;

import com.hs.yjseller.R;

/**
 * TEXT_CHANGED turns the save button active once place and street are both filled; LOCATED takes the
 * located address (an empty bundle means the location failed).
 */
class ShopSettingSzdHandler extends Handler {
    static final int TEXT_CHANGED = 1;
    static final int LOCATED = 1002;
    final ShopSettingSzdActivity activity;

    ShopSettingSzdHandler(ShopSettingSzdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == TEXT_CHANGED) {
            // This only turns the button active; emptying a field later does not restore the old
            // background here.
            if (activity.setting_dz_txt.getText().length() > 0 && activity.setting_dz_edit.getText().length() > 0) {
                activity.saveBtn.setBackgroundResource(R.drawable.login_loading_btn_bg);
            }
        } else if (msg.what == LOCATED) {
            // A missing province marks a failed fix, since the callback fills no keys then. The
            // tip dialog is shown and nothing else changes.
            if (msg.getData().getString("province") == null) {
                activity.showSendTipDialog("定位失败，请检查是否开启定位权限");
                return;
            }
            // Strips 省 and 市 from the province name; for example, 广东省 becomes 广东.
            activity.provinceStr = msg.getData().getString("province").replace("省", "").replace("市", "");
            activity.cityStr = msg.getData().getString("city");
            activity.districtStr = msg.getData().getString("district");
            activity.streetStr = msg.getData().getString("street");
            activity.updateTextViewByLocation();
        }
    }
}
