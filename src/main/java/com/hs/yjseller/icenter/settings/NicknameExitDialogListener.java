/*
 * Finishes NicknameActivity whichever dialog button is pressed, because the button index is never
 * checked.
 */
package com.hs.yjseller.icenter.settings;

import android.content.DialogInterface;

class NicknameExitDialogListener implements DialogInterface.OnClickListener {

    final NicknameActivity activity;

    NicknameExitDialogListener(NicknameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
