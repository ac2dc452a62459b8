package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.market.BusinessShopActivity;

/**
 * Opens the shop page for the row at the stored position. setPosition must be called before a
 * click, since position defaults to 0.
 */
class ShopClickListener2 implements View.OnClickListener {

    final ProsperShopAdapter adapter;
    int position;

    ShopClickListener2(ProsperShopAdapter adapter) {
        this.adapter = adapter;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * <p/>
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // The position is read at click time and must still index adapter.dataList. Items must be
        // Shop, or the cast throws.
        Shop shop = adapter.dataList.get(position);
        BusinessShopActivity.startActivity(adapter.context, shop.getId());
    }
}
