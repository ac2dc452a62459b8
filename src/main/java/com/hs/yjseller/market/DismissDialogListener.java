package com.hs.yjseller.market;

import android.content.DialogInterface;

/**
 * Dialog button handler that only dismisses the dialog; the held activity and the which argument
 * are not read.
 */
class DismissDialogListener
        implements DialogInterface.OnClickListener {
    final AlbumsActivity activity;

    DismissDialogListener(AlbumsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
