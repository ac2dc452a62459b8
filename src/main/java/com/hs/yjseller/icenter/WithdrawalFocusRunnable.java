package com.hs.yjseller.icenter;

import android.widget.EditText;

/**
 * Delayed focus move after the withdrawal types load: the other type's field loses focus and the
 * required field gets it, with the cursor at its end.
 */
class WithdrawalFocusRunnable implements Runnable {

    final BindBankCardActivity activity;
    final EditText clearEditText;
    final EditText reqEditText;

    WithdrawalFocusRunnable(BindBankCardActivity activity, EditText clearEditText, EditText reqEditText) {
        this.activity = activity;
        this.clearEditText = clearEditText;
        this.reqEditText = reqEditText;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        if (clearEditText != null) {
            clearEditText.clearFocus();
        }
        if (reqEditText != null) {
            reqEditText.requestFocus();
            reqEditText.setSelection(reqEditText.getText().length());
        }
    }
}
