/*
 * Turns a pick in a contact dialog into a phone dial, using the entry's index in the same contact
 * list that the dialog shows.
 */
package com.hs.yjseller.ordermanager.buys;

import android.content.Context;
import java.util.List;
import com.hs.yjseller.entities.ContactInfoDetail;
import com.hs.yjseller.utils.NewIosAlertDialog;
import com.hs.yjseller.utils.PhoneUtil;
import com.hs.yjseller.utils.Util;

/**
 * Dials the picked contact number; a blank number is ignored.
 */
class ContactPhoneClickListener implements NewIosAlertDialog.onBtnClick {
    final Context context;
    final List<ContactInfoDetail> contacts;

    ContactPhoneClickListener(Context context, List<ContactInfoDetail> contacts) {
        this.context = context;
        this.contacts = contacts;
    }

    public void onClick(int which) {
        // Indexes below zero or past the end of the list, and contacts whose phone is empty, do
        // nothing; for example, which 2 on a two-entry list is skipped.
        if (which >= 0 && which < contacts.size() && !Util.isEmpty(contacts.get(which).getPhone())) {
            PhoneUtil.callPhoneDial(context, contacts.get(which).getPhone());
        }
    }
}
