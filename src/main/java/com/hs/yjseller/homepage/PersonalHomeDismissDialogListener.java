/*
 * Dismisses the dialog on any button press; the which argument is not read, so every button
 * behaves the same.
 */
package com.hs.yjseller.homepage;

import android.content.DialogInterface;

class PersonalHomeDismissDialogListener implements android.content.DialogInterface.OnClickListener {
    final PersonalHomeActivity activity;

    PersonalHomeDismissDialogListener(PersonalHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
