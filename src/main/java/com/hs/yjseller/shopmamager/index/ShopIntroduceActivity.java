/*
 * Shows a shop's introduction screen. It is started with the shop id in the "aid" extra. onCreate
 * requests the shop detail under a fixed task id, and refreshUI fills the logo, name, score,
 * place, phone and description when that task answers. The top-left view only closes the screen.
 */
package com.hs.yjseller.shopmamager.index;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.httpclient.FoundRestUsage;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.MathUtil;

/**
 * A shop's introduction (from the shop page's logo): logo, name, score, place, contact phone and
 * the seller's own description.
 */
public class ShopIntroduceActivity extends BaseActivity {
    /**
     * Tags the detail request so refreshUI can tell its answer apart from other tasks reported to
     * this activity.
     */
    private static final int SHOP_DETAIL_TASK_ID = 1001;

    public static void startActivity(Context context, String aid) {
        context.startActivity(new Intent(context, ShopIntroduceActivity.class).putExtra("aid", aid));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_introduce);
        ((TextView) findViewById(R.id.top_title)).setText("店铺介绍");
        // The activity handles the back click itself, in onClick.
        findViewById(R.id.top_left).setOnClickListener(this);
        // The aid extra is passed straight to the request; a missing extra arrives as null.
        FoundRestUsage.shopDetail(SHOP_DETAIL_TASK_ID, getIdentification(), this, getIntent().getStringExtra("aid"));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.top_left) {
            finish();
        }
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        // A failed answer, or one without an object, leaves every view as it was laid out.
        if (taskId == SHOP_DETAIL_TASK_ID && msg.getIsSuccess() && msg.getObj() != null) {
            // The cast relies on the detail task always answering with a Shop.
            Shop shop = (Shop) msg.getObj();
            ImageLoaderUtil.display(this, shop.getLogo(), (ImageView) findViewById(R.id.shop_intro_logo));
            ((TextView) findViewById(R.id.shop_intro_name)).setText(shop.getName());
            ((TextView) findViewById(R.id.shop_intro_score)).setText("评分" + MathUtil.with1DEC(shop.getShopScore()));
            ((TextView) findViewById(R.id.shop_intro_place)).setText(shop.getProvince() == null ? "" : shop.getProvince() + " " + (shop.getCity() == null ? "" : shop.getCity()));
            ((TextView) findViewById(R.id.shop_intro_phone)).setText(shop.getContact_phone());
            ((TextView) findViewById(R.id.shop_intro_desc)).setText(shop.getPersonal_desc());
        }
    }
}
