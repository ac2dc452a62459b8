/*
 * Opens the shop whose id is the tapped view's int tag, then logs a "storename" tap on the "cart"
 * page.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.istatistics.IStatistics;

class ShopNameClickListener implements View.OnClickListener {
    final FragmentShopCarAdapter adapter;

    ShopNameClickListener(FragmentShopCarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int shopId = (int) v.getTag();
        adapter.gotoShop(shopId);
        IStatistics.getInstance(adapter.context).pageStatistic("cart", "storename", "tap");
    }
}
