/*
 * Runs after the login check and shows a dialog listing the order detail's contactInfoDetails; a
 * pick is dialed through ContactPhoneClickListener.
 */
package com.hs.yjseller.ordermanager.buys;

import com.hs.yjseller.utils.NewIosAlertDialog;

/**
 * After the login check, offers the seller's number to call.
 */
class ContactCallLoginCallback implements Runnable {
    final BuyerOrderInfoDetailActivity activity;

    ContactCallLoginCallback(BuyerOrderInfoDetailActivity activity) {
        this.activity = activity;
    }

    public void run() {
        // The same list backs both the dialog and the listener, so an entry's index maps straight
        // to its contact.
        new NewIosAlertDialog(activity, activity.contactInfoDetails).setListener(new ContactPhoneClickListener(activity, activity.contactInfoDetails)).show();
    }
}
