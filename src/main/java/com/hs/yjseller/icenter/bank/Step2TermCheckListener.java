package com.hs.yjseller.icenter.bank;

import android.widget.CompoundButton;

/**
 * Terms box of step two (debit and credit card fields): Next follows the box.
 */
class Step2TermCheckListener implements CompoundButton.OnCheckedChangeListener {

    final AppendBankCardActivity activity;

    Step2TermCheckListener(AppendBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.switchNextBtnStatus();
    }
}
