/*
 * Dismisses the rules dialog when its next callback fires and leaves InvitePartnerV4Activity's
 * state as it was.
 */
package com.hs.yjseller.homepage;

import android.app.Dialog;

import com.hs.yjseller.view.RulesDialog;

class InvitePartnerV4RulesListener implements RulesDialog.CallBack {
    final InvitePartnerV4Activity activity;

    InvitePartnerV4RulesListener(InvitePartnerV4Activity activity) {
        this.activity = activity;
    }

    @Override
    public void next(Dialog dialog) {
        dialog.dismiss();
    }
}
