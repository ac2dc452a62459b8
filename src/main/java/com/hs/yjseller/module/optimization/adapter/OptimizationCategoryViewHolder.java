/*
 * Row holder for the category adapter, keeping the row's goods view so binding need not look it up
 * again.
 */
package com.hs.yjseller.module.optimization.adapter;

import com.hs.yjseller.view.UIComponent.VerticalGoodsInfoView;

class OptimizationCategoryViewHolder {
    final OptimizationCategoryAdapter adapter;
    VerticalGoodsInfoView goodsView;

    OptimizationCategoryViewHolder(OptimizationCategoryAdapter adapter) {
        this.adapter = adapter;
    }
}
