package com.hs.yjseller.easemob;

import android.content.DialogInterface;

/** The "no access to contacts" notice: confirming closes it. */
class PermissionDialogConfirmListener implements DialogInterface.OnClickListener {
    final IMContactActivity activity;

    PermissionDialogConfirmListener(IMContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
