package com.hs.yjseller.home.popmanager.dialog;

import android.content.DialogInterface;

/**
 * Negative button of alert type 1 (shown only with a gift): the gift is left and the window closes.
 */
class RedPackageNegativeClickListener implements DialogInterface.OnClickListener {

    final RedPackageDialog dialog;
    final int type;

    RedPackageNegativeClickListener(RedPackageDialog dialog, int type) {
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface alert, int which) {
        alert.dismiss();
        dialog.backNoAnim();
    }
}
