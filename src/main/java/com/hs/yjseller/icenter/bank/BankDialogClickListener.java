package com.hs.yjseller.icenter.bank;

import android.view.View;

/**
 * "Yes" of the expiry / security code help dialog: closes it.
 */
class BankDialogClickListener implements View.OnClickListener {

    final AppendBankCardActivity activity;

    BankDialogClickListener(AppendBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.mDialog != null) {
            activity.mDialog.dismiss();
        }
    }
}
