package com.hs.yjseller.ordermanager.buys;

import com.hs.yjseller.utils.NewIosAlertDialog;

/**
 * After the login check, offers the seller's contact numbers to call.
 */
class ContactLoginCallback implements Runnable {
    final BuyerRefundInfoDetailActivity activity;

    ContactLoginCallback(BuyerRefundInfoDetailActivity activity) {
        this.activity = activity;
    }

    public void run() {
        new NewIosAlertDialog(activity, activity.btnArray).setListener(new ContactPhoneClickListener(activity, activity.btnArray)).show();
    }
}
