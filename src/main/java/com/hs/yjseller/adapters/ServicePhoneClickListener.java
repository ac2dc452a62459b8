/*
 * Dials the customer service number the user picks in the phone list dialog, looking the entry up
 * by index in the adapter's button array.
 */
package com.hs.yjseller.adapters;

import com.hs.yjseller.entities.ContactInfoDetail;
import com.hs.yjseller.utils.NewIosAlertDialog;
import com.hs.yjseller.utils.PhoneUtil;
import com.hs.yjseller.utils.Util;

// 客服电话点击事件
class ServicePhoneClickListener implements NewIosAlertDialog.onBtnClick {
    private final ServicePhoneRunnable parent;

    ServicePhoneClickListener(ServicePhoneRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(int position) {
        // A negative position makes no call, and an entry with an empty phone is also skipped.
        if (position >= 0) {
            ContactInfoDetail detail = parent.adapter.btnArray.get(position);
            String selectedphone = detail.getPhone();
            if (Util.isEmpty(selectedphone) == false) {
                PhoneUtil.callPhoneDial(parent.adapter.context, selectedphone);
            }
        }
    }
}
