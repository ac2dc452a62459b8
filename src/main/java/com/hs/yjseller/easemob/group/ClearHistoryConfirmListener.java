/*
 * Confirmation handler for clearing a group's chat history. The positive button hands the activity
 * a ClearChatHistoryTask built with the group's Easemob id, and every button dismisses the dialog.
 */
package com.hs.yjseller.easemob.group;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.hs.yjseller.easemob.task.ClearChatHistoryTask;

class ClearHistoryConfirmListener implements DialogInterface.OnClickListener {

    final ChatGroupDetailActivity activity;

    ClearHistoryConfirmListener(ChatGroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case AlertDialog.BUTTON_POSITIVE:
                activity.execuTask(new ClearChatHistoryTask(1008, activity.chatGroup.getEasemobId(), null, "100"));
                break;
        }
        dialog.dismiss();
    }
}
