/*
 * Shows the shop's goods that have a commission in a pull-to-refresh list of 50 per page. It opens
 * CommissionSettingActivity for one goods or for the checked goods. The anonymous refresh listener
 * and refreshUI share mPageNum and mList: each request asks for mPageNum, and refreshUI appends a
 * non-empty page and advances it. Batch mode swaps the adapter layout and the buttons, and any OK
 * result from a launched screen leaves batch mode and reloads from the top.
 */
package com.hs.yjseller.distmgr;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.DistMgrGoodsAdapter;
import com.hs.yjseller.adapters.DistMgrGoodsAdapter$OnCheckboxClickListener;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;

/**
 * Distribution manager (shop grid entry): the shop's goods that carry a commission, page by page.
 * A row's button edits that goods' commission; batch mode checks rows and sets one rate on them;
 * "add commission" opens the goods without one (DistAddCommissionActivity).
 */
public class DistMgrActivity extends BaseActivity implements DistMgrGoodsAdapter$OnCheckboxClickListener {
    /**
     * onActivityResult handles both request codes the same way, acting on any RESULT_OK.
     */
    private static final int ACTIVITY_REQ_CODE_EDIT = 101;
    private static final int ACTIVITY_REQ_CODE_ADD = 102;
    /**
     * Tags the goods request so that refreshUI can ignore responses to other requests.
     */
    private static final int REQ_ID_GET_COMMISSION_GOODS = 1001;
    private static final int PAGE_SIZE = 50;

    private String mShopId = null;
    /**
     * The next page to request, counted from 1. It is reset on pull-down and advanced only when a
     * reply brings rows.
     */
    private int mPageNum = 1;
    private boolean bBatch = false;
    /**
     * The adapter's checked positions are indexes into this list, so it must stay in the order
     * shown.
     */
    private final ArrayList<MarketProduct> mList = new ArrayList<MarketProduct>();
    private DistMgrGoodsAdapter mAdapter = null;
    private PullToRefreshListView listview_dist_goods = null;
    private TextView tv_no_goods_bg = null;
    private TextView tv_bat = null;
    private TextView tv_add_commission = null;
    private TextView tv_check_all = null;
    private TextView tv_set_commission = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distmgr);
        mShopId = getIntent().getStringExtra("ShopId");
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.dist_mgr_title);
        tv_no_goods_bg = (TextView) findViewById(R.id.tv_no_goods_bg);
        tv_bat = (TextView) findViewById(R.id.tv_bat);
        tv_add_commission = (TextView) findViewById(R.id.tv_add_commission);
        tv_check_all = (TextView) findViewById(R.id.tv_check_all);
        tv_set_commission = (TextView) findViewById(R.id.tv_set_commission);
        tv_bat.setOnClickListener(this);
        tv_add_commission.setOnClickListener(this);
        tv_check_all.setOnClickListener(this);
        tv_set_commission.setOnClickListener(this);

        mAdapter = new DistMgrGoodsAdapter(this);
        listview_dist_goods = (PullToRefreshListView) findViewById(R.id.listview_dist_goods);
        // BOTH turns on pull-down, which reloads, and pull-up, which fetches the next page.
        listview_dist_goods.setMode(PullToRefreshBase.Mode.BOTH);
        listview_dist_goods.setAdapter(mAdapter);
        listview_dist_goods.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // The page and the list are reset before the request, so the reply fills an empty
                // list starting from page 1.
                mPageNum = 1;
                mList.clear();
                getCommissionGoods();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                // Requests mPageNum, already advanced by the last non-empty reply. After an empty
                // or failed reply it is unchanged, so pulling again repeats that page.
                getCommissionGoods();
            }
        });
        // Starts outside batch mode, which also sets the initial button texts and which buttons
        // are visible.
        setBatch(false);
        listview_dist_goods.setTopRefreshing();
    }

    /** Goods with a commission set ("1"; DistAddCommissionActivity asks for "0"). */
    private void getCommissionGoods() {
        GoodsRestUsage.getSelfGoods(REQ_ID_GET_COMMISSION_GOODS, getIdentification(), this, mShopId, "1", mPageNum + "", PAGE_SIZE + "");
    }

    private void setBatch(boolean batch) {
        bBatch = batch;
        mAdapter.setLayoutType(batch ? 1 : 0);
        tv_bat.setText(batch ? "取消" : "批量设置");
        tv_add_commission.setVisibility(batch ? View.GONE : View.VISIBLE);
        tv_check_all.setVisibility(batch ? View.VISIBLE : View.GONE);
        tv_set_commission.setVisibility(batch ? View.VISIBLE : View.GONE);
        tv_check_all.setText("全选");
        mAdapter.notifyDataSetChanged();
    }

    private void startCommissionSetting(ArrayList<MarketProduct> products, boolean single) {
        Intent intent = new Intent(this, CommissionSettingActivity.class);
        intent.putExtra("ShopId", mShopId);
        intent.putExtra("SingleSetting", single);
        intent.putExtra("Products", products);
        startActivityForResult(intent, ACTIVITY_REQ_CODE_EDIT);
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own views first; the ids below belong to this screen.
        super.onClick(v);
        if (v.getId() == R.id.tv_bat) {
            setBatch(!bBatch);
        } else if (v.getId() == R.id.tv_add_commission) {
            Intent intent = new Intent(this, DistAddCommissionActivity.class);
            intent.putExtra("shopId", mShopId);
            startActivityForResult(intent, ACTIVITY_REQ_CODE_ADD);
        } else if (v.getId() == R.id.tv_check_all) {
            // Decides by counts. With 3 rows and 2 checked, 2 < 3, so every row gets checked. With
            // all 3 checked, every row gets unchecked.
            boolean checkAll = mAdapter.getCheckedItems().size() < mAdapter.getCount();
            mAdapter.setCheck(-1, checkAll);
            tv_check_all.setText(checkAll ? "取消全选" : "全选");
            mAdapter.notifyDataSetChanged();
        } else if (v.getId() == R.id.tv_set_commission) {
            ArrayList<MarketProduct> products = new ArrayList<MarketProduct>();
            // Each checked position is looked up in mList, so the positions must still match its
            // order.
            for (Integer position : mAdapter.getCheckedItems()) {
                products.add(mList.get(position));
            }
            // When nothing is checked, a toast asks the user to pick goods and no screen opens.
            if (products.isEmpty()) {
                ToastUtil.show(this, "请选择商品");
                return;
            }
            startCommissionSetting(products, false);
        }
    }

    @Override
    public void editGoods(int position) {
        // Wraps the one goods in a list so the setting screen receives the same Products extra as
        // in batch mode.
        ArrayList<MarketProduct> item = new ArrayList<MarketProduct>();
        item.add(mList.get(position));
        startCommissionSetting(item, true);
    }

    @Override
    public void statusChange(boolean status) {
        // The label switches to uncheck-all only when this change leaves every row checked.
        // Unchecking any row sets it back to check-all.
        tv_check_all.setText(status && mAdapter.getCheckedItems().size() == mAdapter.getCount() ? "取消全选" : "全选");
    }

    @Override
    public void refreshUI(int requestCode, MSG msg) {
        super.refreshUI(requestCode, msg);
        // Ends the refresh animation for every response, including responses to other requests.
        listview_dist_goods.onRefreshComplete();
        if (requestCode != REQ_ID_GET_COMMISSION_GOODS) {
            return;
        }
        // A failed or empty reply adds nothing and leaves mPageNum as it is, but the adapter and
        // the empty-state views below are still updated.
        if (msg.getIsSuccess()) {
            ResponseObj obj = (ResponseObj) msg.getObj();
            if (obj != null && obj.getData_lists() != null && obj.getData_lists().size() > 0) {
                mList.addAll(obj.getData_lists());
                mPageNum++;
            }
        }
        mAdapter.setListAndNotifyDataSetChanged(mList);
        if (bBatch) {
            // Re-applied after new rows so the batch layout covers them. This also resets the
            // check-all label.
            setBatch(true);
        }
        // Shows either the list or the no-goods text, never both.
        listview_dist_goods.setVisibility(mList.isEmpty() ? View.GONE : View.VISIBLE);
        tv_no_goods_bg.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result, from either screen, leaves batch mode and reloads from the top. A
        // canceled return changes nothing.
        if (resultCode == RESULT_OK) {
            setBatch(false);
            listview_dist_goods.setTopRefreshing();
        }
    }
}
