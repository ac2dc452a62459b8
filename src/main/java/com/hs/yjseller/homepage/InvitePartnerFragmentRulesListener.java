/*
 * Dismisses the rules dialog when its next callback fires and changes no fragment state.
 */
package com.hs.yjseller.homepage;

import android.app.Dialog;

import com.hs.yjseller.view.RulesDialog;

class InvitePartnerFragmentRulesListener implements RulesDialog.CallBack {
    final InvitePartnerFragment fragment;

    InvitePartnerFragmentRulesListener(InvitePartnerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void next(Dialog dialog) {
        dialog.dismiss();
    }
}
