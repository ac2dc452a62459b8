/*
 * Handles a pick from the phone list: dials the chosen number unless it is the cancel entry or
 * empty, then dismisses the dialog and calls showToastMsgAndFinish with null.
 */
package com.hs.yjseller.market;

import android.content.DialogInterface;

import com.hs.yjseller.utils.PhoneUtil;
import com.hs.yjseller.utils.Util;

import java.util.List;

class ConsultTransitDialogListener implements DialogInterface.OnClickListener {
    final List phones;
    final ConsultTransitCallListener parent;
    ConsultTransitDialogListener(ConsultTransitCallListener parent,List phones) {
        this.parent = parent;
        this.phones = phones;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is used as a list index, so it must fall inside the list built by
        // ConsultTransitCallListener.
        String phoneStr = (String) phones.get(which);
        // Both the cancel title and an empty string skip dialing.
        if (!"取消".equals(phoneStr) && !Util.isEmpty(phoneStr)) {
            PhoneUtil.callPhoneDial(parent.activity, phoneStr);
        }
        dialog.dismiss();
        // Runs after every pick, whether a number was dialed or not.
        parent.activity.showToastMsgAndFinish(null);
    }
}
