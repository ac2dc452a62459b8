/*
 * Handles the save-group-name prompt. The positive button calls save(), the negative button
 * returns to the detail screen through backToDeTailActivity(false), and any other button only
 * dismisses the dialog, as every button does.
 */
package com.hs.yjseller.easemob.group;

import android.app.AlertDialog;
import android.content.DialogInterface;

class GroupNameSaveDialogListener implements DialogInterface.OnClickListener {

    final ChatGroupNameActivity activity;

    GroupNameSaveDialogListener(ChatGroupNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case AlertDialog.BUTTON_POSITIVE:
                activity.save();
                break;
            case AlertDialog.BUTTON_NEGATIVE:
                activity.backToDeTailActivity(false);
                break;
        }
        dialog.dismiss();
    }
}
