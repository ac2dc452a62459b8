/*
 * Opens the home page of the clicked shop and logs a shop-list tap with the shop id and the
 * adapter's label. setPosition must be called for the row before a click, though the
 * package-visible position field can also be set directly.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.shopmamager.index.ShopHomeActivity;

class ShopV3ClickListener implements View.OnClickListener {

    final ProsperShopV3Adapter adapter;
    int position;

    ShopV3ClickListener(ProsperShopV3Adapter adapter) {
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
        final Shop shop = adapter.dataList.get(position);
        ShopHomeActivity.startActivity(adapter.context, shop.getId());
        IStatistics.getInstance(adapter.context).pageStatisticWithShopListTap(shop.getId(),
                adapter.label);
    }
}
