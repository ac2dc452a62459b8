/*
 * Updates the counter label of KcySettingEditActivity after every edit, showing the text length
 * over a limit chosen by the activity's key.
 */
package com.hs.yjseller.icenter.settings;

import android.text.Editable;
import android.text.TextWatcher;

class KcySettingTextWatcher implements TextWatcher {

    final KcySettingEditActivity activity;

    KcySettingTextWatcher(KcySettingEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Key "kcy" shows a limit of 100 and any other key shows 50, so 7 characters under "cyy"
        // read 7/50. Only the label changes; the length is not enforced here.
        if ("kcy".equals(activity.key)) {
            activity.kcy_setting_numb.setText(activity.kcy_setting_edit.getText().toString().length() + "/100");
        } else {
            activity.kcy_setting_numb.setText(activity.kcy_setting_edit.getText().toString().length() + "/50");
        }
    }
}
