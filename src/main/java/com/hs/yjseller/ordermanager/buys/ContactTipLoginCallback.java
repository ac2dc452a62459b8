package com.hs.yjseller.ordermanager.buys;

import com.hs.yjseller.utils.NewIosAlertDialog;

/**
 * After the login check, offers the contact numbers from the server to call.
 */
class ContactTipLoginCallback implements Runnable {
    final BuyerOrderInfoDetailActivity activity;

    ContactTipLoginCallback(BuyerOrderInfoDetailActivity activity) {
        this.activity = activity;
    }

    public void run() {
        new NewIosAlertDialog(activity, activity.btnArray).setListener(new ContactPhoneClickListener(activity, activity.btnArray)).show();
    }
}
