/*
 * Opens the buyer order detail screen from a chat row. The row's tag must be a Map whose "orderNo"
 * and "orderSellerShopId" values are read as Strings; a row without a tag ignores the tap.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.ordermanager.buys.BuyerOrderInfoDetailActivity;

import java.util.Map;

class BuyerOrderClickListener implements View.OnClickListener {
    final EaseChatAdapter adapter;

    BuyerOrderClickListener(EaseChatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Map orderMap = (Map) v.getTag();
        if (orderMap == null)
            return;
        BuyerOrderInfoDetailActivity.startActivity(adapter.context, (String) orderMap.get("orderNo"), (String) orderMap.get("orderSellerShopId"));
    }
}
