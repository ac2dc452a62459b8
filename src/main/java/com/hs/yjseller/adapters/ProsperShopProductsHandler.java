/*
 * Fills in the product thumbnails of one shop row when that shop's goods list arrives. The reply's
 * list is copied and padded with empty MarketProduct placeholders up to three entries. The result
 * is stored on the shop and handed, with the row's layout and position, to the adapter's
 * showProductImg.
 */
package com.hs.yjseller.adapters;

import android.widget.LinearLayout;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;

import java.util.ArrayList;

class ProsperShopProductsHandler extends GsonHttpResponseHandler {
    final int position;
    final ProsperShopAdapter adapter;
    final Shop shop;
    final LinearLayout layout;

    ProsperShopProductsHandler(ProsperShopAdapter adapter, Object tag, Class type, Shop shop, LinearLayout layout, int position) {
        super(tag, type);
        this.adapter = adapter;
        this.shop = shop;
        this.layout = layout;
        this.position = position;
    }

    @Override
    public void onSuccess(Object tag, Object response) {
        // only apply the result if it belongs to this shop
        if (this.shop == tag) {
            ResponseObj responseObj = (ResponseObj)response;
            ArrayList list = new ArrayList();
            if (responseObj.getGoods_lists() != null) {
                list.addAll(responseObj.getGoods_lists());
            }

            // pad with empty products so there are always three slots
            if (list.size() < 3) {
                int size = list.size();

                for(int i = 0; i < 3 - size; ++i) {
                    list.add(new MarketProduct());
                }
            }

            this.shop.setMarketProductList(list);
            this.adapter.showProductImg(this.layout, this.shop.getMarketProductList(), this.position);
        }

    }
}
