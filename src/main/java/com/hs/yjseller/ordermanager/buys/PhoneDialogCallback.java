package com.hs.yjseller.ordermanager.buys;

import android.content.Context;
import android.content.DialogInterface;
import com.hs.yjseller.utils.PhoneUtil;

/**
 * Dials the number when its entry (the first) is picked; the other entry cancels.
 */
class PhoneDialogCallback implements DialogInterface.OnClickListener {
    final Context context;
    final String phone;

    PhoneDialogCallback(Context context, String phone) {
        this.context = context;
        this.phone = phone;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            PhoneUtil.callPhoneDial(context, phone);
        }
    }
}
