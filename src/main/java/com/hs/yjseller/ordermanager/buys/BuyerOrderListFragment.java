/*
 * Shows one paged list of the buyer's orders, filtered by a status string and optionally by group
 * and business type, all read from the arguments. It overrides the BaseOrderListFragment hooks:
 * initUI reads the arguments before super.initUI, getAdapter builds the buyer adapter,
 * requestOrderList sends the filters and pageNum, and getResponseOrderList turns the reply into
 * orders. onActivityResult updates the adapter's list in place when the evaluation, detail,
 * payment, follow-up evaluation or ID upload screens return. It removes an order that no longer
 * fits the current status filter and otherwise updates or replaces it.
 */
package com.hs.yjseller.ordermanager.buys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.AddressInfo;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.httpclient.OrderRestUsage;
import com.hs.yjseller.ordermanager.base.BaseOrderListFragment;
import com.hs.yjseller.ordermanager.base.adapter.BaseOrderListAdapter;
import com.hs.yjseller.ordermanager.base.adapter.BuyerOrderAdapter;
import com.hs.yjseller.utils.OrderDataUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.VKConstants;

import java.util.ArrayList;
import java.util.List;

public class BuyerOrderListFragment extends BaseOrderListFragment {
	/**
	 * The same id is passed to orderBuyerList and returned from requestOrderList.
	 */
	private final int ORDER_LIST_TASK_ID = 1001;
	private static final String EXTRA_BUYER_ORDER_STATUS_KEY = "buyerOrderStatus";
	private static final String EXTRA_ORDER_GROUP_TYPE_KEY = "orderGroupType";
	private static final String EXTRA_ORDER_BIZ_TYPE_KEY = "orderBizType";
	private BuyerOrderAdapter buyerOrderAdapter;
	private String buyerOrderStatus;
	private String orderGroupType;
	private String orderBizType;
	public static final int ORDER_EVAL_REQUEST_CODE = 101;
	public static final int ORDER_DETAIL_REQUEST_CODE = 102;
	public static final int ORDER_PAY_REQUEST_CODE = 103;
	public static final int ORDER_EXTRA_EVAL_REQUEST_CODE = 104;
	public static final int ORDER_UPLOAD_ID_INFO_REQUEST_CODE = 105;

	/**
	 * This form leaves the group and business type keys absent, so initUI reads null for both.
	 */
	public static BuyerOrderListFragment newInstance(String buyerOrderStatus) {
		Bundle args = new Bundle();
		args.putString(EXTRA_BUYER_ORDER_STATUS_KEY, buyerOrderStatus);
		BuyerOrderListFragment buyerOrderListFragment = new BuyerOrderListFragment();
		buyerOrderListFragment.setArguments(args);
		return buyerOrderListFragment;
	}
	
	public static BuyerOrderListFragment newInstance(String buyerOrderStatus, String orderGroupType, String orderBizType) {
		Bundle args = new Bundle();
		args.putString(EXTRA_BUYER_ORDER_STATUS_KEY, buyerOrderStatus);
		args.putString(EXTRA_ORDER_GROUP_TYPE_KEY, orderGroupType);
		args.putString(EXTRA_ORDER_BIZ_TYPE_KEY, orderBizType);
		BuyerOrderListFragment buyerOrderListFragment = new BuyerOrderListFragment();
		buyerOrderListFragment.setArguments(args);
		return buyerOrderListFragment;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case ORDER_EVAL_REQUEST_CODE:
			// Finds the first order with the same order_no by a linear scan; target is reset to
			// null after each miss, so it stays null when nothing matches.
			if (resultCode == Activity.RESULT_OK && data != null
					&& buyerOrderAdapter != null) {
				OrderInfo orderInfo = Util.getTransform(
						data.getSerializableExtra("orderInfo"),
						OrderInfo.class);
				if (orderInfo == null
						|| Util.isEmpty(orderInfo.getOrder_no())) {
					return;
				}
				int count = buyerOrderAdapter.getCount();
				OrderInfo target = null;
				for (int i = 0; i < count; i++) {
					target = buyerOrderAdapter.getItem(i);
					if (target != null
							&& orderInfo.getOrder_no().equals(
									target.getOrder_no())) {
						break;
					}
					target = null;
				}
				if (target != null) {
					// A null status means the all-orders list, where the order is marked as
					// evaluated in place; a status tab drops the order instead.
					if (buyerOrderStatus == null) {
						// 所有订单该订单评论了就更新一个属性就OK
						target.setOrderAppraiseFlag();
					} else {
						// 这个订单的状态
						buyerOrderAdapter.getDataList().remove(target);
					}
				}
				// Runs even when no order matched.
				buyerOrderAdapter.notifyDataSetChanged();
			}
			break;
		case ORDER_DETAIL_REQUEST_CODE:
			if (resultCode == Activity.RESULT_OK && data != null
					&& buyerOrderAdapter != null
					&& buyerOrderAdapter.getCount() != 0) {
				// The returned order is cast straight from the extra; getPositionOrderInfoByNo
				// gives its index in the adapter, or -1 if it is absent.
				OrderInfo orderInfo = (OrderInfo) data
						.getSerializableExtra("orderInfo");
				int pos = getPositionOrderInfoByNo(orderInfo.getOrder_no(),
						null);
				if (pos != -1) {
					// A deleted order is removed. Otherwise the order is removed when its new
					// state leaves the current tab: evaluated on to-be-evaluated, complete on
					// inbound, closed or paid on pending payment. In any other case the returned
					// copy replaces the old one at the same position, e.g. a paid order on the
					// all-orders tab is swapped in place.
					if (orderInfo.getIsDelete() != null
							&& orderInfo.getIsDelete()) {
						// 更新订单的状态,隐藏掉
						buyerOrderAdapter.getDataList().remove(pos);
					} else {
						if(VKConstants.TO_BE_EVALUATED_GUIDE_MENU.getTypeStr().equals(
								buyerOrderStatus) && orderInfo.isOrderAppraiseFlag()){
							buyerOrderAdapter.getDataList().remove(pos);
						}else if(VKConstants.INBOUND_GUIDE_MENU.getTypeStr().equals(buyerOrderStatus)
								&& orderInfo.isOrderCompleteStatus()){
							buyerOrderAdapter.getDataList().remove(pos);
						}else if(VKConstants.PENDING_PAYMENT_GUIDE_MENU.getTypeStr().equals(buyerOrderStatus)
								&& orderInfo.isOrderClosedStatus()){
							buyerOrderAdapter.getDataList().remove(pos);
						}else if(VKConstants.PENDING_PAYMENT_GUIDE_MENU.getTypeStr().equals(buyerOrderStatus) 
								&& orderInfo.isOrderPayStatus()){
							buyerOrderAdapter.getDataList().remove(pos);
						}else{
							buyerOrderAdapter.getDataList().remove(pos);
							buyerOrderAdapter.getDataList().add(pos, orderInfo);
						}
					}
					buyerOrderAdapter.notifyDataSetChanged();
				}
			}
			break;
		case ORDER_PAY_REQUEST_CODE:
			if (resultCode == Activity.RESULT_OK && data != null
					&& buyerOrderAdapter != null) {
				// The payment screen returns only the order number, so the order is found by that
				// string.
				String orderNo = data.getStringExtra("orderNo");
				if (Util.isEmpty(orderNo)) {
					return;
				}
				OrderInfo target = null;
				int count = buyerOrderAdapter.getCount();
				for (int i = 0; i < count; i++) {
					target = buyerOrderAdapter.getItem(i);
					if (target != null && orderNo.equals(target.getOrder_no())) {
						break;
					}
					target = null;
				}
				if (target != null) {
					// On the pending-payment tab the paid order is dropped. Other tabs mark it as
					// paid, and a group-buy order also has its group business status updated
					// first.
					if (VKConstants.PENDING_PAYMENT_GUIDE_MENU
							.getTypeStr().equals(buyerOrderStatus)) {
						buyerOrderAdapter.getDataList().remove(target);
					} else {
						if (target.isGroupbuyOrder()) {
							target.setGroupOrderBizStatus();
						}
						target.setOrderPayStatus();
					}
					buyerOrderAdapter.notifyDataSetChanged();
				}
			}
			break;
		case ORDER_EXTRA_EVAL_REQUEST_CODE:
			// Works like the evaluation case, but sets the follow-up evaluation flag instead.
			if (resultCode == Activity.RESULT_OK && data != null
					&& buyerOrderAdapter != null) {
				OrderInfo orderInfo = (OrderInfo) data
						.getSerializableExtra("orderInfo");
				if (orderInfo == null
						|| Util.isEmpty(orderInfo.getOrder_no())) {
					return;
				}
				int count = buyerOrderAdapter.getCount();
				OrderInfo target = null;
				for (int i = 0; i < count; i++) {
					target = buyerOrderAdapter.getItem(i);
					if (target != null
							&& target.getOrder_no().equals(
									orderInfo.getOrder_no())) {
						break;
					}
					target = null;
				}
				if (target != null) {
					if (buyerOrderStatus == null) {
						// 所有订单该订单评论了就更新一个属性就OK
						target.setOrderAppraiseFlagExtra();
					} else {
						// 这个订单的状态
						buyerOrderAdapter.getDataList().remove(target);
					}
				}
				buyerOrderAdapter.notifyDataSetChanged();
			}
			break;
		case ORDER_UPLOAD_ID_INFO_REQUEST_CODE:
			// Both orderNo and addressInfo are needed. The matching order stores the ID number as
			// its secret key and sets photo_identity to "1", and there is no redraw when
			// other_info is null.
			if (resultCode == Activity.RESULT_OK && data != null
					&& buyerOrderAdapter != null) {
				String orderNo = data.getStringExtra("orderNo");
				AddressInfo addressInfo = (AddressInfo) data
						.getSerializableExtra("addressInfo");
				if (addressInfo == null || Util.isEmpty(orderNo)) {
					return;
				}
				int count = buyerOrderAdapter.getCount();
				OrderInfo target = null;
				for (int i = 0; i < count; i++) {
					target = buyerOrderAdapter.getItem(i);
					if (target != null && orderNo.equals(target.getOrder_no())) {
						break;
					}
					target = null;
				}
				if (target != null) {
					if (target.getOther_info() != null) {
						target.getOther_info().setSecret_key(addressInfo.getId_num());
						target.getOther_info().setPhoto_identity("1");
						buyerOrderAdapter.notifyDataSetChanged();
					}
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// buyerOrderAdapter is null if getAdapter never ran.
		if(buyerOrderAdapter != null){
			buyerOrderAdapter.destroy();
		}
	}

	@Override
	public void initUI(){
		// Arguments are read before super.initUI so the filter fields are set before the base
		// initialization runs.
		if(getArguments() != null){
			buyerOrderStatus = getArguments().getString(EXTRA_BUYER_ORDER_STATUS_KEY);
			orderGroupType = getArguments().getString(EXTRA_ORDER_GROUP_TYPE_KEY);
			orderBizType = getArguments().getString(EXTRA_ORDER_BIZ_TYPE_KEY);
		}
		super.initUI();
	}

	@Override
	protected BaseOrderListAdapter getAdapter() {
		// Keeps the adapter in a field because onActivityResult edits its list directly; the
		// adapter is given the status, and a BuyerOrderDataObserver is registered on it.
		buyerOrderAdapter = new BuyerOrderAdapter(this)
				.setBuyerOrderStatus(buyerOrderStatus);
		buyerOrderAdapter
				.registerDataSetObserver(new BuyerOrderDataObserver(this));
		return buyerOrderAdapter;
	}

	/**
	 * Returns the first index whose non-empty order_no equals orderNo, else -1. The match is also
	 * added to the given list, which is created locally when null, so a caller passing null gets
	 * only the index.
	 */
	private int getPositionOrderInfoByNo(String orderNo,
			List<OrderInfo> orderinfo) {
		if (orderinfo == null) {
			orderinfo = new ArrayList<OrderInfo>();
		}
		int count = buyerOrderAdapter.getCount();
		OrderInfo orderInfo = null;
		for (int i = 0; i < count; i++) {
			orderInfo = buyerOrderAdapter.getItem(i);
			if (orderInfo != null && !Util.isEmpty(orderInfo.getOrder_no())
					&& orderInfo.getOrder_no().equals(orderNo)) {
				orderinfo.add(orderInfo);
				return i;
			}
		}
		return -1;
	}

	@Override
	protected int getEmptyViewIconResId() {
		return R.drawable.ic_no_info;
	}

	@Override
	protected String getEmptyViewTipTxt() {
		return "您还没有相关订单哦~";
	}

	@Override
	protected String getEmptyViewBtnTxt() {
		return "去逛逛";
	}

	@Override
	protected void emptyBtnClick() {
		// The empty-view button sends the user to the main shopping screen.
		VkerApplication.getInstance().goToMainActivityShopping();
	}

	@Override
	protected List<OrderInfo> getResponseOrderList(MSG msg) {
		List<OrderInfo> orderList = null;
		// A null message or payload yields a null list; otherwise the response datalist goes
		// through OrderDataUtil.dealWithOrderList.
		if (msg != null && msg.getObj() != null) {
			ResponseObj responseObj = (ResponseObj) msg.getObj();
			if (responseObj != null) {
				orderList = OrderDataUtil.dealWithOrderList(responseObj
						.getDatalist());
			}
		}
		return orderList;
	}

	@Override
	protected int requestOrderList() {
		// pageNum is inherited and sent as a string; null group or business types are passed as
		// they are.
		OrderRestUsage.orderBuyerList(ORDER_LIST_TASK_ID, getIdentification(),
				getActivity(), buyerOrderStatus, pageNum + "", orderGroupType,
				orderBizType);
		return ORDER_LIST_TASK_ID;
	}

}
