/*
 * Forwards a tap on a grid item's add-to-cart view to the adapter's listener, if one is set,
 * passing the view's Integer tag as the item position.
 */
package com.hs.yjseller.adapters;

import android.view.View;

class AddShopCarClickListener implements View.OnClickListener {

    final GridGoodsAdapter adapter;

    AddShopCarClickListener(GridGoodsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            int position = (Integer) v.getTag();
            adapter.listener.addShopCar(position);
        }
    }
}
