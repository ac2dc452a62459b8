/*
 * Dialog button handler that only dismisses the dialog, whatever button was pressed; onClick never
 * reads the ChatGroupDetailActivity it holds.
 */
package com.hs.yjseller.easemob.group;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {

    final ChatGroupDetailActivity activity;

    DialogDismissListener(ChatGroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
