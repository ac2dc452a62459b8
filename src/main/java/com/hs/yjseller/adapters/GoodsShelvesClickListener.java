/*
 * Click handler for a goods row's shelves control. It first asks the adapter to change the bound
 * product's shelf state. It then walks every category's product list and flips the status of other
 * entries that carry the same product id, so copies of one item listed under several categories
 * change together.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.CategoryInfo;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.utils.Util;

import java.util.List;

class GoodsShelvesClickListener implements View.OnClickListener {
    private MarketProduct product;
    private PersonHomeCategoryGoodsViewHolder holder;
    final PersonHomeCategoryGoodsAdapter adapter;

    GoodsShelvesClickListener(PersonHomeCategoryGoodsAdapter adapter){
        this.adapter = adapter;
    }

    /**
     * Called when the row is bound; until both holder and product are set, a click does nothing.
     */
    public void bind(PersonHomeCategoryGoodsViewHolder holder, MarketProduct product){
        this.holder = holder;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        if (this.holder != null && this.product != null) {
            // The adapter handles the clicked product itself; the loop below only touches the
            // other entries with its id.
            this.adapter.goodsShelves(product, this.holder);
            //1.- 查数据， (For循环=》 )判断相同商品id的不同商品信息
            List<CategoryInfo> categoryInfos = this.adapter.dataList;
            for (CategoryInfo categoryInfo : categoryInfos) {
                List<MarketProduct> marketProducts = categoryInfo.getMarketProducts();
                for (MarketProduct _marketProduct : marketProducts) {
                    // Entries with an empty id on either side are skipped, so they never count as
                    // a match.
                    if (!Util.isEmpty(product.getId()) && !Util.isEmpty(_marketProduct.getId())) {
                        if (product.getId().equals(_marketProduct.getId())) {
                            if (!product.equals(_marketProduct)) {//排除本条数据
                                // A copy that is both agent and shelved becomes not shelved; any
                                // other copy is set to both agent and shelved.
                                if (_marketProduct.isAgentStatus() && _marketProduct.isShelvesStatus()) {
                                    _marketProduct.setNoShelvesStatus();//剩几条变成 下架中
                                } else {
                                    _marketProduct.setAgentStatus();//未开始变成 上架中
                                    _marketProduct.setShelvesStatus();
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
