package com.hs.yjseller.icenter.settings;

import android.content.DialogInterface;

class LogoutClickListener implements DialogInterface.OnClickListener {

    final SettingActivity activity;

    LogoutClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The left button is "确定" (negative slot), the right one cancels.
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            activity.requestLogOut();
        }
        dialog.dismiss();
    }
}
