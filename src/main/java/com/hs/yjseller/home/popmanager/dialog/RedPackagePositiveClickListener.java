package com.hs.yjseller.home.popmanager.dialog;

import android.content.DialogInterface;

/**
 * The red package notice has been read: the alert and its host window close.
 */
class RedPackagePositiveClickListener implements DialogInterface.OnClickListener {

    final RedPackageDialog dialog;

    RedPackagePositiveClickListener(RedPackageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface alert, int which) {
        alert.dismiss();
        dialog.backNoAnim();
    }
}
