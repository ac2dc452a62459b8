package com.hs.yjseller.home.popmanager.dialog;

import android.content.DialogInterface;

/**
 * Back on the alert closes the host window too, so no empty window stays on screen.
 */
class RedPackageCancelListener implements DialogInterface.OnCancelListener {

    final RedPackageDialog dialog;

    RedPackageCancelListener(RedPackageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface alert) {
        dialog.backNoAnim();
    }
}
