/*
 * Shows the buyer's after-sale (refund) orders in the list from BaseOrderListFragment, fetching
 * pages through OrderRestUsage and converting each response with OrderDataUtil. getAdapter creates
 * the BuyerRefundOrderAdapter that the other methods read, so lookups by refund number need it to
 * have run first. When a detail screen or a delivery-info screen returns a changed order,
 * onActivityResult finds the row with the same refund number and replaces, removes or patches it
 * in place, then refreshes the view.
 */
package com.hs.yjseller.ordermanager.buys;

import android.app.Activity;
import android.content.Intent;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.httpclient.OrderRestUsage;
import com.hs.yjseller.ordermanager.base.BaseOrderListFragment;
import com.hs.yjseller.ordermanager.base.adapter.BaseOrderListAdapter;
import com.hs.yjseller.ordermanager.base.adapter.BuyerRefundOrderAdapter;
import com.hs.yjseller.utils.OrderDataUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.VKConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 买家售后订单列表
 */
public class BuyerRefundListFragment extends BaseOrderListFragment {
	
	/**
	 * Task id passed with the list request and also returned by requestOrderList.
	 */
	private final int REFUND_ORDER_LIST_TASK_ID = 1001;
	
	/** 进入退款订单详情的请求码 */
	public static final int REFUND_ORDER_DETAIL_REQUEST_CODE = 101;
	
	/**
	 * Assigned only in getAdapter and null until that runs; the lookup and result handling read
	 * rows through it.
	 */
	private BuyerRefundOrderAdapter refundOrderAdapter;
	
	public BuyerRefundListFragment() {
		super();
	}

	public static BuyerRefundListFragment newInstance() {
		BuyerRefundListFragment buyerRefundListFragment = new BuyerRefundListFragment();
		return buyerRefundListFragment;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// A cancelled result or one without an intent carries no order, so both request codes are
		// ignored.
		if (resultCode != Activity.RESULT_OK || data == null) {
			return;
		}
		
		switch (requestCode) {
		/** 从退款订单详情返回 */
		case REFUND_ORDER_DETAIL_REQUEST_CODE:
			// With no rows there is nothing to match, so the returned order is dropped.
			if(refundOrderAdapter == null || refundOrderAdapter.getCount() == 0){
				break;
			}
			
			OrderInfo orderInfo = (OrderInfo)data.getSerializableExtra("orderInfo");
			
			if(orderInfo != null){
				//保持在列表中原来的位置，去掉原订单，再加一个orderInfo
				int refundNo = getPositionOrderInfoByRefundNo(orderInfo.getRefund_info().getRefund_no(), null);
				if(refundNo != -1 && refundOrderAdapter != null){
					// isDelete is a Boolean, so null counts as not deleted. Removing and then
					// adding at the same index keeps the row's place: a match at position 2 stays
					// at position 2.
					if(orderInfo.getIsDelete() != null && orderInfo.getIsDelete()){
						// 删除订单返回此处处理移除item
						refundOrderAdapter.getDataList().remove(refundNo);
					}else {
						// 去掉原订单
						refundOrderAdapter.getDataList().remove(refundNo);
						// 加入更新后的订单
						refundOrderAdapter.getDataList().add(refundNo, orderInfo);
					}
					refundOrderAdapter.notifyDataSetChanged();
					// Runs after a removal may have left the list with no rows.
					switchEmptyView();
				}
			}
			break;
		/** 快递信息输入成功后更新对应订单并刷新订单列表 */
		case 103:
			OrderInfo orderInfo2 = (OrderInfo)data.getSerializableExtra("orderInfo");
			if(orderInfo2 != null){
				int index = getPositionOrderInfoByRefundNo(orderInfo2.getRefund_info().getRefund_no(), null);
				if(index != -1 && refundOrderAdapter != null && refundOrderAdapter.getCount() != 0){
					OrderInfo selectedInfo = refundOrderAdapter.getItem(index);
					if(selectedInfo != null && selectedInfo.getRefund_info() != null){
						// Here the existing row is patched rather than replaced. Its refund info
						// is marked pending and takes the delivery number and courier fields from
						// the returned order.
						selectedInfo.getRefund_info().setBePendingRefund();
						selectedInfo.getRefund_info().setDelivery_no(orderInfo2.getRefund_info().getDelivery_no());
						selectedInfo.getRefund_info().setDelivery_company_code(orderInfo2.getRefund_info().getDelivery_company_code());
						selectedInfo.getRefund_info().setDelivery_company_name(orderInfo2.getRefund_info().getDelivery_company_name());
						selectedInfo.getRefund_info().setDelivery_company_logo(orderInfo2.getRefund_info().getDelivery_company_logo());
						refundOrderAdapter.notifyDataSetChanged();
					}
				}
			}
			// The list is reloaded from page 1 whether or not a row matched.
			pageNum = 1;
			requestOrderList();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected BaseOrderListAdapter getAdapter() {
		// Builds a new adapter on each call, and the field always points at the latest one.
		refundOrderAdapter = new BuyerRefundOrderAdapter(this);
		return refundOrderAdapter;
	}

	@Override
	protected int getEmptyViewIconResId() {
		return R.drawable.icon_empty_order_list;
	}

	@Override
	protected String getEmptyViewTipTxt() {
		return "您还没有相关订单哦~";
	}
	
	@Override
	protected String getEmptyViewBtnTxt() {
		return null;
	}
	
	@Override
	protected List<OrderInfo> getResponseOrderList(MSG response) {
		// Returns null when the message or its payload is missing. Otherwise the payload is cast
		// to ResponseObj and its data list is converted for refund display.
		if (response == null || response.getObj() == null) {
			return null;
		}

		ResponseObj responseObj = (ResponseObj) response.getObj();
		if (responseObj != null) {
			return OrderDataUtil.dealWithOrderRefundList(responseObj.getDatalist());
		}
		
		return null;
	}
	
	/***
	 * 根据退款单号,返回订单索引位置
	 * 
	 * @param refundNo
	 * @param orderInfos
	 * @return
	 */
	private int getPositionOrderInfoByRefundNo(String refundNo,
			List<OrderInfo> orderInfos) {
		// Linear scan of the adapter rows that skips rows without refund info or with an empty
		// refund number. The first match's index is returned and that row is appended to
		// orderInfos; a null orderInfos gets a throwaway list, so callers passing null get only
		// the index. Example: refund numbers [A, empty, B] searched for B gives 2.
		int cout = refundOrderAdapter.getCount();
		int index = -1;
		OrderInfo info = null;
		if (null == orderInfos) {
			orderInfos = new ArrayList<OrderInfo>();
		}
		for (int i = 0; i < cout; i++) {
			info = refundOrderAdapter.getItem(i);
			if (info == null || info.getRefund_info() == null || Util.isEmpty(info.getRefund_info().getRefund_no())) {
				continue;
			}

			if (info.getRefund_info().getRefund_no().equals(refundNo)) {
				// 元素相同
				index = i;// 匹配相同的元素
				orderInfos.add(info);
				break;
			}

		}
		return index;
	}

	@Override
	protected int requestOrderList() {
		// Requests page pageNum of the refund menu type, with the page number sent as a decimal
		// string.
		OrderRestUsage.orderBuyerList(REFUND_ORDER_LIST_TASK_ID, getIdentification(), getActivity()
				, VKConstants.REFUND_GUIDE_MENU.getTypeStr(), pageNum+"");
		return REFUND_ORDER_LIST_TASK_ID;
	}
	
	
	
}
