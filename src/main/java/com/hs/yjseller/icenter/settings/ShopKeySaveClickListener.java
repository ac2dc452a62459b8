/*
 * On tap, calls doSaveAlert on ShopKeyActivity only when et_shopkey holds text. An empty field
 * makes the tap a no-op.
 */
package com.hs.yjseller.icenter.settings;

import android.view.View;

class ShopKeySaveClickListener implements View.OnClickListener {

    final ShopKeyActivity activity;

    ShopKeySaveClickListener(ShopKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.et_shopkey.getText().toString().length() > 0) {
            activity.doSaveAlert();
        }
    }
}
