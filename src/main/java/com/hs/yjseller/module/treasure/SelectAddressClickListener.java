/*
 * Opens the address chooser from the order form. startActivityFromOrderListPage receives the
 * FillIndOrderActivity as its starting activity, followed by null and 1000.
 */
package com.hs.yjseller.module.treasure;

import android.view.View;

import com.hs.yjseller.icenter.address.ChooseAddressActivity;

class SelectAddressClickListener implements View.OnClickListener {
    final FillIndOrderActivity activity;

    SelectAddressClickListener(FillIndOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // No address has been chosen on this screen yet.
        ChooseAddressActivity.startActivityFromOrderListPage(activity, null, 1000);
    }
}
