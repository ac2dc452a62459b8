/*
 * Toggles the clicked product in the adapter's selected map, which is keyed by wk item id. It then
 * refreshes the list and, when a checkbox callback is set, reports the new selection size to it.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.MarketProduct;

class SelectedProductClickListener implements View.OnClickListener {

    final SelectedProductAdapter adapter;
    private int position;

    SelectedProductClickListener(SelectedProductAdapter adapter) {
        this.adapter = adapter;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        MarketProduct marketProduct = adapter.dataList.get(position);
        // Keying by wk item id means rows that share an id share one entry, so clicking either of
        // them removes the other's selection too.
        if (adapter.selectedMap.containsKey(marketProduct.getWk_itemid())) {
            adapter.selectedMap.remove(marketProduct.getWk_itemid());
        } else {
            adapter.selectedMap.put(marketProduct.getWk_itemid(), marketProduct);
        }
        adapter.notifyDataSetChanged();
        if (adapter.onCheckBoxCLicker != null) {
            adapter.onCheckBoxCLicker.selectedCount(adapter.selectedMap.size());
        }
    }
}
