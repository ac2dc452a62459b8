/*
 * Loads a filtered list of buyer orders page by page into a pull-to-refresh list, and is started
 * for a result. startForResult passes the order filters and a send type as extras, and onCreate
 * reads them back and stretches the window to fill the screen. initialUI wires up the list and its
 * listeners. requestOrderList asks OrderRestUsage for page pageNum with those filters. refreshUI
 * appends each non-empty page and advances pageNum; the shared pageNum and isComponentMore fields
 * carry the paging state between calls.
 */
package com.hs.yjseller.easemob.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.IMSendOrderAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.httpclient.OrderRestUsage;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import java.util.List;

public class IMSendOrderActivity extends BaseActivity {
	/**
	 * Key for the send type; onCreate also hands this value to the adapter.
	 */
	public static final String EXTRA_ORDER_INFO_TYPE_KEY = "orderSendType";
	public static final String EXTRA_ORDER_INFO_NOTICE_KEY = "催发货";
	public static final String EXTRA_ORDER_INFO_SAFEGUARD_KEY = "售后维权";
	public static final String EXTRA_ORDER_INFO_KEY = "orderInfo";

	private static final String EXTRA_BUYER_ORDER_STATUS_KEY = "buyerOrderStatus";
	private static final String EXTRA_ORDER_GROUP_TYPE_KEY = "orderGroupType";
	private static final String EXTRA_ORDER_BIZ_TYPE_KEY = "orderBizType";
	private static final String EXTRA_ORDER_PENDING_TYPE_KEY = "pendingType";

	private LinearLayout layoutBody;
	private ImageView ivCloseList;
	PullToRefreshListView listView;
	private IMSendOrderAdapter adapter;
	private final int ORDER_LIST_TASK_ID = 1001;

	//订单列表
	private String buyerOrderStatus;
	private String orderGroupType;
	private String orderBizType;
	private String pendingType;
	private String orderSendType;

	/**
	 * Reset to true on every order-list result, and set to false only when a page comes back with
	 * no orders.
	 */
	boolean isComponentMore = true;

	public static void startForResult(Context context, int requestCode, String orderSendType, String buyerOrderStatus, String orderGroupType, String orderBizType,
			String pendingType) {
		// Does nothing when the context is not an Activity, since only an Activity can start
		// another one for a result.
		if (context instanceof Activity) {
			Intent intent = new Intent(context, IMSendOrderActivity.class);
			intent.putExtra(EXTRA_BUYER_ORDER_STATUS_KEY, buyerOrderStatus);
			intent.putExtra(EXTRA_ORDER_GROUP_TYPE_KEY, orderGroupType);
			intent.putExtra(EXTRA_ORDER_BIZ_TYPE_KEY, orderBizType);
			intent.putExtra(EXTRA_ORDER_PENDING_TYPE_KEY, pendingType);
			intent.putExtra(EXTRA_ORDER_INFO_TYPE_KEY, orderSendType);
			((Activity) context).startActivityForResult(intent, requestCode);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_im_send_order);

		buyerOrderStatus = getIntent().getStringExtra(EXTRA_BUYER_ORDER_STATUS_KEY);
		orderGroupType = getIntent().getStringExtra(EXTRA_ORDER_GROUP_TYPE_KEY);
		orderBizType = getIntent().getStringExtra(EXTRA_ORDER_BIZ_TYPE_KEY);
		pendingType = getIntent().getStringExtra(EXTRA_ORDER_PENDING_TYPE_KEY);
		orderSendType = getIntent().getStringExtra(EXTRA_ORDER_INFO_TYPE_KEY);

		// Makes the window match its parent in both width and height.
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		initialUI();
	}

	private void initialUI() {
		layoutBody = (LinearLayout) findViewById(R.id.layout_body);
		ivCloseList = (ImageView) findViewById(R.id.iv_close_list);
		ivCloseList.setOnClickListener(new IMSendOrderCloseClick(this));
		listView = (PullToRefreshListView) findViewById(R.id.listview);
		// Only pulling down from the top is enabled. setReciprocalCount(2) is set here and again
		// after each non-empty page.
		listView.setMode(Mode.PULL_FROM_START);

		adapter = new IMSendOrderAdapter(this, orderSendType);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new IMSendOrderRefreshListener(this));
		listView.setReciprocalCount(2);
		listView.setOnLastItemVisibleListener(new IMSendOrderLastItemListener(this));

		listView.setTopRefreshing();
	}

	final void requestOrderList() {
		// pageNum is sent as a decimal string, so page 1 goes out as "1".
		OrderRestUsage.orderBuyerListMDCus(ORDER_LIST_TASK_ID, getIdentification(), this, buyerOrderStatus, pageNum + "", orderGroupType, orderBizType, pendingType);
	}

	@Override
	public void refreshUI(int taskid, MSG msg) {
		super.refreshUI(taskid, msg);
		switch (taskid) {
		case ORDER_LIST_TASK_ID:
			isComponentMore = true;
			if (msg.getIsSuccess()) {
				ResponseObj obj = (ResponseObj) msg.getObj();
				if (obj != null) {
					List<?> dataList = obj.getDatalist();
					if (dataList != null) {
						// An empty page leaves both the rows and pageNum unchanged and clears
						// isComponentMore.
						if (dataList.size() > 0) {
							// The old rows are cleared only for a pull-down on page 1. For
							// example, pageNum 1 with 20 orders replaces the list and moves
							// pageNum to 2, while a later page of 20 is appended and moves it to
							// 3.
							if (listView.isPullDownToRefresh() && pageNum == 1) {
								adapter.getDataList().clear();
							}
							adapter.getDataList().addAll((List) dataList);
							adapter.notifyDataSetChanged();
							listView.setReciprocalCount(2);
							pageNum++;
						} else
							isComponentMore = false;
					}
				}
			}
			// The refresh indicator stops after every order-list result, whether it succeeded or
			// not.
			listView.onRefreshComplete();
			break;
		default:
			break;
		}
	}
}
