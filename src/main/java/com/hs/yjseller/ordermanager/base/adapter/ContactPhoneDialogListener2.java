/*
 * List-item click handler: item index 0 calls adapter.callOrderWpContact for the stored row. Any
 * other index does nothing, and the dialog closes in every case.
 */
package com.hs.yjseller.ordermanager.base.adapter;

import android.content.DialogInterface;

/**
 * "拨打电话" (index 0) calls the vendor; "取消" only closes.
 */
class ContactPhoneDialogListener2 implements DialogInterface.OnClickListener {
    final SellerOrderAdapter adapter;
    final int position;

    ContactPhoneDialogListener2(SellerOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Compares an item index, not a DialogInterface button constant.
        if (which == 0) {
            adapter.callOrderWpContact(position);
        }
        dialog.dismiss();
    }
}
