/*
 * On click, removes the product at the set position from CategoryGoodsAdapter's data list and
 * refreshes the list. If the adapter's context implements CategoryGoodsAdapter$OnButtonClick, it
 * then reports the adapter's currentAction with the removed product.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.MarketProduct;

/**
 * 商品列表移除监听器
 */
class CategoryGoodsRemoveListener implements View.OnClickListener {
    final CategoryGoodsAdapter adapter;
    private int position;

    CategoryGoodsRemoveListener(CategoryGoodsAdapter adapter){
        this.adapter = adapter;
    }

    /**
     * Must be updated each time the row is rebound, because the click reads the item at this
     * position.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        MarketProduct product = adapter.getItem(position);
        if(product != null){
            adapter.getDataList().remove(product);
            adapter.notifyDataSetChanged();
            if (adapter.context instanceof CategoryGoodsAdapter$OnButtonClick &&
                    adapter.context != null) {
                ((CategoryGoodsAdapter$OnButtonClick) adapter.context).onBtnClicked(adapter.currentAction,
                        product);
            }
        }
    }
}
