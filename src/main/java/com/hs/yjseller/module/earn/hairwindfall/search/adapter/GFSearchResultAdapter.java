package com.hs.yjseller.module.earn.hairwindfall.search.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.module.search.AbstractSearchResultFragment;
import com.hs.yjseller.shopmamager.index.search.adapter.ShopIndexSearchGoodsAdapter;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.UIComponent.HorizontalGoodsInfoView;

/**
 * Goods found by the earn search. Rows are those of the shop search; in the list style, a result
 * sorted by praise (sort index 14) or by shop credit (6) shows that value over the picture.
 */
public class GFSearchResultAdapter extends ShopIndexSearchGoodsAdapter {
    private static final String MASK_BG_COLOR = "#7f000000";
    private int sortIndex;

    public GFSearchResultAdapter(AbstractSearchResultFragment fragment) {
        super(fragment);
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        if (getItemViewType(position) == 1) {
            HorizontalGoodsInfoView row = (HorizontalGoodsInfoView) view.findViewById(R.id.index_search_goods_and_activity);
            MarketProduct product = dataList.get(position);
            if (sortIndex == 14) {
                row.setMaskInfo(MASK_BG_COLOR, "好评率 " + (Util.isEmpty(product.getGoodOpinionRate()) ? "0%"
                        : (int) (Float.parseFloat(product.getGoodOpinionRate()) * 100) + "%"));
            } else if (sortIndex == 6) {
                row.setMaskInfo(MASK_BG_COLOR, "店铺评分 " + product.getShopScore());
            } else {
                row.setMaskInfo(null, null);
            }
        }
        return view;
    }
}
