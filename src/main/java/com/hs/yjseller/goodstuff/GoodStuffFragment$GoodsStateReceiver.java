/*
 * Keeps the goods list in step with product changes broadcast elsewhere in the app. On a delete or
 * shelf-state broadcast carrying a product with a non-empty id, it walks the list adapter's pages
 * in order and takes the first product with the same id. It then updates that product's fields for
 * the action and asks the adapter to redraw.
 */
package com.hs.yjseller.goodstuff;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.HeaderViewListAdapter;

import com.hs.yjseller.adapters.GoodStuffListAdapter;
import com.hs.yjseller.entities.GoodStuffPage;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.utils.Util;

import java.util.Iterator;

public class GoodStuffFragment$GoodsStateReceiver extends BroadcastReceiver {
    final GoodStuffFragment fragment;

    public GoodStuffFragment$GoodsStateReceiver(GoodStuffFragment goodStuffFragment) {
        this.fragment = goodStuffFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            MarketProduct marketProduct = (MarketProduct) intent.getSerializableExtra("marketProduct");
            if (marketProduct != null && !Util.isEmpty(marketProduct.getId())) {
                // The list view has a header, so its adapter is a HeaderViewListAdapter wrapping
                // the GoodStuffListAdapter.
                HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) this.fragment.goodStuffListView.getRefreshableView().getAdapter();
                GoodStuffListAdapter goodStuffListAdapter = (GoodStuffListAdapter) headerViewListAdapter.getWrappedAdapter();
                int count = goodStuffListAdapter.getCount();
                MarketProduct matchedProduct = null;
                for (int i = 0; i < count; i++) {
                    GoodStuffPage goodStuffPage = goodStuffListAdapter.getItem(i);
                    if (!(goodStuffPage == null || goodStuffPage.getMarketProductList() == null)) {
                        Iterator<MarketProduct> it = goodStuffPage.getMarketProductList().iterator();
                        while (it.hasNext()) {
                            MarketProduct product = it.next();
                            if (product.getId() != null && product.getId().equals(marketProduct.getId())) {
                                matchedProduct = product;
                                break;
                            }
                        }
                    }
                    // Searching stops at the first match, so a product listed twice has only its
                    // first copy updated.
                    if (matchedProduct != null) {
                        break;
                    }
                }
                if (matchedProduct != null) {
                    // Removal clears the item id and resets both status fields to "0"; actions
                    // matching neither branch leave the product unchanged.
                    if ("com.hs.yjseller.market.del.goods".equals(intent.getAction())) {
                        matchedProduct.setWk_itemid(null);
                        matchedProduct.setStorage_status("0");
                        matchedProduct.setApprove_status("0");
                        goodStuffListAdapter.notifyDataSetChanged();
                    } else if ("com.hs.yjseller.market.downupshelves.goods".equals(intent.getAction())) {
                        // Shelf changes copy the sender's values: the broadcast's status fills
                        // storage_status, and its shelves value fills approve_status.
                        matchedProduct.setWk_itemid(marketProduct.getWk_itemid());
                        matchedProduct.setBuy_url(marketProduct.getBuy_url());
                        matchedProduct.setStorage_status(marketProduct.getStatus());
                        matchedProduct.setApprove_status(marketProduct.getShelves());
                        goodStuffListAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
