package com.hs.yjseller.shopmamager.index;

import com.hs.yjseller.shopmamager.index.search.ShopIndexSearchV4Activity;

/**
 * All goods of a shop (intent extra "aid"): the shop's goods search opened straight on its results.
 */
public class ShopAllProductActivity extends ShopIndexSearchV4Activity {
    @Override
    protected void initExtra() {
        super.initExtra();
        aId = getIntent().getStringExtra("aid");
    }

    @Override
    protected boolean isShowHistoryFirst() {
        return false;
    }
}
