/*
 * Turns a tap on send into the picker's result. The selected-goods map's values are copied into a
 * new ArrayList, which goes into an Intent under EXTRA_SELECTED_GOODS_LIST_KEY with RESULT_OK
 * before the picker finishes.
 */
package com.hs.yjseller.easemob;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.hs.yjseller.entities.MarketProduct;

import java.util.ArrayList;

/** Send: returns the picked goods to the chat; with nothing picked the tap does nothing. */
class SendTextClickListener implements View.OnClickListener {
    final IMSupplierSelectGoodsActivity activity;

    SendTextClickListener(IMSupplierSelectGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.getSelectedArrayGoodsMap().isEmpty()) {
            return;
        }
        // The list holds the map's values in the map's own iteration order.
        ArrayList<MarketProduct> list = new ArrayList<MarketProduct>(activity.getSelectedArrayGoodsMap().values());
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra(IMSupplierSelectGoodsActivity.EXTRA_SELECTED_GOODS_LIST_KEY, list));
        activity.finish();
    }
}
