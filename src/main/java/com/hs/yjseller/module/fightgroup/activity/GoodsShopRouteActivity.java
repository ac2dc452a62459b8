package com.hs.yjseller.module.fightgroup.activity;

import android.os.Bundle;

import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.common.Constants;
import com.hs.yjseller.shopmamager.index.ShopHomeActivity;
import com.hs.yjseller.shopmamager.index.ShopIndexActivity;

/**
 * Routes from a goods detail to the goods' shop: a wp shop opens its shop home, a plain shop its
 * shop index, both by aid.
 */
public class GoodsShopRouteActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String aid = getIntent().getStringExtra(Constants.AID);
        if (getIntent().getBooleanExtra(Constants.IS_WP, false)) {
            ShopHomeActivity.startActivity(this, aid);
        } else {
            ShopIndexActivity.startActivity(this, aid);
        }
        finish();
    }
}
