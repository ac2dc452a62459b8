package com.hs.yjseller.user;

import android.content.DialogInterface;

class InterceptDialogListener implements DialogInterface.OnClickListener {

    final BindPhoneActivity activity;

    InterceptDialogListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Left button "去登陆": the number already has an account, so log in with it instead.
        // Right button "换个手机号": clear the number for another one.
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            LoginByPsdActivity.startActivity(activity);
            activity.finish();
        } else {
            activity.phone_number.setText("");
        }
        dialog.dismiss();
    }
}
