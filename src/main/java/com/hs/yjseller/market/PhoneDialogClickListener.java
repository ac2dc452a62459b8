/*
 * Click handler for a shop's phone-number list: any entry except the last dials that number, and
 * the dialog is dismissed afterwards.
 */
package com.hs.yjseller.market;

import android.content.DialogInterface;

import com.hs.yjseller.utils.PhoneUtil;

class PhoneDialogClickListener implements DialogInterface.OnClickListener {
    final String[] phoneNumbers;
    final BusinessShopActivity activity;
    PhoneDialogClickListener(BusinessShopActivity activity, String[] phoneNumbers) {
        this.activity = activity;
        this.phoneNumbers = phoneNumbers;
    }

    public void onClick(DialogInterface dialog, int which) {
        // The last item is the cancel entry.
        if (which != phoneNumbers.length - 1) {
            // E.g. with three entries, which 0 or 1 dials that number, and which 2 only closes the
            // dialog.
            PhoneUtil.callPhoneDial(activity, phoneNumbers[which]);
        }
        // Runs for every choice, including after dialing.
        dialog.dismiss();
    }
}
