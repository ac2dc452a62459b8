/*
 * Acts on the four-item dialog for the customer's head picture, using the activity's current
 * shopUserObject at click time; each index maps to one action, and any other index does nothing.
 */
package com.hs.yjseller.customermanager;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.hs.yjseller.utils.ClipBoardUtil;
import com.hs.yjseller.utils.PhoneUtil;
import com.hs.yjseller.utils.ToastUtil;

/**
 * Items: view the head picture, send an SMS, copy the mobile, call the customer.
 */
class HeadImgDialogListener implements DialogInterface.OnClickListener {
    final CustomerDetailActivity activity;

    HeadImgDialogListener(CustomerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                // The head image URL is handed to whichever app handles viewing it.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.shopUserObject.getHead_img())));
                break;
            case 1:
                // The sms: scheme makes ACTION_VIEW open a messaging app addressed to the
                // customer's mobile.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + activity.shopUserObject.getMobile())));
                break;
            case 2:
                ClipBoardUtil.copy(activity.shopUserObject.getMobile(), activity);
                ToastUtil.showCenterForBusiness(activity, "复制成功");
                break;
            case 3:
                PhoneUtil.callPhoneDial(activity, activity.shopUserObject.getMobile());
                break;
        }
    }
}
