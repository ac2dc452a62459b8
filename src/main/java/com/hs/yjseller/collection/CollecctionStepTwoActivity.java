/*
 * Shows the outcome of step one from the shared AddVirtualHolder: the name, the price and a grid
 * of share platforms. Each button ends the screen in its own way: finish returns 701, continue
 * returns 301, and the back button returns no result, so step one ignores it. Create opens the
 * edit screen with the goods data that step one saved. Tapping a grid item shares the collection
 * through that one platform.
 */
package com.hs.yjseller.collection;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.CollectionStepTwoGridAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.holders.AddVirtualHolder;
import com.hs.yjseller.market.AddSelfRunActivity;
import com.hs.yjseller.share_sdk.links.Link;
import com.hs.yjseller.share_sdk.qrcode.QRCode;
import com.hs.yjseller.utils.ShareUtil;
import com.hs.yjseller.utils.TextUtils;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.ExpandableHeightGridView;

import java.util.ArrayList;
import java.util.List;

public class CollecctionStepTwoActivity extends BaseActivity implements AdapterView.OnItemClickListener{

    private TextView topTitle, topLeft, topRight, name, money;
    private RelativeLayout collection_steptwo_goon, collection_steptwo_create;
    private ExpandableHeightGridView shareGrid;
    private CollectionStepTwoGridAdapter adapter;
    /**
     * The order of these names sets the order of the share grid; ShareUtil.platformList turns them
     * into Platform objects.
     */
    private static final String[] platform = new String[]{Wechat.NAME, QQ.NAME,
            SinaWeibo.NAME, ShortMessage.NAME, Link.NAME, QRCode.NAME};

    private AddVirtualHolder holder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collecction_steptwo);
        topLeft = (TextView) findViewById(R.id.fm_left);
        topTitle = (TextView) findViewById(R.id.fm_title);
        topRight = (TextView) findViewById(R.id.fm_right);
        collection_steptwo_goon = (RelativeLayout) findViewById(R.id.collection_steptwo_goon);
        collection_steptwo_create = (RelativeLayout) findViewById(R.id.collection_steptwo_create);
        shareGrid = (ExpandableHeightGridView) findViewById(R.id.collection_steptwo_share_grid);
        money = (TextView) findViewById(R.id.collection_steptwo_money);
        name = (TextView) findViewById(R.id.collection_steptwo_name);
        init();
    }

    private void init() {
        topLeft.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.user_back), null, null, null);
        topLeft.setCompoundDrawablePadding(5);
        topLeft.setText(getString(R.string.successful));
        topTitle.setText(R.string.vk_word_add_virtual);
        topRight.setText(R.string.finish);

        topLeft.setOnClickListener(this);
        topRight.setOnClickListener(this);
        collection_steptwo_goon.setOnClickListener(this);
        collection_steptwo_create.setOnClickListener(this);

        // This is the same holder instance that step one filled. The name and price are shown only
        // when they are not empty.
        holder = AddVirtualHolder.getHolder();
        if (!Util.isEmpty(holder.getName())) {
            name.setText(holder.getName());
        }
        if (!Util.isEmpty(holder.getPrice())) {
            // The price must be numeric text for Double.parseDouble; text that does not parse
            // throws NumberFormatException.
            money.setText(TextUtils.decimalFormat(Double.parseDouble(holder.getPrice())));
        }

        adapter = new CollectionStepTwoGridAdapter(this, ShareUtil.platformList(platform));
        shareGrid.setExpanded(true);
        shareGrid.setAdapter(adapter);
        shareGrid.setOnItemClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fm_left:
                // No result is set here, so step one gets the default canceled result and stays as
                // it is.
                finish();
                break;
            case R.id.fm_right:

                setResult(701);
                finish();
                break;
            case R.id.collection_steptwo_goon:
                setResult(301);
                finish();

                break;
            case R.id.collection_steptwo_create:
                // Opens the edit screen with the goods id, price, buy URL and name that step one
                // stored on the holder.
                AddSelfRunActivity.startEditActivity(this, holder.getGoods_id(), holder.getGoods_id(), holder.getPrice(),
                        holder.getBuy_url(), holder.getName());
                break;

            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<cn.sharesdk.framework.Platform> platformList = new ArrayList<>();
        Platform platform = adapter.getItem(position);
        platformList.add(platform);
        ShareUtil.shareCollection(this, platformList);
    }
}
