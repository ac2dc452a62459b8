/*
 * Handles the save-announcement dialog. The positive button passes the activity's announcement
 * editor text to refreshAnnouncement, and any button dismisses the dialog.
 */
package com.hs.yjseller.easemob.group;

import android.app.AlertDialog;
import android.content.DialogInterface;

class AnnouncementSaveDialogListener implements DialogInterface.OnClickListener {

    final GroupAnnouncementActivity activity;

    AnnouncementSaveDialogListener(GroupAnnouncementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case AlertDialog.BUTTON_POSITIVE:
                // The editor text is read at click time, not when the dialog was built.
                activity.refreshAnnouncement(activity.mEtAnnouncement.getText().toString());
                break;
        }
        dialog.dismiss();
    }
}
