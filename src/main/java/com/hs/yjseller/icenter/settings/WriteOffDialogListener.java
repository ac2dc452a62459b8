/*
 * Runs writeOff on SettingActivity only for the positive button of the dialog. Every button,
 * positive or not, then dismisses the dialog.
 */
package com.hs.yjseller.icenter.settings;

import android.content.DialogInterface;

class WriteOffDialogListener implements DialogInterface.OnClickListener {

    final SettingActivity activity;

    WriteOffDialogListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                activity.writeOff();
                break;
        }
        dialog.dismiss();
    }
}
