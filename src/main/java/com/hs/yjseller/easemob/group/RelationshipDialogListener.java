package com.hs.yjseller.easemob.group;

import android.content.DialogInterface;

/**
 * Confirms ending the relationship: "确定" is the left (negative) button of this dialog.
 */
class RelationshipDialogListener implements DialogInterface.OnClickListener {
    final PersonalSettingActivity activity;

    RelationshipDialogListener(PersonalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            activity.requestCancelRelationShip();
        }
    }
}
