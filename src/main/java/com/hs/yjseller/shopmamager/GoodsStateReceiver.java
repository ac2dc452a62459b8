package com.hs.yjseller.shopmamager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hs.yjseller.adapters.ShopManagerGoodsAdapter;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.utils.Util;

public class GoodsStateReceiver extends BroadcastReceiver {
    final GoodsManagerActivity activity;

    public GoodsStateReceiver(GoodsManagerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            MarketProduct marketProduct = null;
            try {
                marketProduct = (MarketProduct) intent.getSerializableExtra("marketProduct");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (marketProduct != null) {
                ShopManagerGoodsAdapter adapter = (ShopManagerGoodsAdapter) activity.pullToRefreshListView
                        .getRefreshableView().getBaseAdapter();
                int count = adapter.getCount();
                // find the listed product with the same wk_itemid
                MarketProduct marketProduct2 = null;
                for (int i = 0; i < count; i++) {
                    marketProduct2 = adapter.getItem(i);
                    if (marketProduct2 != null && !Util.isEmpty(marketProduct.getWk_itemid())
                            && marketProduct.getWk_itemid().equals(marketProduct2.getWk_itemid())) {
                        break;
                    }
                    marketProduct2 = null;
                }
                if (marketProduct2 != null) {
                    if ("com.hs.yjseller.market.del.goods".equals(intent.getAction())) {
                        activity.requestCount();
                        adapter.getDataList().remove(marketProduct2);
                        adapter.notifyDataSetChanged();
                    } else if ("com.hs.yjseller.market.downupshelves.goods".equals(intent.getAction())) {
                        activity.requestCount();
                        if (activity.isShelves) {
                            if ("0".equals(marketProduct.getShelves())) {
                                adapter.getDataList().remove(marketProduct2);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            if ("1".equals(marketProduct.getShelves())) {
                                adapter.getDataList().remove(marketProduct2);
                                adapter.notifyDataSetChanged();
                            }

                        }
                    } else if ("com.hs.yjseller.market.edit.goods".equals(intent.getAction())) {
                        marketProduct2.setTitle(marketProduct.getTitle());
                        marketProduct2.setIndex_image(marketProduct.getIndex_image());
                        marketProduct2.setSku(marketProduct.getSku());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    if ("com.hs.yjseller.market.downupshelves.goods".equals(intent.getAction())) {
                        activity.pullToRefreshListView.setTopRefreshing();
                    }
                }
            }
        }
    }
}
