/*
 * Keeps a goods list in step with product broadcasts for either GoodsManagerActivity or
 * ShopManagerActivity, depending on which constructor built it. Each path finds the listed item
 * whose wk_itemid matches the broadcast product. A delete removes the item and re-requests the
 * counts, a shelf change removes it only when it left the current tab, and an edit copies its
 * title, image and sku. The refresh action is checked explicitly only on the GoodsManagerActivity
 * path, where it reloads the list from the top.
 */
package com.hs.yjseller.shopmamager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hs.yjseller.adapters.ShopManagerGoodsAdapter;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.market.receiver.GoodsReceiverUtil;
import com.hs.yjseller.utils.Util;

public class GoodsStateReceiver extends BroadcastReceiver {
    /**
     * Exactly one of these two is non-null, set by the constructor used, and onReceive branches on
     * shopManagerActivity.
     */
    final GoodsManagerActivity activity;
    final ShopManagerActivity shopManagerActivity;

    public GoodsStateReceiver(GoodsManagerActivity activity) {
        super();
        this.activity = activity;
        this.shopManagerActivity = null;
    }

    public GoodsStateReceiver(ShopManagerActivity activity)
    {
        this.activity = null;
        this.shopManagerActivity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (shopManagerActivity != null) {
            onReceive(shopManagerActivity, context, intent);
            return;
        }
        if (intent != null && GoodsReceiverUtil.REFRESH_GOODS_ACTION.equals(intent.getAction())) {
            activity.pullToRefreshListView.setTopRefreshing();
            return;
        }
        if (intent != null) {
            MarketProduct marketProduct = null;
            // A failure while reading the extra leaves marketProduct null, so the broadcast is
            // ignored.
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
                    // Reset each pass so that a non-null value after the loop means a match; a
                    // product with an empty wk_itemid never matches.
                    marketProduct2 = null;
                }
                if (marketProduct2 != null) {
                    if ("com.hs.yjseller.market.del.goods".equals(intent.getAction())) {
                        activity.requestCount();
                        adapter.getDataList().remove(marketProduct2);
                        adapter.notifyDataSetChanged();
                    } else if ("com.hs.yjseller.market.downupshelves.goods".equals(intent.getAction())) {
                        activity.requestCount();
                        // On the shelves tab, a shelves value of "0" removes the row and "1" keeps
                        // it; the other tab does the reverse.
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
                    // An unlisted item whose shelf state changed may now belong to this tab, so
                    // the list reloads from the top.
                    if ("com.hs.yjseller.market.downupshelves.goods".equals(intent.getAction())) {
                        activity.pullToRefreshListView.setTopRefreshing();
                    }
                }
            }
        }
    }

    /**
     * Handles the same three actions for ShopManagerActivity. Unlike the other path, reading the
     * extra here is not wrapped in a try block.
     */
    private void onReceive(ShopManagerActivity activity, Context context, Intent intent) {
        if (intent == null)
            return;
        MarketProduct product = (MarketProduct) intent.getSerializableExtra("marketProduct");
        if (product == null)
            return;
        ShopManagerGoodsAdapter shopManagerListViewAdapter = (ShopManagerGoodsAdapter) activity.pullToRefreshListView.getRefreshableView().getBaseAdapter();

        int cnt = shopManagerListViewAdapter.getCount();
        // Items are matched by wk_itemid. marketProduct is reset each pass, so after the loop null
        // means no match.
        MarketProduct marketProduct = null;
        for (int simpleIndex = 0; simpleIndex < cnt; simpleIndex++)
        {
            marketProduct = shopManagerListViewAdapter.getItem(simpleIndex);
            if (marketProduct != null && !Util.isEmpty(product.getWk_itemid())
                    && product.getWk_itemid().equals(marketProduct.getWk_itemid()))
            {
                break;
            }
            marketProduct = null;
        }
        // An unlisted item whose shelf state changed may now belong to this tab, so the list
        // reloads from the top. Other actions for unlisted items are ignored.
        if(marketProduct == null) {
            if ("com.hs.yjseller.market.downupshelves.goods".equals(intent.getAction())) {
                activity.pullToRefreshListView.setTopRefreshing();
            }
            return;
        }

        if ("com.hs.yjseller.market.del.goods".equals(intent.getAction()))
        {
            // Counts are re-fetched from the server rather than adjusted locally.
            activity.requestCount();
            shopManagerListViewAdapter.getDataList().remove(marketProduct);
            shopManagerListViewAdapter.notifyDataSetChanged();
            return;
        }
        if ("com.hs.yjseller.market.downupshelves.goods".equals(intent.getAction()))
        {
            activity.requestCount();
            // The item is removed only when it left the current tab: unshelved ("0") on the
            // shelves tab, or shelved ("1") on the other tab.
            if (activity.isShelves)
            {
                if ("0".equals(product.getShelves()))
                {
                    shopManagerListViewAdapter.getDataList().remove(marketProduct);
                    shopManagerListViewAdapter.notifyDataSetChanged();
                }

            } else
            {
                if ("1".equals(product.getShelves()))
                {
                    shopManagerListViewAdapter.getDataList().remove(marketProduct);
                    shopManagerListViewAdapter.notifyDataSetChanged();
                }
            }
            return;
        }
        if ("com.hs.yjseller.market.edit.goods".equals(intent.getAction()))
        {
            // Only title, index image and sku are copied from the edited product.
            marketProduct.setTitle(product.getTitle());
            marketProduct.setIndex_image(product.getIndex_image());
            marketProduct.setSku(product.getSku());
            shopManagerListViewAdapter.notifyDataSetChanged();

        }
    }
}
