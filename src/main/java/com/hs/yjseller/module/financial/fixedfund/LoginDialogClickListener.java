/*
 * Handles the login prompt's buttons. Positive dismisses the dialog and opens the card page for a
 * result with request code 1004. Negative finishes the login page. Any other button is ignored.
 */
package com.hs.yjseller.module.financial.fixedfund;

import android.content.DialogInterface;

import com.hs.yjseller.module.financial.fixedfund.charge.FxFdGetCard;

class LoginDialogClickListener implements DialogInterface.OnClickListener {
    final FxFdCheckLogin login;

    LoginDialogClickListener(FxFdCheckLogin login) {
        this.login = login;
    }

    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                dialog.dismiss();
                FxFdGetCard.startActivityForResult(login, 1004);
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                login.finishPage();
                break;
            default:
                break;
        }
    }
}
