package com.hs.yjseller.home.adapter;

import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.MenuViewHolder;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.MultiExpandView.GoodSort;

/**
 * The home menu row: a category or sort pick is kept for the goods cards, and a style pick
 * rebinds the cards in that style.
 */
class BuyerSortChangeListener implements MenuViewHolder.OnSortChangeListener {
    final BuyerAdapter adapter;

    BuyerSortChangeListener(BuyerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSortChange(MaterialInfo materialInfo, GoodSort sort) {
        if (materialInfo != null) {
            adapter.categoryIds = materialInfo.getExtInfo();
        }
        if (sort != null) {
            adapter.curSort = sort;
        }
    }

    @Override
    public void onStyleChange(String field) {
        if (!Util.isEmpty(field)) {
            adapter.exhibit = field;
            adapter.notifyDataSetChanged();
        }
    }
}
