/*
 * Toggles the checked flag of the cart entry at the view's tag index. It then updates the
 * shop-level checks, refreshes the list, recomputes checkbox state and price, and recalculates
 * promotions for that entry alone.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.shopmamager.shopcar.CarStatusMap;

import java.util.ArrayList;

class ShopCarCheckClickListener implements View.OnClickListener {
    final FragmentShopCarAdapter adapter;

    ShopCarCheckClickListener(FragmentShopCarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int index = (Integer) v.getTag();
        CarStatusMap carStatusMap = adapter.map.get(index);
        carStatusMap.node.checked = !carStatusMap.node.checked;
        adapter.setCheckByShop(carStatusMap);
        adapter.notifyDataSetChanged();
        adapter.getCheckboxStatusAndPrice();
        // calcPromotion takes a list, so the single changed entry is wrapped in a one-element
        // list.
        ArrayList<CarStatusMap> maps = new ArrayList<>();
        maps.add(carStatusMap);
        adapter.calcPromotion(maps);
    }
}
