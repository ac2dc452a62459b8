/*
 * Keeps the products shown in the list fragment in step with product changes broadcast elsewhere.
 * It reads a MarketProduct from the "marketProduct" extra and finds the first listed product with
 * the same id across the adapter's shops. It then edits that object in place according to the
 * action and redraws the list. A broadcast with no product, an empty id, an unmatched id or
 * another action changes nothing.
 */
package com.hs.yjseller.market;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.HeaderViewListAdapter;

import com.hs.yjseller.adapters.ProsperShopAdapter;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.utils.Util;

import java.util.Iterator;

public class ProsperousPuListFragment$GoodsStateReceiver extends BroadcastReceiver {

    final ProsperousPuListFragment fragment;

    public ProsperousPuListFragment$GoodsStateReceiver(ProsperousPuListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            MarketProduct product = (MarketProduct)intent.getSerializableExtra("marketProduct");
            if (product != null && !Util.isEmpty(product.getId())) {
                // The list's adapter is expected to be a HeaderViewListAdapter wrapping a
                // ProsperShopAdapter; the shop adapter is taken from getWrappedAdapter.
                ProsperShopAdapter adp = (ProsperShopAdapter)((HeaderViewListAdapter)this.fragment.proPuListView.getRefreshableView().getAdapter()).getWrappedAdapter();
                MarketProduct matchGoods = null;
                int count = adp.getCount();
                int i = 0;

                // find the first listed product with the same id as the broadcast one
                while (i < count && matchGoods == null) {
                    Shop shop = adp.getItem(i);
                    if (shop != null && shop.getMarketProductList() != null) {
                        Iterator<MarketProduct> iterator = shop.getMarketProductList().iterator();
                        while (iterator.hasNext()) {
                            MarketProduct pro = iterator.next();
                            if (pro.getId() != null && pro.getId().equals(product.getId())) {
                                matchGoods = pro;
                                // break leaves only the inner loop; the outer loop then stops
                                // because matchGoods is no longer null.
                                break;
                            }
                        }
                    }
                    i++;
                }

                if (matchGoods != null) {
                    if ("com.hs.yjseller.market.del.goods".equals(intent.getAction())) {
                        // A delete resets the listed item: its item id is cleared and both the
                        // storage and approve statuses become "0".
                        matchGoods.setWk_itemid(null);
                        matchGoods.setStorage_status("0");
                        matchGoods.setApprove_status("0");
                        adp.notifyDataSetChanged();
                    } else if ("com.hs.yjseller.market.downupshelves.goods".equals(intent.getAction())) {
                        // A shelf change copies the item id and buy url from the broadcast
                        // product; its status becomes the storage status and its shelves value
                        // becomes the approve status.
                        matchGoods.setWk_itemid(product.getWk_itemid());
                        matchGoods.setBuy_url(product.getBuy_url());
                        matchGoods.setStorage_status(product.getStatus());
                        matchGoods.setApprove_status(product.getShelves());
                        adp.notifyDataSetChanged();
                    }
                }
            }
        }

    }
}
