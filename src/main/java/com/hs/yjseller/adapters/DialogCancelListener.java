/*
 * Dialog button handler whose click leaves the adapter and the cart items untouched.
 */
package com.hs.yjseller.adapters;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final FragmentShopCarAdapter adapter;

    DialogCancelListener(FragmentShopCarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
