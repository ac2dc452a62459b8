package com.hs.yjseller.icenter.bank;

import com.hs.yjseller.R;
import com.hs.yjseller.httpclient.PaymentPasswordRestUsage;
import com.hs.yjseller.view.CustomKeyBoardView.ClickKeyBoardListener;
import com.hs.yjseller.view.SplitBoxEditText;

/**
 * Custom keyboard of the payment-password screen, typing into the box of the visible page. A full
 * box moves the flow on: the check page sends the password for checking, the set page goes on to
 * the confirm page, the confirm page (once both match) to the SMS page, which asks for a code, and
 * a full code sets the confirmed password.
 */
class PasswordKeyBoardListener implements ClickKeyBoardListener {

    final PayPasswordSettingActivity activity;
    private final SplitBoxEditText box;

    PasswordKeyBoardListener(PayPasswordSettingActivity activity, SplitBoxEditText box) {
        this.activity = activity;
        this.box = box;
    }

    @Override
    public void changeVaule(String currentVaule, boolean isDel) {
        if (isDel) {
            box.delLastChar();
            return;
        }
        box.append(currentVaule);
        if (box.getText().length() < box.getBoxCount()) {
            return;
        }
        if (box == activity.splitBoxEditTxt_input) {
            activity.showProgressDialog();
            PaymentPasswordRestUsage.checkPaymentPassword(activity.REQ_ID_CHECK_PAYMENT_PASSWORD,
                    activity.getIdentification(), activity, box.getText());
        } else if (box == activity.splitBoxEditTxt_shortMsg) {
            activity.showProgressDialog();
            PaymentPasswordRestUsage.setPaymentPassword(activity.REQ_ID_SET_PAYMENT_PASSWORD, activity.getIdentification(),
                    activity, activity.splitBoxEditTxt_confirm.getText(), box.getText());
        } else if (box == activity.splitBoxEditTxt_confirm) {
            activity.showNext();
            if (activity.getPosition() == 2) {
                activity.customKeyBoardView.setClickKeyBoardListener(
                        new PasswordKeyBoardListener(activity, activity.splitBoxEditTxt_shortMsg));
                activity.findViewById(R.id.resend_txt).performClick();
            }
        } else {
            activity.showNext();
            activity.customKeyBoardView.setClickKeyBoardListener(
                    new PasswordKeyBoardListener(activity, activity.splitBoxEditTxt_confirm));
        }
    }
}
