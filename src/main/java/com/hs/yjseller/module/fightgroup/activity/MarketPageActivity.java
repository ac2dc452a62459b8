package com.hs.yjseller.module.fightgroup.activity;

import android.os.Bundle;

import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.common.IConstants;
import com.hs.yjseller.shopmamager.index.ShopHomeActivity;
import com.hs.yjseller.utils.Util;
import com.wellatra.library.groups.uikit.model.motion.segue.Segue;

/**
 * The market page of a shop: opens the shop home of the aid carried in the segue's params, or of
 * its shop id when a plain goods detail carries no aid.
 */
public class MarketPageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Segue segue = (Segue) getIntent().getSerializableExtra(IConstants.SEGUE);
        if (segue != null && segue.getParams() != null) {
            String aid = segue.getParams().getAid();
            ShopHomeActivity.startActivity(this, Util.isEmpty(aid) ? segue.getParams().getShop_id() : aid);
        }
        finish();
    }
}
