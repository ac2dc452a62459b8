/*
 * Handles the two-item address dialog on the customer detail page, reading the address and mobile
 * from the activity's current shopUserObject at click time.
 */
package com.hs.yjseller.customermanager;

import android.content.DialogInterface;

import com.hs.yjseller.utils.ClipBoardUtil;
import com.hs.yjseller.utils.PhoneUtil;
import com.hs.yjseller.utils.ToastUtil;

/**
 * Item 0 copies the address, item 1 dials the customer.
 */
class AddressDialogListener implements DialogInterface.OnClickListener {
    final CustomerDetailActivity activity;

    AddressDialogListener(CustomerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // Copies to the clipboard, then confirms with a centred toast; any index other than 0
            // or 1 does nothing.
            case 0:
                ClipBoardUtil.copy(activity.shopUserObject.getAddress(), activity);
                ToastUtil.showCenterForBusiness(activity, "复制成功");
                break;
            case 1:
                PhoneUtil.callPhoneDial(activity, activity.shopUserObject.getMobile());
                break;
        }
    }
}
