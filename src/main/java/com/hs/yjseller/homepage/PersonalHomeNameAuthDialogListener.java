/*
 * Handles the name-verification prompt. The positive button starts NameAuthActivity for a result
 * with request code 102. Any other button has the activity continue shelving all goods. Both paths
 * then dismiss the dialog.
 */
package com.hs.yjseller.homepage;

import android.content.DialogInterface;

import com.hs.yjseller.icenter.settings.NameAuthActivity;

class PersonalHomeNameAuthDialogListener implements android.content.DialogInterface.OnClickListener {
    final PersonalHomeActivity activity;

    PersonalHomeNameAuthDialogListener(PersonalHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            NameAuthActivity.startActivityForResult(activity, 102);
        } else {
            activity.requestContinueShelvesAllGoods();
        }
        dialog.dismiss();
    }
}
