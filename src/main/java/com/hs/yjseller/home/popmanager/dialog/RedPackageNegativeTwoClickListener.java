package com.hs.yjseller.home.popmanager.dialog;

import android.content.DialogInterface;

import com.hs.yjseller.MainLoginDialog;

/**
 * Negative button of alert type 2 ("back to login"): the window closes and the login screen opens.
 */
class RedPackageNegativeTwoClickListener implements DialogInterface.OnClickListener {

    final RedPackageDialog dialog;
    final int type;

    RedPackageNegativeTwoClickListener(RedPackageDialog dialog, int type) {
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface alert, int which) {
        alert.dismiss();
        MainLoginDialog.startActivity(dialog);
        dialog.backNoAnim();
    }
}
