package com.hs.yjseller.shopmamager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hs.yjseller.adapters.ShopManagerGoodsAdapter;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.utils.Util;

/**
 * Keeps the activity's goods list in step with deletes, shelf changes and edits broadcast from
 * other screens. It must be unregistered with the activity, which onDestroy does.
 */
public class GoodsStateReceiver extends BroadcastReceiver
{
    final ShopManagerActivity activity;
    public GoodsStateReceiver(ShopManagerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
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
