package com.hs.yjseller.module.fightgroup.activity;

import android.os.Bundle;

import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.common.Constants;
import com.hs.yjseller.shopmamager.index.ShopHomeActivity;
import com.hs.yjseller.shopmamager.index.ShopIndexActivity;

/**
 * Routes from a goods detail to the goods' shop: a wp shop opens its shop home by aid, a plain shop
 * its shop index by its shop id (a plain goods detail has no aid).
 */
public class GoodsShopRouteActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra(Constants.IS_WP, false)) {
            ShopHomeActivity.startActivity(this, getIntent().getStringExtra(Constants.AID));
        } else {
            ShopIndexActivity.startActivity(this, getIntent().getStringExtra(Constants.SHOP_ID));
        }
        finish();
    }
}
