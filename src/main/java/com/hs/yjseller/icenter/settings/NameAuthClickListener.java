package com.hs.yjseller.icenter.settings;

import android.content.DialogInterface;

class NameAuthClickListener implements DialogInterface.OnClickListener {

    final CheckNameAuthActivity activity;

    NameAuthClickListener(CheckNameAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Left "知道了" gives up the pending target; right "去认证" opens authentication, whose
        // result comes back in onActivityResult.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            NameAuthActivity.startActivityForResult(activity, activity.REQUEST_NAME_AUTH_CODE);
        } else {
            activity.finishAndClear();
        }
        dialog.dismiss();
    }
}
