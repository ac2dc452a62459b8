package com.hs.yjseller.icenter.bank;

import android.widget.CompoundButton;

/**
 * Terms box of step three (card type "1", no expiry or security code): Next follows the box.
 */
class Step3TermCheckListener implements CompoundButton.OnCheckedChangeListener {

    final AppendBankCardActivity activity;

    Step3TermCheckListener(AppendBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.switchNextBtnStatus();
    }
}
