/*
 * Shows one page-by-page list of bills that can be swiped to delete, and opens an order or refund
 * detail screen when a row is tapped. The type, date_type and billType arguments from newInstance
 * are read in initUI and sent with every list request. BillRefreshListener sets
 * isPullDownToRefresh and pageNum, then calls requestBill. The answers come back through refreshUI
 * under task ids 1001 and 1002. A detail screen opened with ORDER_DETAIL_REQUEST_CODE can send
 * back a new state message, and onActivityResult writes it into the matching row.
 */
package com.hs.yjseller.fortune.billfragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.BillListAdapter;
import com.hs.yjseller.base.BaseFragment;
import com.hs.yjseller.entities.Bill;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.httpclient.FinanceRestUsage;
import com.hs.yjseller.ordermanager.OrderInfoDetailActivity;
import com.hs.yjseller.ordermanager.OrdersActivistActivity;
import com.hs.yjseller.ordermanager.buys.BuyerOrderInfoDetailActivity;
import com.hs.yjseller.ordermanager.buys.BuyerRefundInfoDetailActivity;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenu;
import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenuListView.OnMenuItemClickListener;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshSwipeMenuListView;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class BillFragment extends BaseFragment implements
		AdapterView.OnItemClickListener, OnMenuItemClickListener {

	/**
	 * Used only for the default non-refund branch of onItemClick, so only those detail screens
	 * update a row in onActivityResult; the other launches use request code 1, which the switch
	 * ignores.
	 */
	private static final int ORDER_DETAIL_REQUEST_CODE = 101;
	private static final String EXTRA_DATE_TYPE_KEY = "date_type";
	private static final String EXTRA_TYPE_KEY = "type";
	private static final String EXTRA_BILL_TYPE = "billType";

	@ViewById
	PullToRefreshSwipeMenuListView pullToRefreshListView;
	/**
	 * Package-visible so that BillEmptyViewClickListener can read it; values 4 and 5 change the
	 * empty view and its action button.
	 */
	int type;
	private int date_type;
	private int billType;
	private BillListAdapter billListAdapter;

	private static final int FINANCE_BILL_LIST_TASK_ID = 1001;
	private static final int DELETE_BILL_TASK_ID = 1002;
	/**
	 * A single slot, so it always holds the row of the most recent delete request; refreshUI
	 * removes that index when a delete succeeds.
	 */
	private int delPosition;

	/**
	 * True means the next successful list response replaces the rows, and false means it appends
	 * them; BillRefreshListener sets it before each request.
	 */
	boolean isPullDownToRefresh = true;

	/**
	 * Returns the BillFragment_ subclass because that subclass binds the view and calls initUI;
	 * the three ints travel in the argument bundle under the EXTRA keys.
	 */
	public static BillFragment_ newInstance(int type, int date_type,
			int billType) {
		BillFragment_ fragment = new BillFragment_();
		Bundle bundle = new Bundle();
		bundle.putInt(EXTRA_TYPE_KEY, type);
		bundle.putInt(EXTRA_DATE_TYPE_KEY, date_type);
		bundle.putInt(EXTRA_BILL_TYPE, billType);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case ORDER_DETAIL_REQUEST_CODE:
			// Cancelled results, or results with no intent, leave the list unchanged.
			if (data == null || resultCode != Activity.RESULT_OK) {
				break;
			}
			String billAllListId = data
					.getStringExtra("billAllListId");
			String orderStateMessage = data
					.getStringExtra("orderStateMessage");
			// Both extras must be present. The linear scan updates only the first row whose id
			// matches, and the adapter is refreshed even when no row matched.
			if (!Util.isEmpty(billAllListId) && !Util.isEmpty(orderStateMessage)) {
				int count = billListAdapter.getCount();
				Bill bill;
				for (int i = 0; i < count; i++) {
					bill = billListAdapter.getItem(i);
					if (bill != null && (billAllListId.equals(bill.getId()))) {
						bill.setMessage(orderStateMessage);
						break;
					}
				}
				billListAdapter.notifyDataSetChanged();
			}
			break;
		}
	}

	@Override
	public void initUI() {
		// Arguments must be read before initListView, because initEmptyView picks its image and
		// texts from type.
		if (getArguments() != null) {
			type = getArguments().getInt(EXTRA_TYPE_KEY);
			date_type = getArguments().getInt(EXTRA_DATE_TYPE_KEY);
			billType = getArguments().getInt(EXTRA_BILL_TYPE);
		}
		initListView();
		// Enters the top-refreshing state so that the first page loads without a user gesture.
		pullToRefreshListView.setTopRefreshing();
	}

	@Override
	public void refreshUI(int requestId, MSG msg) {
		super.refreshUI(requestId, msg);
		switch (requestId) {
		case FINANCE_BILL_LIST_TASK_ID:
			// On success with a data list, rows are appended after the optional clear, and pageNum
			// moves on. For example, a pull-down resets pageNum to 1, loads page 1 and leaves
			// pageNum at 2, so the next pull-up asks for page 2.
			if (msg.getIsSuccess()) {
				ResponseObj response = (ResponseObj) msg.getObj();
				if (response != null && response.getDatalist() != null) {
					if (isPullDownToRefresh) {
						billListAdapter.getDataList().clear();
					}
					billListAdapter.getDataList().addAll(response.getDatalist());
					billListAdapter.notifyDataSetChanged();
					pageNum++;
				}
			}
			// Runs on success and on failure, so the pull indicator never stays spinning.
			pullToRefreshListView.onRefreshComplete();
			break;
		case DELETE_BILL_TASK_ID:
			if (msg.getIsSuccess()) {
				// Uses the index stored by requestDelBill, which came unshifted from
				// onMenuItemClick, unlike the position minus one in onItemClick.
				billListAdapter.getDataList().remove(delPosition);
				billListAdapter.notifyDataSetChanged();
				ToastUtil
						.showCenterForBusiness(getActivity(), "删除成功");
			}
			break;

		}
		// Runs for every request id, closing the dialog that requestDelBill opened.
		dismissProgressDialog();
	}

	private void initListView() {
		billListAdapter = new BillListAdapter(this);
		initEmptyView();
		pullToRefreshListView.getRefreshableView().setMenuCreator(
				new BillSwipeMenuCreator(this, getActivity()));
		pullToRefreshListView.getRefreshableView().setOnMenuItemClickListener(
				this);
		pullToRefreshListView.getRefreshableView().setOnItemClickListener(this);
		// BOTH enables pull-down and pull-up, so both callbacks of BillRefreshListener can fire.
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		pullToRefreshListView.getRefreshableView().setAdapter(billListAdapter);
		pullToRefreshListView
				.setOnRefreshListener(new BillRefreshListener(this));
	}

	private void initEmptyView() {
		View emptyView = LayoutInflater.from(getActivity()).inflate(
				R.layout.fragment_bill, null);
		ImageView ivEmpty = (ImageView) emptyView
				.findViewById(R.id.empty_simple_iv);
		TextView tvEmpty = (TextView) emptyView
				.findViewById(R.id.empty_simple_label);
		TextView action = (TextView) emptyView
				.findViewById(R.id.empty_simple_action_button);
		// only types 4 and 5 show an action button in the empty view
		if (type == 5 || type == 4) {
			// Inside this block type is already 4 or 5, so one of the two branches always runs.
			if (!Util.isEmpty(type) && type == 4) {
				ivEmpty.setBackgroundResource(R.drawable.bill_fragment_iv_empty_2);
				tvEmpty.setText("您还没有相关记录");
				action.setText("分享美食给吃货粉");
			} else if (!Util.isEmpty(type) && type == 5) {
				ivEmpty.setBackgroundResource(R.drawable.bill_fragment_iv_empty);
				tvEmpty.setText("掌柜暂无账单哦");
				action.setText("分享商品赚收入");
			}
			// Only types 4 and 5 get a listener; in the else branch the button is hidden but keeps
			// its space, since it is set INVISIBLE rather than GONE.
			action.setOnClickListener(new BillEmptyViewClickListener(this));
		} else {
			ivEmpty.setBackgroundResource(R.drawable.bill_fragment_iv_empty);
			tvEmpty.setText("您还没有相关记录");
			action.setVisibility(View.INVISIBLE);
		}
		pullToRefreshListView.setEmptyView(emptyView);
	}

	/**
	 * Package-visible so that BillRefreshListener can call it; it sends the current pageNum, which
	 * refreshUI moves forward only after a successful load.
	 */
	final void requestBill() {
		FinanceRestUsage.financeBillList(FINANCE_BILL_LIST_TASK_ID,
				getIdentification(), getActivity(), type, date_type, billType, pageNum);
	}

	private void requestDelBill(int position) {

		// A null item sends no request and leaves delPosition and the progress dialog untouched.
		Bill bill = billListAdapter.getItem(position);
		if (bill != null) {
			delPosition = position;
			showProgressDialog();
			FinanceRestUsage.deleteBill(DELETE_BILL_TASK_ID,
					getIdentification(), getActivity(), bill.getOrder_no(),bill.getRefund_no());
		}
	}

	@Override
	public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
		// Index 0 is the only item that BillSwipeMenuCreator adds, and it means delete.
		switch (index) {
		case 0:
			requestDelBill(position);

			break;
		}
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The list position is shifted down by one before the adapter lookup, so list position 1
		// reads adapter item 0.
		Bill item = billListAdapter.getItem(position - 1);
		// Withdrawal-fee, novice-earn and share-earn-rebate bills open nothing, and neither do
		// partner, red-envelope or colonel bills in the empty branches below.
		if (null != item && (!item.isWithdrawalFeeType()) && (!item.isNoviceEarnType()) && (!item.isShareEarnRebateType())){
			if (item.isShareEarnOrderInfoType()){
				if (item.isRefundType()){
					if (!Util.isEmpty(item.getOrder_no()) && !Util.isEmpty(item.getRefund_no()))
						OrdersActivistActivity.startActivityForResult(this, 1, item.getOrder_no(), item.getRefund_no());
				}else {
					if (!Util.isEmpty(item.getOrder_no()))
						OrderInfoDetailActivity.startActivity(getActivity(), item.getOrder_no());
				}

			} else if (item.isPartnerBillType() || item.isRedEnveBillType()){

			} else if (item.isPurchaseRebateType()){
				// Purchase-rebate bills open the buyer screens, which also need the shop id; if
				// any id is empty, the tap does nothing.
				if (item.isRefundType()) {
					if (!Util.isEmpty(item.getOrder_no()) && !Util.isEmpty(item.getRefund_no())
							&& !Util.isEmpty(item.getShop_id()))
						BuyerRefundInfoDetailActivity.startActivityForResult(this, 1,
								item.getOrder_no(), item.getRefund_no(), item.getShop_id());
				} else {
					if (!Util.isEmpty(item.getOrder_no()) && !Util.isEmpty(item.getShop_id()))
						BuyerOrderInfoDetailActivity.startActivityForResult(this, 1,
								item.getOrder_no(), item.getShop_id());
				}
			} else if (item.isColonelBillType()){

			} else {
				// Refund bills in this default branch open the refund screen with request code 1,
				// so their result does not update the row.
				if (item.isRefundType()){
					if (!Util.isEmpty(item.getOrder_no()) && !Util.isEmpty(item.getRefund_no()))
						OrdersActivistActivity.startActivityForResult(this, 1, item.getOrder_no(), item.getRefund_no());
				}else {
					String billNoticeId = item.getId();
					String orderNo = item.getOrder_no();
					// Passes the bill id so that the detail screen can send it back as
					// billAllListId, which lets onActivityResult find this row again.
					if (!Util.isEmpty(orderNo) && !Util.isEmpty(billNoticeId))
						OrderInfoDetailActivity.startActivityForResult(this, ORDER_DETAIL_REQUEST_CODE, orderNo, billNoticeId);
				}
			}

		}
	}

}
