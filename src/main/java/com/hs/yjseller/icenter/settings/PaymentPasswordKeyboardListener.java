/*
 * Drives the split-box payment password input of PasswordEditActivity from a custom keyboard. A
 * password check is sent once every box is filled.
 */
package com.hs.yjseller.icenter.settings;

import com.hs.yjseller.httpclient.PaymentPasswordRestUsage;
import com.hs.yjseller.view.CustomKeyBoardView;
import com.hs.yjseller.view.SplitBoxEditText;

class PaymentPasswordKeyboardListener implements CustomKeyBoardView.ClickKeyBoardListener{

    final PasswordEditActivity activity;

    private SplitBoxEditText passwordBox;

    public PaymentPasswordKeyboardListener(PasswordEditActivity activity, SplitBoxEditText passwordBox) {
        this.activity = activity;
        this.passwordBox = passwordBox;
    }

    @Override
    public void changeVaule(String value, boolean isDel) {
        if (isDel) {
            passwordBox.delLastChar();
        } else {
            passwordBox.appendTxt(value);
            String text = passwordBox.getText();
            // The check fires only on an append that fills the last box, such as the 6th digit
            // with 6 boxes. Deleting and retyping that digit sends the check again.
            if (text != null && text.length() == passwordBox.getBoxCount()) {
                PaymentPasswordRestUsage.checkPaymentPassword(
                        0, activity.getIdentification(), activity,
                        activity.splitBoxEditTxt_input.getText().toString());
            }
        }
    }
}
