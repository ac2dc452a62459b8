/*
 * Handles the clear-announcement confirmation dialog. The positive button asks
 * GroupAnnouncementActivity to refresh the announcement with an empty string, and the dialog is
 * dismissed on every button.
 */
package com.hs.yjseller.easemob.group;

import android.app.AlertDialog;
import android.content.DialogInterface;

class AnnouncementClearDialogListener implements DialogInterface.OnClickListener {

    final GroupAnnouncementActivity activity;

    AnnouncementClearDialogListener(GroupAnnouncementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case AlertDialog.BUTTON_POSITIVE:
                activity.refreshAnnouncement("");
                break;
        }
        dialog.dismiss();
    }
}
