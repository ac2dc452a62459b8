/*
 * The same array backs the dialog's items, so 'which' indexes straight into phones.
 */
package com.hs.yjseller.market;

import android.content.DialogInterface;

import com.hs.yjseller.utils.PhoneUtil;
import com.hs.yjseller.utils.Util;

/**
 * Dials the picked number (the last item is "取消"); every choice ends the screen.
 */
class PhoneListClickListener implements DialogInterface.OnClickListener {
    final ConsultTransitActivity activity;
    final String[] phones;

    PhoneListClickListener(ConsultTransitActivity activity, String[] phones) {
        this.activity = activity;
        this.phones = phones;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The last index is the cancel entry, and empty numbers are skipped; with {"a","b","取消"},
        // only a which of 0 or 1 dials.
        if (which < phones.length - 1 && !Util.isEmpty(phones[which])) {
            PhoneUtil.callPhoneDial(activity, phones[which]);
        }
        dialog.dismiss();
        activity.finish();
    }
}
