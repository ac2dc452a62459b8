/*
 * Empties the et_shopkey field of ShopKeyActivity when the bound view is tapped. Nothing is saved
 * or confirmed.
 */
package com.hs.yjseller.icenter.settings;

import android.view.View;

class ShopKeyClearClickListener implements View.OnClickListener {

    final ShopKeyActivity activity;

    ShopKeyClearClickListener(ShopKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.et_shopkey.setText("");
    }
}
