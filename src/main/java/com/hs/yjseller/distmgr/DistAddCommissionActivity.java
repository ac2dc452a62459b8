/*
 * Lists a shop's products page by page in a pull-to-refresh list and opens
 * CommissionSettingActivity for a single product or for every product loaded so far.
 * getNoCommissionGoods fetches pages, refreshUI appends them to mList, and the list is then pushed
 * to the adapter. The adapter calls back onModify for one row. When a setting screen returns
 * RESULT_OK, the list refreshes from the top and this screen also reports RESULT_OK to its own
 * caller.
 */
package com.hs.yjseller.distmgr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.DistMgrAddCommissionAdapter;
import com.hs.yjseller.adapters.DistMgrAddCommissionAdapter$OnModifyListener;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.view.DrawableCenterTextView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;

public class DistAddCommissionActivity extends BaseActivity implements DistMgrAddCommissionAdapter$OnModifyListener {

	private final int ACTIVITY_REQ_CODE_EDIT_GOOD = 101;
	private final int ACTIVITY_REQ_CODE_EDIT_GOOD_ALL = 102;
	private final int REQ_ID_GET_NO_COMMISSION_GOODS = 1001;

	private String mShopId = null;

	/**
	 * Next page to request. It starts at 1 and advances only when a non-empty page arrives, so an
	 * empty or failed response repeats the same page next time.
	 */
	int mPageNum = 1;

	private final int PAGE_SIZE = 50;

	private DistMgrAddCommissionAdapter mAdapter = null;

	private PullToRefreshListView list_self_goods = null;
	/**
	 * Stays null until the first non-empty page arrives; refreshUI appends every later page and
	 * never replaces the list.
	 */
	ArrayList<MarketProduct> mList = null;
	private TextView tv_no_goods_bg = null;
	private DrawableCenterTextView tv_bat= null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_distmgr_add_commission);

		mShopId = getIntent().getStringExtra("shopId");

		initTitlebar();
        initView();
	}


	private void initTitlebar() {
		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText(R.string.add_commission);
	}

    private void initView(){
        tv_no_goods_bg = (TextView)findViewById(R.id.tv_no_goods_bg);
        initListView();
        initEditPageBottomBar();
    }

	private void initListView(){

		mAdapter = new DistMgrAddCommissionAdapter(this);

		list_self_goods = (PullToRefreshListView) findViewById(R.id.listview_self_shop);
		list_self_goods.setMode(PullToRefreshBase.Mode.BOTH);
		list_self_goods.setAdapter(mAdapter);
        list_self_goods.setOnRefreshListener(new DistAddCommissionRefreshListener(this));
		list_self_goods.setTopRefreshing();
	}

    private void initEditPageBottomBar() {
        tv_bat = (DrawableCenterTextView)findViewById(R.id.tv_bat);
        tv_bat.setOnClickListener(this);
    }

    final void getNoCommissionGoods(){
        // Page number and size are sent as strings, for example page 2 of 50 as "2" and "50". The
        // reply comes back to refreshUI under REQ_ID_GET_NO_COMMISSION_GOODS.
        GoodsRestUsage.getSelfGoods(REQ_ID_GET_NO_COMMISSION_GOODS,
                getIdentification(), this, mShopId, "0", mPageNum + "", PAGE_SIZE + "");
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_bat: {
                // Batch setting sends only the products loaded so far, and does nothing while the
                // list is empty.
                if(mList!=null && mList.size()>0) {
                    Intent intent = new Intent(this, CommissionSettingActivity.class);
                    intent.putExtra("ShopId", mShopId);
                    intent.putExtra("SingleSetting", false);
                    intent.putExtra("Products", mList);
                    startActivityForResult(intent, ACTIVITY_REQ_CODE_EDIT_GOOD_ALL);
                }
				break;
			}
		}
	}


    @Override
    public void refreshUI(int requestCode, MSG msg) {
        super.refreshUI(requestCode, msg);
        // Every response ends the pull-to-refresh spinner, whether or not it succeeded.
        list_self_goods.onRefreshComplete();
		switch (requestCode) {
			case REQ_ID_GET_NO_COMMISSION_GOODS:
				if (msg.getIsSuccess()) {
					ResponseObj obj = (ResponseObj) msg.getObj();
					if (obj != null && obj.getData_lists() != null && obj.getData_lists().size() > 0) {
						if (mList == null) {
							mList = new ArrayList<MarketProduct>();
						}
						mList.addAll(obj.getData_lists());
						 mPageNum++;
						if (mAdapter != null) {
							mAdapter.setListAndNotifyDataSetChanged(mList);
						}
					}
				}
				// A failed or empty page keeps earlier rows visible. Only when nothing has ever
				// loaded does the empty-state view replace the list and the batch button.
				if (mList == null || mList.size() == 0) {
					tv_bat.setVisibility(View.GONE);
					list_self_goods.setVisibility(View.GONE);
					tv_no_goods_bg.setVisibility(View.VISIBLE);
					return;
				} else {
					tv_bat.setVisibility(View.VISIBLE);
					list_self_goods.setVisibility(View.VISIBLE);
					tv_no_goods_bg.setVisibility(View.GONE);
				}
				break;
		}

    }

	@Override
	public void onModify(int position) {
		// Wraps the one product in a list because the setting screen reads a product list and
		// takes element 0 in single mode.
		ArrayList<MarketProduct> item = new ArrayList<>();
		item.add( mList.get(position) );

		Intent intent = new Intent(this, CommissionSettingActivity.class);
		intent.putExtra("ShopId", mShopId);
		intent.putExtra("SingleSetting", true);
		intent.putExtra("Products", item);
		startActivityForResult(intent, ACTIVITY_REQ_CODE_EDIT_GOOD);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		L.e("[onActivityResult] reqCode = " + requestCode
				+", resCode = " + resultCode);
		// Both request codes are handled alike; only the resultCode decides.
		if (resultCode == Activity.RESULT_OK) {
			list_self_goods.setTopRefreshing();
			setResult(RESULT_OK);
		}
	}

}
