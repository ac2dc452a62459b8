/*
 * Builds the seller's view of each order row: it fills the price text, picks a status label and a
 * set of bottom action buttons from the refund and order status codes, and builds the product rows
 * in code. Button taps become dialogs, screen launches or REST calls. The base adapter supplies
 * the view holder, data list, sizes and colors, and calls the overridden hooks. Each BottomBtnObj
 * carries a method name string that bottomClick later maps back to an action. The order-changing
 * REST calls first set the order's requesting flag. Screens are started through the fragment when
 * one was given, otherwise through the activity.
 */
package com.hs.yjseller.ordermanager.base.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.CheckLoginTool;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.ContactInfo;
import com.hs.yjseller.entities.ContactInfoDetail;
import com.hs.yjseller.entities.OrderDetail;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.httpclient.OrderRestUsage;
import com.hs.yjseller.httpclient.ShopRestUsage;
import com.hs.yjseller.ordermanager.DeliverInfoActivity;
import com.hs.yjseller.ordermanager.ModifyConsigneeInfoActivity;
import com.hs.yjseller.ordermanager.OrderInfoDetailActivity;
import com.hs.yjseller.ordermanager.OrderModifyActivity;
import com.hs.yjseller.ordermanager.OrdersActivistActivity;
import com.hs.yjseller.ordermanager.RefuseActivity;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.MathUtil;
import com.hs.yjseller.utils.NotificationUtil;
import com.hs.yjseller.utils.PhoneUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Seller-side order list adapter. It decides, per row, which label and buttons to show and how
 * each button acts on dataList.
 */
public class SellerOrderAdapter extends BaseOrderListAdapter {

	/**
	 * Pixel height of the expand/collapse row under multi-item orders. It is computed once from
	 * 40dp in init; on a screen with density 2.0 that is about 80 px.
	 */
	private int showOtherHeight;
	/**
	 * Defaults to true and is changed in this class only through setLocalRemove.
	 */
	boolean isLocalRemove = true;
	/**
	 * Builds the adapter for a host activity. init runs after super so that the context field set
	 * up by the base class is available to the dp conversion.
	 */
	public SellerOrderAdapter(Activity context) {
		super(context);
		init();
	}
	
	/**
	 * Builds the adapter for a host fragment. When fragment is non-null, the screen-launching
	 * methods below start activities through it so the result returns to the fragment.
	 */
	public SellerOrderAdapter(Fragment fragment) {
		super(fragment);
		init();
	}

	/**
	 * Only precomputes showOtherHeight. It must run after the base constructor, because it reads
	 * context.
	 */
	private void init() {
		showOtherHeight = DensityUtil.dp2px(context,40);
	}
	
	@Override
	protected void initTxt(ViewHolder holder, OrderInfo orderInfo, int position) {
		holder.receiverNameTxtView.setText(orderInfo.getReceiver_name());
		if (orderInfo.getRefund_info() != null && orderInfo.getRefund_info() != null && orderInfo.getRefund_info().getRefund_status() != null) {
			holder.refundInfoRelay.setVisibility(View.VISIBLE);
			holder.actuallyRelay.setVisibility(View.GONE);
			holder.amountTxtView.setText("￥ " + orderInfo.getOrder_balance());
			holder.refundBalanceTxtView.setText("￥ " + orderInfo.getRefund_info().getFormatRefundBalance());
		} else {
			holder.refundInfoRelay.setVisibility(View.GONE);
			holder.actuallyRelay.setVisibility(View.VISIBLE);
			holder.freightTxtView.setText("￥ " + orderInfo.getFormatOrderFreightBalance());
			holder.totalTxtView.setText("￥ " + orderInfo.getFormatOrderIncomeBalance());
		}
	}
	
	@Override
	protected List<BottomBtnObj> getBottomBtnObjAndSwitchStatus(ViewHolder holder, int position) {
		// States with no available action leave this null, so the caller gets null rather than an
		// empty list, for example refund status "5".
		List<BottomBtnObj> result = null;
		OrderInfo orderInfo = dataList.get(position);
		// A refund with a non-empty status takes precedence over the order's own status. Such a
		// row is labelled and given buttons purely from refund_type and refund_status.
		if (orderInfo.getRefund_info() != null && !Util.isEmpty(orderInfo.getRefund_info().getRefund_status())) {
			// Only refund_type "0" takes this branch. Any other value, including null, falls to
			// the return-and-refund branch below.
			if ("0".equals(orderInfo.getRefund_info().getRefund_type())) {// 退款
				if ("0".equals(orderInfo.getRefund_info().getRefund_status())) {
					holder.orderStatusTxtView.setText("申请退款");
					result = getRefundBtnList(orderInfo.getOrder_type());
				} else if ("1".equals(orderInfo.getRefund_info().getRefund_status())) {
					// Statuses "1" and "2" of this refund type clear the label and add no buttons,
					// so the row has no actions.
					holder.orderStatusTxtView.setText("");
				} else if ("2".equals(orderInfo.getRefund_info().getRefund_status())) {
					holder.orderStatusTxtView.setText("");
				} else if ("3".equals(orderInfo.getRefund_info().getRefund_status())) {
					holder.orderStatusTxtView.setText("退款成功");
					result = getOrderRefundDelBtnList(orderInfo.getOrder_type());
				} else if ("4".equals(orderInfo.getRefund_info().getRefund_status())) {
					holder.orderStatusTxtView.setText("已拒绝");
					result = getOrderRefundDelBtnList(orderInfo.getOrder_type());
				} else if ("5".equals(orderInfo.getRefund_info().getRefund_status())) {
					// Status "5" sets a label but assigns no button list, in both refund branches.
					holder.orderStatusTxtView.setText("已关闭");
				} else if ("6".equals(orderInfo.getRefund_info().getRefund_status())) {
					holder.orderStatusTxtView.setText("已取消");
					result = getOrderRefundDelBtnList(orderInfo.getOrder_type());
				}else if ("7".equals(orderInfo.getRefund_info().getRefund_status())) {
					holder.orderStatusTxtView.setText("已同意待退款");
					result = getAgreedBeRefundBtnList(orderInfo.getOrder_type());
				}
			} else {// 退货
				// Same status codes as above but with return-specific buttons for "0", "1" and
				// "2". Statuses "3" to "7" map to the same labels and lists as the plain refund
				// branch.
				if ("0".equals(orderInfo.getRefund_info().getRefund_status())) {
					holder.orderStatusTxtView.setText("申请退货退款");
					result = getReturnsRefundBtnList(orderInfo.getOrder_type());
				} else if ("1".equals(orderInfo.getRefund_info().getRefund_status())) {
					holder.orderStatusTxtView.setText("待买家退货");
					result = getRemindRefundBtnList(orderInfo.getOrder_type());
				} else if ("2".equals(orderInfo.getRefund_info().getRefund_status())) {
					// In the detail screen the label is split over two lines with a newline; in
					// the list it stays on one line.
					if (orderInfo.isShowInDetail()) {
						holder.orderStatusTxtView.setText("已退货\n待退款");
					} else {
						holder.orderStatusTxtView.setText("已退货待退款");
					}
					// The refund's own delivery status is passed along so the logistics button can
					// be left out; see getShippedRefundBtnList.
					result = getShippedRefundBtnList(orderInfo.getOrder_type(), orderInfo.getRefund_info().getDelivery_status());
				} else if ("3".equals(orderInfo.getRefund_info().getRefund_status())) {
					holder.orderStatusTxtView.setText("退款成功");
					result = getOrderRefundDelBtnList(orderInfo.getOrder_type());
				} else if ("4".equals(orderInfo.getRefund_info().getRefund_status())) {
					holder.orderStatusTxtView.setText("已拒绝");
					result = getOrderRefundDelBtnList(orderInfo.getOrder_type());
				} else if ("5".equals(orderInfo.getRefund_info().getRefund_status())) {
					holder.orderStatusTxtView.setText("已关闭");
				} else if ("6".equals(orderInfo.getRefund_info().getRefund_status())) {
					holder.orderStatusTxtView.setText("已取消");
					result = getOrderRefundDelBtnList(orderInfo.getOrder_type());
				}else if ("7".equals(orderInfo.getRefund_info().getRefund_status())) {
					holder.orderStatusTxtView.setText("已同意待退款");
					result = getAgreedBeRefundBtnList(orderInfo.getOrder_type());
				}
			}
		} else if ("0".equals(orderInfo.getOrder_status())) {
			// Pay status "0" shows the amount due and hides the total. "1" shows the amount
			// actually paid and a red total. Any other value shows the amount due with a visible
			// gray total.
			if ("0".equals(orderInfo.getOrder_pay_status())) {
				holder.orderStatusTxtView.setText("未付款");
				result = getPaymentBtnList(orderInfo);
				// The code treats these holder views as optional and checks each for null before
				// writing, so layouts without them still bind.
				if (holder.actuallyPaidLabelTxtView != null && holder.actuallyPaidTxtView != null) {
					holder.actuallyPaidLabelTxtView.setText("应付：");
					holder.actuallyPaidTxtView.setText("￥ " + orderInfo.getOrder_balance());
				}
				// 应付，总价都改显示灰色
				if (holder.totalTxtView != null) {
					holder.totalTxtView.setTextColor(Color.GRAY);
					holder.totalTxtView.setVisibility(View.GONE);
				}
				if (holder.totalLabelTxtView != null) {
					holder.totalLabelTxtView.setVisibility(View.GONE);
				}
			} else if ("1".equals(orderInfo.getOrder_pay_status())) {
				// Delivery status "0" and "1" both get the delivery button set. Any other value is
				// labelled from confirm_receipt_status instead.
				if ("0".equals(orderInfo.getOrder_delivery_status())) {
					holder.orderStatusTxtView.setText("待发货");
					result = getDeliveryBtnList(orderInfo);
				} else if ("1".equals(orderInfo.getOrder_delivery_status())) {
					holder.orderStatusTxtView.setText("部分发货");
					result = getDeliveryBtnList(orderInfo);
				} else {
					// Receipt status "0" and "1" get their own labels. Every other value,
					// including null, is labelled as partly confirmed.
					if ("0".equals(orderInfo.getConfirm_receipt_status())) {
						holder.orderStatusTxtView.setText("待买家确认收货");
					} else if ("1".equals(orderInfo.getConfirm_receipt_status())) {
						holder.orderStatusTxtView.setText("已确认收货");
					} else {
						holder.orderStatusTxtView.setText("部分确认收货");
					}
					// Only delivery status "2" gets the logistics button. "3" and any other value
					// leave result null, so the row shows only the label.
					if ("2".equals(orderInfo.getOrder_delivery_status())) {
						result = getShippedBtnList(orderInfo.getOrder_type());
					} else if ("3".equals(orderInfo.getOrder_delivery_status())) {

					}
				}
				// Applies to every delivery sub-case above, so paid rows show the paid amount and
				// restore the total's red color and visibility that an unpaid bind may have
				// removed.
				if (holder.actuallyPaidLabelTxtView != null && holder.actuallyPaidTxtView != null) {
					holder.actuallyPaidLabelTxtView.setText("实付：");
					holder.actuallyPaidTxtView.setText("￥ " + orderInfo.getOrder_pay_balance());
				}
				if (holder.totalTxtView != null) {
					holder.totalTxtView.setTextColor(red2);
					holder.totalTxtView.setVisibility(View.VISIBLE);
				}
				if (holder.totalLabelTxtView != null) {
					holder.totalLabelTxtView.setVisibility(View.VISIBLE);
				}
			}else {
				holder.orderStatusTxtView.setText("部分付款");
				result = getPaymentBtnList(orderInfo);
				if (holder.actuallyPaidLabelTxtView != null && holder.actuallyPaidTxtView != null) {
					holder.actuallyPaidLabelTxtView.setText("应付：");
					holder.actuallyPaidTxtView.setText("￥ " + orderInfo.getOrder_balance());
				}
				// 应付，总价都改显示灰色
				if (holder.totalTxtView != null) {
					holder.totalTxtView.setTextColor(Color.GRAY);
					holder.totalTxtView.setVisibility(View.VISIBLE);
				}
				if (holder.totalLabelTxtView != null) {
					holder.totalLabelTxtView.setVisibility(View.VISIBLE);
				}
			}
		} else if ("1".equals(orderInfo.getOrder_status())) {
			holder.orderStatusTxtView.setText("交易完成");
			result = getOrderCloseBtnList(orderInfo.getOrder_type());
			if (holder.actuallyPaidLabelTxtView != null && holder.actuallyPaidTxtView != null) {
				holder.actuallyPaidLabelTxtView.setText("实付：");
				holder.actuallyPaidTxtView.setText("￥ " + orderInfo.getOrder_pay_balance());
			}
			if (holder.totalTxtView != null) {
				holder.totalTxtView.setTextColor(red2);
				holder.totalTxtView.setVisibility(View.VISIBLE);
			}
			if (holder.totalLabelTxtView != null) {
				holder.totalLabelTxtView.setVisibility(View.VISIBLE);
			}
		} else {
			holder.orderStatusTxtView.setText("订单关闭");
			// The label changes to the buyer-cancelled text only for a positive cancel type. For
			// example "2" switches it, while "0" or a non-numeric value keeps the closed label.
			// The catch keeps the closed label if parsing still fails, such as for a numeric
			// string too large for int.
			if (MathUtil.isNumber(orderInfo.getOrder_cancel_type())) {
				try {
					int orderCancelType = Integer.parseInt(orderInfo.getOrder_cancel_type());
					if (orderCancelType > 0) {
						holder.orderStatusTxtView.setText("买家取消订单");
					}
				} catch (NumberFormatException e) {
				}
			}
			result = getOrderCloseBtnList(orderInfo.getOrder_type());
			if (holder.actuallyPaidLabelTxtView != null && holder.actuallyPaidTxtView != null) {
				holder.actuallyPaidLabelTxtView.setText("应付：");
				holder.actuallyPaidTxtView.setText("￥ " + orderInfo.getOrder_balance());
			}
			// 应付，总价都改显示灰色
			if (holder.totalTxtView != null) {
				holder.totalTxtView.setTextColor(Color.GRAY);
				holder.totalTxtView.setVisibility(View.GONE);
			}
			if (holder.totalLabelTxtView != null) {
				holder.totalLabelTxtView.setVisibility(View.GONE);
			}
		}
		return result;
	}
	
	@Override
	protected int getButtonColumn() {
		OrderInfo orderInfo = getItem(0);
		if (orderInfo != null && orderInfo.isShowInDetail()) {
			return 3;
		}
		return super.getButtonColumn();
	}

	/**
	 * Buttons for a return request that is still pending. Types "2", "5" and "3" get only a
	 * contact-vendor button. Every other type, including "0", "1" and null, gets reject and agree.
	 * Agree routes to agreeRefund, which first loads the shop's addresses.
	 */
	private List<BottomBtnObj> getReturnsRefundBtnList(String orderType) {
		List<BottomBtnObj> bottomBtnObjList = new ArrayList<BottomBtnObj>();
		if ("0".equals(orderType)) {
			bottomBtnObjList.add(new BottomBtnObj(this,"拒绝",R.drawable.selector_btn_common_darkgrey,R.drawable.selector_common_btn_text_color_black,"rejectApplications"));
			bottomBtnObjList.add(new BottomBtnObj(this,"同意",R.drawable.selector_btn_common_white,R.drawable.selector_common_btn_text_color_red,"agreeRefund"));
		} else if ("1".equals(orderType)) {
			bottomBtnObjList.add(new BottomBtnObj(this,"拒绝",R.drawable.selector_btn_common_darkgrey,R.drawable.selector_common_btn_text_color_black,"rejectApplications"));
			bottomBtnObjList.add(new BottomBtnObj(this,"同意",R.drawable.selector_btn_common_white,R.drawable.selector_common_btn_text_color_red,"agreeRefund"));
		} else if ("2".equals(orderType)|| "5".equals(orderType)) {
			bottomBtnObjList.add(new BottomBtnObj(this,"联系供货商",R.drawable.selector_btn_common_white,R.drawable.selector_common_btn_text_color_red,"contactVendor"));
		} else if ("3".equals(orderType)) {
			bottomBtnObjList.add(new BottomBtnObj(this,"联系供货商",R.drawable.selector_btn_common_white,R.drawable.selector_common_btn_text_color_red,"contactVendor"));
		} else {
			bottomBtnObjList.add(new BottomBtnObj(this,"拒绝",R.drawable.selector_btn_common_darkgrey,R.drawable.selector_common_btn_text_color_black,"rejectApplications"));
			bottomBtnObjList.add(new BottomBtnObj(this,"同意",R.drawable.selector_btn_common_white,R.drawable.selector_common_btn_text_color_red,"agreeRefund"));
		}
		return bottomBtnObjList;
	}
	
	/**
	 * Buttons while waiting for the buyer to ship the goods back. Type "1" returns an empty list;
	 * every other type gets a single remind button.
	 */
	private List<BottomBtnObj> getRemindRefundBtnList(String orderType) {
		List<BottomBtnObj> bottomBtnObjList = new ArrayList<BottomBtnObj>();
		if ("0".equals(orderType)) {
			bottomBtnObjList.add(new BottomBtnObj(this,"提醒退货",R.drawable.selector_btn_common_white,R.drawable.selector_common_btn_text_color_red,"tipReturn"));
		} else if ("1".equals(orderType)) {
		} else if ("2".equals(orderType) || "5".equals(orderType)) {
			bottomBtnObjList.add(new BottomBtnObj(this,"提醒退货",R.drawable.selector_btn_common_white,R.drawable.selector_common_btn_text_color_red,"tipReturn"));
		} else if ("3".equals(orderType)) {
			bottomBtnObjList.add(new BottomBtnObj(this,"提醒退货",R.drawable.selector_btn_common_white,R.drawable.selector_common_btn_text_color_red,"tipReturn"));
		} else {
			bottomBtnObjList.add(new BottomBtnObj(this,"提醒退货",R.drawable.selector_btn_common_white,R.drawable.selector_common_btn_text_color_red,"tipReturn"));
		}
		return bottomBtnObjList;
	}

	/**
	 * Buttons once returned goods are on their way back or have arrived. The logistics button is
	 * added first unless the refund's delivery status is "2", and it therefore sits leftmost. The
	 * remaining buttons follow the same type split as getReturnsRefundBtnList, except that agree
	 * routes to confirmRefund instead of agreeRefund.
	 */
	private List<BottomBtnObj> getShippedRefundBtnList(String orderType, String deliveryStatus) {
		List<BottomBtnObj> bottomBtnObjList = new ArrayList<BottomBtnObj>();
		if (!"2".equals(deliveryStatus)) {
			bottomBtnObjList.add(new BottomBtnObj(this,"查看物流",R.drawable.selector_btn_common_darkgrey,R.drawable.selector_common_btn_text_color_black,"logistics"));
		}
		if ("0".equals(orderType)) {
			bottomBtnObjList.add(new BottomBtnObj(this,"拒绝",R.drawable.selector_btn_common_darkgrey,R.drawable.selector_common_btn_text_color_black,"rejectApplications"));
			bottomBtnObjList.add(new BottomBtnObj(this,"同意",R.drawable.selector_btn_common_white,R.drawable.selector_common_btn_text_color_red,"confirmRefund"));
		} else if ("1".equals(orderType)) {
			bottomBtnObjList.add(new BottomBtnObj(this,"拒绝",R.drawable.selector_btn_common_darkgrey,R.drawable.selector_common_btn_text_color_black,"rejectApplications"));
			bottomBtnObjList.add(new BottomBtnObj(this,"同意",R.drawable.selector_btn_common_white,R.drawable.selector_common_btn_text_color_red,"confirmRefund"));
		} else if ("2".equals(orderType)|| "5".equals(orderType)) {
			bottomBtnObjList.add(new BottomBtnObj(this,"联系供货商",R.drawable.selector_btn_common_white,R.drawable.selector_common_btn_text_color_red,"contactVendor"));
		} else if ("3".equals(orderType)) {
			bottomBtnObjList.add(new BottomBtnObj(this,"联系供货商",R.drawable.selector_btn_common_white,R.drawable.selector_common_btn_text_color_red,"contactVendor"));
		} else {
			bottomBtnObjList.add(new BottomBtnObj(this,"拒绝",R.drawable.selector_btn_common_darkgrey,R.drawable.selector_common_btn_text_color_black,"rejectApplications"));
			bottomBtnObjList.add(new BottomBtnObj(this,"同意",R.drawable.selector_btn_common_white,R.drawable.selector_common_btn_text_color_red,"confirmRefund"));
		}
		return bottomBtnObjList;
	}

	/**
	 * Buttons for a pending money-only refund. The type split matches getReturnsRefundBtnList, but
	 * the positive button is labelled as confirming the refund and routes to confirmRefund
	 * directly, with no address step.
	 */
	private List<BottomBtnObj> getRefundBtnList(String orderType) {
		List<BottomBtnObj> bottomBtnObjList = new ArrayList<BottomBtnObj>();
		if ("0".equals(orderType)) {
			bottomBtnObjList.add(new BottomBtnObj(this,"拒绝",R.drawable.selector_btn_common_darkgrey,R.drawable.selector_common_btn_text_color_black,"rejectApplications"));
			bottomBtnObjList.add(new BottomBtnObj(this,"确认退款",R.drawable.selector_btn_common_white,R.drawable.selector_common_btn_text_color_red,"confirmRefund"));
		} else if ("1".equals(orderType)) {
			bottomBtnObjList.add(new BottomBtnObj(this,"拒绝",R.drawable.selector_btn_common_darkgrey,R.drawable.selector_common_btn_text_color_black,"rejectApplications"));
			bottomBtnObjList.add(new BottomBtnObj(this,"确认退款",R.drawable.selector_btn_common_white,R.drawable.selector_common_btn_text_color_red,"confirmRefund"));
		} else if ("2".equals(orderType)|| "5".equals(orderType)) {
			bottomBtnObjList.add(new BottomBtnObj(this,"联系供货商",R.drawable.selector_btn_common_white,R.drawable.selector_common_btn_text_color_red,"contactVendor"));
		} else if ("3".equals(orderType)) {
			bottomBtnObjList.add(new BottomBtnObj(this,"联系供货商",R.drawable.selector_btn_common_white,R.drawable.selector_common_btn_text_color_red,"contactVendor"));
		} else {
			bottomBtnObjList.add(new BottomBtnObj(this,"拒绝",R.drawable.selector_btn_common_darkgrey,R.drawable.selector_common_btn_text_color_black,"rejectApplications"));
			bottomBtnObjList.add(new BottomBtnObj(this,"确认退款",R.drawable.selector_btn_common_white,R.drawable.selector_common_btn_text_color_red,"confirmRefund"));
		}
		return bottomBtnObjList;
	}
	
	/**
	 * Buttons after the refund was agreed but not yet paid out. Types "2" and "5" contact the
	 * vendor; every other type, including "3", gets a customer-service call.
	 */
	private List<BottomBtnObj> getAgreedBeRefundBtnList(String orderType) {
		List<BottomBtnObj> bottomBtnObjList = new ArrayList<BottomBtnObj>();
		if ("0".equals(orderType)) {
			bottomBtnObjList.add(new BottomBtnObj(this,"联系客服",R.drawable.selector_btn_common_white,R.drawable.selector_common_btn_text_color_red,"contactCustomerService"));
		} else if ("1".equals(orderType)) {
			bottomBtnObjList.add(new BottomBtnObj(this,"联系客服",R.drawable.selector_btn_common_white,R.drawable.selector_common_btn_text_color_red,"contactCustomerService"));
		} else if ("2".equals(orderType)|| "5".equals(orderType)) {
			bottomBtnObjList.add(new BottomBtnObj(this,"联系供货商",R.drawable.selector_btn_common_white,R.drawable.selector_common_btn_text_color_red,"contactVendor"));
		} else if ("3".equals(orderType)) {
			bottomBtnObjList.add(new BottomBtnObj(this,"联系客服",R.drawable.selector_btn_common_white,R.drawable.selector_common_btn_text_color_red,"contactCustomerService"));
		} else {
			bottomBtnObjList.add(new BottomBtnObj(this,"联系客服",R.drawable.selector_btn_common_white,R.drawable.selector_common_btn_text_color_red,"contactCustomerService"));
		}
		return bottomBtnObjList;
	}
	
	/**
	 * Buttons for unpaid or partly paid orders. Type "1" lists address change then close order,
	 * with close highlighted. Types "2", "5" and "3" get no buttons. Type "0" and any other type
	 * get close, address change and shipping change.
	 */
	private List<BottomBtnObj> getPaymentBtnList(OrderInfo orderInfo) {
		List<BottomBtnObj> bottomBtnObjList = new ArrayList<BottomBtnObj>();
		String order_type = orderInfo.getOrder_type();
		if ("0".equals(order_type)) {
			bottomBtnObjList.add(new BottomBtnObj(this,"关闭订单",R.drawable.selector_btn_common_darkgrey,R.drawable.selector_common_btn_text_color_black,"closeOrder"));
			bottomBtnObjList.add(new BottomBtnObj(this,"修改地址",R.drawable.selector_btn_common_darkgrey, R.drawable.selector_common_btn_text_color_black, "modifyConsigneeInfo"));
			bottomBtnObjList.add(new BottomBtnObj(this,"修改运费",R.drawable.selector_btn_common_white,R.drawable.selector_common_btn_text_color_red,"modifyShipping"));
		}else if ("1".equals(order_type)) {
			bottomBtnObjList.add(new BottomBtnObj(this,"修改地址",R.drawable.selector_btn_common_darkgrey, R.drawable.selector_common_btn_text_color_black, "modifyConsigneeInfo"));
			bottomBtnObjList.add(new BottomBtnObj(this,"关闭订单",R.drawable.selector_btn_common_white,R.drawable.selector_common_btn_text_color_red,"closeOrder"));
		} else if ("2".equals(order_type) || "5".equals(order_type)) {
		} else if ("3".equals(order_type)) {
		} else {
			bottomBtnObjList.add(new BottomBtnObj(this,"关闭订单",R.drawable.selector_btn_common_darkgrey,R.drawable.selector_common_btn_text_color_black,"closeOrder"));
			bottomBtnObjList.add(new BottomBtnObj(this,"修改地址",R.drawable.selector_btn_common_darkgrey, R.drawable.selector_common_btn_text_color_black, "modifyConsigneeInfo"));
			bottomBtnObjList.add(new BottomBtnObj(this,"修改运费",R.drawable.selector_btn_common_white,R.drawable.selector_common_btn_text_color_red,"modifyShipping"));
		}
		return bottomBtnObjList;
	}

	/**
	 * Buttons for orders waiting to be shipped. Types "2", "5" and "3" get only contact vendor.
	 * Every other type gets address change and ship, plus a leading no-logistics button unless the
	 * identity card field is "1" or "2".
	 */
	private List<BottomBtnObj> getDeliveryBtnList(OrderInfo orderInfo) {
		String order_type = orderInfo.getOrder_type();
		// Stays null when other_info is missing, which counts as neither "1" nor "2", so the
		// no-logistics button is shown.
		String identityCardInfo = null;
		if (orderInfo.getOther_info() != null) {
			identityCardInfo = orderInfo.getOther_info().getIdentityCardInfo();
		}
		List<BottomBtnObj> bottomBtnObjList = new ArrayList<BottomBtnObj>();
		if ("0".equals(order_type)) {
			if ("1".equals(identityCardInfo) || "2".equals(identityCardInfo)) {
				bottomBtnObjList.add(new BottomBtnObj(this,"修改地址",R.drawable.selector_btn_common_darkgrey,R.drawable.selector_common_btn_text_color_black,"modifyConsigneeInfo"));
				bottomBtnObjList.add(new BottomBtnObj(this,"发货",R.drawable.selector_btn_common_white,R.drawable.selector_common_btn_text_color_red,"delivery"));
			} else {
				bottomBtnObjList.add(new BottomBtnObj(this,"无需物流",R.drawable.selector_btn_common_darkgrey,R.drawable.selector_common_btn_text_color_black,"withoutLogistics"));
				bottomBtnObjList.add(new BottomBtnObj(this,"修改地址",R.drawable.selector_btn_common_darkgrey,R.drawable.selector_common_btn_text_color_black,"modifyConsigneeInfo"));
				bottomBtnObjList.add(new BottomBtnObj(this,"发货",R.drawable.selector_btn_common_white,R.drawable.selector_common_btn_text_color_red,"delivery"));
			}
		} else if ("1".equals(order_type)) {
			if ("1".equals(identityCardInfo) || "2".equals(identityCardInfo)) {
				bottomBtnObjList.add(new BottomBtnObj(this,"修改地址",R.drawable.selector_btn_common_darkgrey,R.drawable.selector_common_btn_text_color_black,"modifyConsigneeInfo"));
				bottomBtnObjList.add(new BottomBtnObj(this,"发货",R.drawable.selector_btn_common_white,R.drawable.selector_common_btn_text_color_red,"delivery"));
			} else {
				bottomBtnObjList.add(new BottomBtnObj(this,"无需物流",R.drawable.selector_btn_common_darkgrey,R.drawable.selector_common_btn_text_color_black,"withoutLogistics"));
				bottomBtnObjList.add(new BottomBtnObj(this,"修改地址",R.drawable.selector_btn_common_darkgrey,R.drawable.selector_common_btn_text_color_black,"modifyConsigneeInfo"));
				bottomBtnObjList.add(new BottomBtnObj(this,"发货",R.drawable.selector_btn_common_white,R.drawable.selector_common_btn_text_color_red,"delivery"));
			}
		} else if ("2".equals(order_type) || "5".equals(order_type)) {
			bottomBtnObjList.add(new BottomBtnObj(this,"联系供货商",R.drawable.selector_btn_common_white,R.drawable.selector_common_btn_text_color_red,"contactVendor"));
		} else if ("3".equals(order_type)) {
			bottomBtnObjList.add(new BottomBtnObj(this,"联系供货商",R.drawable.selector_btn_common_white,R.drawable.selector_common_btn_text_color_red,"contactVendor"));
		} else {
			if ("1".equals(identityCardInfo) || "2".equals(identityCardInfo)) {
				bottomBtnObjList.add(new BottomBtnObj(this,"修改地址",R.drawable.selector_btn_common_darkgrey,R.drawable.selector_common_btn_text_color_black,"modifyConsigneeInfo"));
				bottomBtnObjList.add(new BottomBtnObj(this,"发货",R.drawable.selector_btn_common_white,R.drawable.selector_common_btn_text_color_red,"delivery"));
			} else {
				bottomBtnObjList.add(new BottomBtnObj(this,"无需物流",R.drawable.selector_btn_common_darkgrey,R.drawable.selector_common_btn_text_color_black,"withoutLogistics"));
				bottomBtnObjList.add(new BottomBtnObj(this,"修改地址",R.drawable.selector_btn_common_darkgrey,R.drawable.selector_common_btn_text_color_black,"modifyConsigneeInfo"));
				bottomBtnObjList.add(new BottomBtnObj(this,"发货",R.drawable.selector_btn_common_white,R.drawable.selector_common_btn_text_color_red,"delivery"));
			}
		}
		return bottomBtnObjList;
	}

	/**
	 * The order type is not used: every shipped order gets a single logistics button.
	 */
	private List<BottomBtnObj> getShippedBtnList(String orderType) {
		List<BottomBtnObj> bottomBtnObjList = new ArrayList<BottomBtnObj>();
		bottomBtnObjList.add(new BottomBtnObj(this,"查看物流",R.drawable.selector_btn_common_white,R.drawable.selector_common_btn_text_color_red,"logistics"));
		return bottomBtnObjList;
	}

	/**
	 * Type is ignored here too; closed and completed orders get one delete button.
	 */
	private List<BottomBtnObj> getOrderCloseBtnList(String orderType) {
		List<BottomBtnObj> bottomBtnObjList = new ArrayList<BottomBtnObj>();
		bottomBtnObjList.add(new BottomBtnObj(this,"删除订单",R.drawable.selector_btn_common_white,R.drawable.selector_common_btn_text_color_red,"deleteOrder"));
		return bottomBtnObjList;
	}

	/**
	 * Uses the same deleteOrder method name as the order delete button, so bottomClick routes both
	 * to showDeleteTipDialog. deleteOrder then picks the refund or order endpoint.
	 */
	private List<BottomBtnObj> getOrderRefundDelBtnList(String orderType) {
		List<BottomBtnObj> bottomBtnObjList = new ArrayList<BottomBtnObj>();
		bottomBtnObjList.add(new BottomBtnObj(this,"删除退款单",R.drawable.selector_btn_common_white,R.drawable.selector_common_btn_text_color_red,"deleteOrder"));
		return bottomBtnObjList;
	}

	@Override
	protected void addProductView(LinearLayout productMainLinear, OrderInfo orderInfo, final int position) {
		// Clearing first is needed because views are added, not reused. A recycled row would
		// otherwise keep the previous order's products.
		productMainLinear.removeAllViews();
		
		// Type "1" shows a single entry even with no details: an empty OrderDetail stands in, so
		// the tag is blank and the title falls back to its default text.
		if ("1".equals(orderInfo.getOrder_type())) {
			OrderDetail orderDetailInfo = null;
			if(orderInfo.getOrder_details() != null && orderInfo.getOrder_details().size() != 0){
				orderDetailInfo = orderInfo.getOrder_details().get(0);
			}
			
			if (orderDetailInfo == null) {
				orderDetailInfo = new OrderDetail();
			}
			
			RelativeLayout orderItemRelay = new RelativeLayout(context);
			LinearLayout.LayoutParams fillWrapLinearParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
			productMainLinear.addView(orderItemRelay, fillWrapLinearParams);
			
			RelativeLayout productImgFrm = new RelativeLayout(context);
			productImgFrm.setId(ViewUtils.generateViewId());
			RelativeLayout.LayoutParams fillParentProductImgRelParams = new RelativeLayout.LayoutParams(dp110px,dp110px);
			orderItemRelay.addView(productImgFrm, fillParentProductImgRelParams);
			
			ImageView productImgView = new ImageView(context);
			RelativeLayout.LayoutParams fillParentRelParams1 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
			productImgFrm.addView(productImgView, fillParentRelParams1);
			// This branch shows the shop logo rather than a goods image, at the shared 110dp
			// square size.
			ImageLoaderUtil.displayImage(context,orderInfo.getShop_logo(), productImgView,getDisplayImageOptions(dp110px, dp110px));

			TextView tagTxtView;
			tagTxtView = new TextView(context);
			RelativeLayout.LayoutParams productTagParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
			productTagParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			tagTxtView.setLayoutParams(productTagParams);
			productImgFrm.addView(tagTxtView);

			tagTxtView.setBackgroundResource(R.drawable.bg_product_icon);
			tagTxtView.setPadding(0, 8, 0, 8);
			tagTxtView.setGravity(Gravity.CENTER);
			tagTxtView.setTextSize(15);
			tagTxtView.setTextColor(Color.WHITE);
			
			// Goods type "1" gets the first tag, "2" and "4" the second, "3" the third, and
			// anything else a blank tag. The multi-item branch below also counts "5" as the
			// second.
			if ("1".equals(orderDetailInfo.getGoods_type())) {//商品类型:1代表商家自营,2代表代销
				tagTxtView.setText("自 营");
			} else if ("2".equals(orderDetailInfo.getGoods_type())
					|| "4".equals(orderDetailInfo.getGoods_type())) {
				tagTxtView.setText("代 销");
			} else if ("3".equals(orderDetailInfo.getGoods_type())) {
				tagTxtView.setText("好友收款");
			} else {
				tagTxtView.setText("");
			}

			TextView titleView = new TextView(context);
			// Generated ids let the RelativeLayout rules reference sibling views that were created
			// in code.
			titleView.setId(ViewUtils.generateViewId());
			RelativeLayout.LayoutParams fillWrapViewParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
			fillWrapViewParams.leftMargin = 15;
			fillWrapViewParams.addRule(RelativeLayout.ALIGN_TOP, productImgFrm.getId());
			fillWrapViewParams.addRule(RelativeLayout.ALIGN_BOTTOM, productImgFrm.getId());
			fillWrapViewParams.addRule(RelativeLayout.RIGHT_OF, productImgFrm.getId());
			titleView.setLayoutParams(fillWrapViewParams);
			orderItemRelay.addView(titleView);
			titleView.setGravity(Gravity.CENTER_VERTICAL);
			titleView.setTextColor(Color.BLACK);
			titleView.setTextSize(productNameTxtSize);
			
			// An empty title falls back to the same text as the goods-type "3" tag.
			titleView.setText(Util.isEmpty(orderDetailInfo.getGoods_title()) ? "好友收款" : orderDetailInfo.getGoods_title());
		} else {
			// Orders of other types with no details get an empty product area and no expand row.
			if(orderInfo.getOrder_details() == null || orderInfo.getOrder_details().size() == 0){
				return;
			}
			
			int size = orderInfo.getOrder_details().size();
			for (int i = 0; i < size; i++) {
				OrderDetail orderDetailInfo = orderInfo.getOrder_details().get(i);
				
				RelativeLayout orderItemRelay = new RelativeLayout(context);
				LinearLayout.LayoutParams fillWrapLinearParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
				// Every item after the first is pushed down by 10dp, to match the spacing above
				// the divider line.
				if (i != 0) {
					fillWrapLinearParams.topMargin = dp10px;
				}
				productMainLinear.addView(orderItemRelay, fillWrapLinearParams);
				
				RelativeLayout productImgFrm = new RelativeLayout(context);
				productImgFrm.setId(ViewUtils.generateViewId());
				RelativeLayout.LayoutParams fillParentProductImgRelParams = new RelativeLayout.LayoutParams(dp110px,dp110px);
				orderItemRelay.addView(productImgFrm, fillParentProductImgRelParams);
				
				View productImgFrmLine = new View(context);
				productImgFrmLine.setBackgroundColor(commonLineColor);
				RelativeLayout.LayoutParams fillParentImgFrmLineParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,1);
				fillParentImgFrmLineParams.topMargin = dp10px;
				fillParentImgFrmLineParams.addRule(RelativeLayout.BELOW, productImgFrm.getId());
				productImgFrmLine.setLayoutParams(fillParentImgFrmLineParams);
				orderItemRelay.addView(productImgFrmLine);
				// The divider under the last item is hidden. For three items, only the lines under
				// items 0 and 1 remain visible.
				if (i == size - 1) {
					productImgFrmLine.setVisibility(View.GONE);
				}
				
				ImageView productImgView = new ImageView(context);
				RelativeLayout.LayoutParams fillParentRelParams1 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
				productImgFrm.addView(productImgView, fillParentRelParams1);
				ImageLoaderUtil.displayImage(context,orderDetailInfo.getGoods_index_image(), productImgView,getDisplayImageOptions(dp110px, dp110px));

				TextView productTagTxtView;
				productTagTxtView = new TextView(context);
				RelativeLayout.LayoutParams productTagParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
				productTagParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				productTagTxtView.setLayoutParams(productTagParams);
				productImgFrm.addView(productTagTxtView);

				productTagTxtView.setBackgroundResource(R.drawable.bg_product_icon);
				productTagTxtView.setPadding(0, 8, 0, 8);
				productTagTxtView.setGravity(Gravity.CENTER);
				productTagTxtView.setTextSize(15);
				productTagTxtView.setTextColor(Color.WHITE);
				
				if ("1".equals(orderDetailInfo.getGoods_type())) {//商品类型:1代表商家自营,2代表代销
					productTagTxtView.setText("自 营");
				} else if ("2".equals(orderDetailInfo.getGoods_type())
						|| "4".equals(orderDetailInfo.getGoods_type()) || "5".equals(orderDetailInfo.getGoods_type())) {
					productTagTxtView.setText("代 销");
				} else if ("3".equals(orderDetailInfo.getGoods_type())) {
					productTagTxtView.setText("好友收款");
				} else {
					productTagTxtView.setText("");
				}
				// The text block has the same fixed 110dp height as the image and is pinned to the
				// image's top and bottom, so its bottom-aligned children line up with the image
				// bottom.
				RelativeLayout detailHeadRelay = new RelativeLayout(context);
				detailHeadRelay.setId(ViewUtils.generateViewId());
				RelativeLayout.LayoutParams fillHeightViewParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,dp110px);
				fillHeightViewParams.leftMargin = 15;
				fillHeightViewParams.addRule(RelativeLayout.ALIGN_TOP, productImgFrm.getId());
				fillHeightViewParams.addRule(RelativeLayout.ALIGN_BOTTOM, productImgFrm.getId());
				fillHeightViewParams.addRule(RelativeLayout.RIGHT_OF, productImgFrm.getId());
				detailHeadRelay.setLayoutParams(fillHeightViewParams);
				orderItemRelay.addView(detailHeadRelay);

				TextView titleTxtView = new TextView(context);
				titleTxtView.setId(ViewUtils.generateViewId());
				detailHeadRelay.addView(titleTxtView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
				// Long titles stop at two lines and end in an ellipsis, which keeps the title
				// inside the fixed-height block.
				titleTxtView.setMaxLines(2);
				titleTxtView.setEllipsize(TextUtils.TruncateAt.END);
				titleTxtView.setTextColor(Color.BLACK);
				titleTxtView.setTextSize(productNameTxtSize);
				titleTxtView.setText(orderDetailInfo.getGoods_title());
				// The long-press handler on the title is attached only when the order's
				// activity-call flag is set.
				if(orderInfo.isActivityCall()) {
					titleTxtView.setOnLongClickListener(new GoodsTitleLongClickListener(this, titleTxtView));
				}

				/**
				 * 价格 规格等信息
				 */
				LinearLayout salesRevenueCountMainLinear = new LinearLayout(context);
				// Holds two equal-weight rows, spec/quantity and price/refund state, stretched
				// from under the title to the block's bottom by the two rules below.
				salesRevenueCountMainLinear.setOrientation(LinearLayout.VERTICAL);
				salesRevenueCountMainLinear.setId(ViewUtils.generateViewId());
				RelativeLayout.LayoutParams fillParentLinearParams1 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
				fillParentLinearParams1.addRule(RelativeLayout.BELOW, titleTxtView.getId());
				fillParentLinearParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
				detailHeadRelay.addView(salesRevenueCountMainLinear, fillParentLinearParams1);

				/**
				 * 规格
				 */
				LinearLayout itemMainLinear = new LinearLayout(context);
				itemMainLinear.setOrientation(LinearLayout.HORIZONTAL);
				itemMainLinear.setGravity(Gravity.BOTTOM);
				LinearLayout.LayoutParams fillParentLinearParams2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,0);
				// Zero height with weight 1 makes this row and the price row each take half of the
				// space left below the title.
				fillParentLinearParams2.weight = 1;
				itemMainLinear.setLayoutParams(fillParentLinearParams2);
				salesRevenueCountMainLinear.addView(itemMainLinear);

				/**
				 * 规格名称
				 */
				TextView skuNameTxtView = new TextView(context);
				LinearLayout.LayoutParams skuNameLinearParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
				// With wrap-content widths, the leftover width is split 0.6 to 1.4 between name
				// and quantity. For 200 px spare, the name gets 60 px extra and the quantity 140
				// px.
				skuNameLinearParams.weight = 0.6f;
				itemMainLinear.addView(skuNameTxtView,skuNameLinearParams);
				skuNameTxtView.setTextSize(productInfoTxtSize);
				skuNameTxtView.setTextColor(grey2);
				skuNameTxtView.setText(orderDetailInfo.getSku_name());

				/**
				 * 规格数量
				 */
				TextView itemCountTxtView = new TextView(context);
				LinearLayout.LayoutParams fillParentLinearParams3 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
				fillParentLinearParams3.weight = 1.4f;
				itemMainLinear.addView(itemCountTxtView,fillParentLinearParams3);
				itemCountTxtView.setTextSize(productInfoTxtSize);
				itemCountTxtView.setTextColor(grey2);
				// Quantity is shown as "X " plus the raw sku_quantity value.
				itemCountTxtView.setText("X " + orderDetailInfo.getSku_quantity());

				/**
				 * 售价,退款状态
				 */
				RelativeLayout salesRevenueMainRelay = new RelativeLayout(context);
				salesRevenueMainRelay.setGravity(Gravity.BOTTOM);
				RelativeLayout.LayoutParams fillParentParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
				LinearLayout.LayoutParams fillParentLinearParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
				fillParentLinearParams.weight = 1;
				salesRevenueMainRelay.setLayoutParams(fillParentParams);
				salesRevenueCountMainLinear.addView(salesRevenueMainRelay,fillParentLinearParams);

				/**
				 * 售价
				 */
				LinearLayout salesMainLinear = new LinearLayout(context);
				salesMainLinear.setOrientation(LinearLayout.HORIZONTAL);
				salesMainLinear.setGravity(Gravity.BOTTOM);
				salesMainLinear.setId(ViewUtils.generateViewId());
				salesMainLinear.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,0, 1));
				salesRevenueMainRelay.addView(salesMainLinear,new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
				
				/**
				 * 售价标签
				 */
				TextView salesTagTxtView = new TextView(context);
				salesMainLinear.addView(salesTagTxtView);
				salesTagTxtView.setTextSize(productInfoTxtSize);
				salesTagTxtView.setTextColor(Color.BLACK);
				salesTagTxtView.setText("售价：");

				/**
				 * 售价值
				 */
				TextView salesValueTxtView = new TextView(context);
				salesMainLinear.addView(salesValueTxtView);
				salesValueTxtView.setTextSize(productInfoTxtSize);
				salesValueTxtView.setTextColor(Color.BLACK);
				// An empty unit price still prints the currency sign, followed by nothing;
				// otherwise the formatted price is used.
				salesValueTxtView.setText("￥ " + (Util.isEmpty(orderDetailInfo.getUnit_price()) ? "" : orderDetailInfo.getFormatUnitPrice()));

				/**
				 * 退款状态
				 */
				LinearLayout profitMainLinear = new LinearLayout(context);
				profitMainLinear.setGravity(Gravity.BOTTOM);
				profitMainLinear.setOrientation(LinearLayout.HORIZONTAL);
				profitMainLinear.setId(ViewUtils.generateViewId());
				profitMainLinear.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,0, 1));
				RelativeLayout.LayoutParams wrapParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
				// Aligned to the parent's right, so the refund state sits on the same line as the
				// price but at the far edge.
				wrapParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				salesRevenueMainRelay.addView(profitMainLinear, wrapParams);
				
				TextView profitValTxtView = new TextView(context);
				profitMainLinear.addView(profitValTxtView);
				profitValTxtView.setTextSize(productInfoTxtSize);
				profitValTxtView.setTextColor(Color.BLACK);
				// Each product row shows its own refund state, separate from the order-level
				// label. Only in-progress and success states write red text; the other statuses
				// leave the view empty.
				if(orderDetailInfo.getRefund_info() != null && !Util.isEmpty(orderDetailInfo.getRefund_info().getRefund_status())){
					//退款，退货
					if ("0".equals(orderDetailInfo.getRefund_info().getRefund_type())) {
						if ("0".equals(orderDetailInfo.getRefund_info().getRefund_status())) {
							profitValTxtView.setTextColor(red2);
							profitValTxtView.setText("退款中");
						} else if ("1".equals(orderDetailInfo.getRefund_info().getRefund_status())) {
							
						} else if ("2".equals(orderDetailInfo.getRefund_info().getRefund_status())) {
							profitValTxtView.setTextColor(red2);
							profitValTxtView.setText("退款中");
						} else if ("3".equals(orderDetailInfo.getRefund_info().getRefund_status())) {
							profitValTxtView.setTextColor(red2);
							profitValTxtView.setText("退款成功");
						} else if ("4".equals(orderDetailInfo.getRefund_info().getRefund_status())) {
							
						} else if ("5".equals(orderDetailInfo.getRefund_info().getRefund_status())) {
							
						} else if ("6".equals(orderDetailInfo.getRefund_info().getRefund_status())){
						} else if ("7".equals(orderDetailInfo.getRefund_info().getRefund_status())){
							profitValTxtView.setTextColor(red2);
							profitValTxtView.setText("退款中");
						}
					} else {
						if ("0".equals(orderDetailInfo.getRefund_info().getRefund_status())) {
							profitValTxtView.setTextColor(red2);
							profitValTxtView.setText("退款中");
						} else if ("1".equals(orderDetailInfo.getRefund_info().getRefund_status())) {
							profitValTxtView.setTextColor(red2);
							profitValTxtView.setText("退款中");
						} else if ("2".equals(orderDetailInfo.getRefund_info().getRefund_status())) {
							profitValTxtView.setTextColor(red2);
							profitValTxtView.setText("退款中");
						} else if ("3".equals(orderDetailInfo.getRefund_info().getRefund_status())) {
							profitValTxtView.setTextColor(red2);
							profitValTxtView.setText("退款成功");
						} else if ("4".equals(orderDetailInfo.getRefund_info().getRefund_status())) {
							
						} else if ("5".equals(orderDetailInfo.getRefund_info().getRefund_status())) {
							
						} else if ("6".equals(orderDetailInfo.getRefund_info().getRefund_status())){
							
						}  else if ("7".equals(orderDetailInfo.getRefund_info().getRefund_status())){
							profitValTxtView.setTextColor(red2);
							profitValTxtView.setText("退款中");
						}
					}
				}
				
				// Collapsing happens only in the list. In the detail screen every product row
				// stays visible and no toggle is added.
				if (!orderInfo.isShowInDetail()) {
					// While collapsed, only the first product is visible; the others are built but
					// set to GONE, so expanding needs no rebuild.
					if (i != 0 && !orderInfo.isShowOther()) {
						orderItemRelay.setVisibility(View.GONE);
					}
					// The toggle and its divider are added once, after the last item, and only
					// when there are at least two items. A single-item order gets none.
					if(i == orderInfo.getOrder_details().size() - 1 && i != 0){
						final TextView expanCollapseTxtView = new TextView(context);
						expanCollapseTxtView.setPadding(0, 10, 0, 10);
						expanCollapseTxtView.setGravity(Gravity.CENTER);
						expanCollapseTxtView.setTextSize(18);
						expanCollapseTxtView.setTextColor(context.getResources().getColor(R.color.order_info_gray));
						expanCollapseTxtView.setCompoundDrawablePadding(10);
						// The count shown excludes the first item. For an order with 3 details,
						// the collapsed text offers the 2 remaining goods.
						switchExpanCollapseTxtView(orderInfo.isShowOther(),expanCollapseTxtView, orderInfo.getOrder_details().size()-1);
						LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,showOtherHeight);
						layoutParams.gravity = Gravity.CENTER;
						expanCollapseTxtView.setLayoutParams(layoutParams);
						productMainLinear.addView(expanCollapseTxtView);
						View cutLineView = new View(context);
						cutLineView.setBackgroundColor(commonLineColor);
						productMainLinear.addView(cutLineView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1));
						// The listener is given the order and the product container so it can flip
						// the order's show-other state and the hidden rows.
						expanCollapseTxtView.setOnClickListener(new ExpandCollapseClickListener(this, orderInfo, expanCollapseTxtView, productMainLinear));
					}
				}
			}
		}
	}
	
	/**
	 * Sets the toggle's text and right-hand arrow for either state. When collapsed, the text
	 * includes the hidden count, for example "显示其余2件商品" for two hidden items. It is
	 * package-visible so the click listener can call it after toggling.
	 */
	final void switchExpanCollapseTxtView(boolean isExpand, TextView expanCollapseTxtView, int otherGoodsCount) {
		if (isExpand) {
			expanCollapseTxtView.setText("收起");
			expanCollapseTxtView.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.icon_package_up), null);
		} else {
			expanCollapseTxtView.setText("显示其余" + otherGoodsCount + "件商品");
			expanCollapseTxtView.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.icon_package_down), null);
		}
	}

	@Override
	protected void bottomClick(BottomBtnObj bottomBtnObj, int position, final ProgressBar operationProgressBar) {
		if ("closeOrder".equals(bottomBtnObj.clickMethodName)) {
			showCloseTipDialog(operationProgressBar, position);
		} else if ("modifyPrice".equals(bottomBtnObj.clickMethodName)) {
			modifyPrice(position);
		} else if ("modifyShipping".equals(bottomBtnObj.clickMethodName)) {
			modifyShipping(position);
		} else if ("delivery".equals(bottomBtnObj.clickMethodName)) {
			deliveryJudge(operationProgressBar, position);
		} else if ("contactVendor".equals(bottomBtnObj.clickMethodName)) {
			contactVendor(position);
		} else if ("logistics".equals(bottomBtnObj.clickMethodName)) {
			logistics(position);
		} else if ("withoutLogistics".equals(bottomBtnObj.clickMethodName)) {
			withoutLogisticsJudge(operationProgressBar, position);
		} else if ("deleteOrder".equals(bottomBtnObj.clickMethodName)) {
			showDeleteTipDialog(operationProgressBar, position);
		} else if ("rejectApplications".equals(bottomBtnObj.clickMethodName)) {//拒绝申请
			rejectApplications(position);
		} else if ("confirmRefund".equals(bottomBtnObj.clickMethodName)) {//确认退款
			showConfirmRefundTipDialog(operationProgressBar, position);
		} else if ("agreeRefund".equals(bottomBtnObj.clickMethodName)) {//同意退款
			showAgreeRefundTipDialog(operationProgressBar, position);
		} else if ("tipReturn".equals(bottomBtnObj.clickMethodName)) {//提醒退货
			remindRefundDelivery(position);
		} else if ("contactCustomerService".equals(bottomBtnObj.clickMethodName)) {//联系客服
			contactCustomerService();
		} else if ("modifyConsigneeInfo".equals(bottomBtnObj.clickMethodName)) {//修改收货人信息
			modifyConsigneeInfo(position);
		}
	}
	
	private void modifyConsigneeInfo(int position) {
		// Request code 107 identifies this screen's result when it comes back to the fragment or
		// activity.
		OrderInfo order = dataList.get(position);
		if (fragment != null) {
			ModifyConsigneeInfoActivity.startActivityForResult(fragment,107, order);
		} else {
			ModifyConsigneeInfoActivity.startActivityForResult(context,107, order);
		}
	}
	
	private void contactCustomerService() {
		// Opens the phone dialer with the support number from string resources; it needs no order
		// data.
		PhoneUtil.callPhoneDial(context, context.getString(R.string.contact_customer_service_tel));
	}
	
	/**
	 * Reads refund_no from refund_info with no null check, so it relies on being reached only from
	 * the remind button, which exists only on rows with refund info.
	 */
	private void remindRefundDelivery(int position) {
		OrderInfo orderInfo = getItem(position);
		// The requesting flag blocks a second remind request for the same order while this one is
		// set.
		if (orderInfo != null && !orderInfo.isRequesting()) {
			orderInfo.setRequesting(true);
			OrderRestUsage.remindRefundDelivery(orderInfo.getShop_id(), orderInfo.getRefund_info().getRefund_no(), context, new RemindRefundCallback(this,orderInfo, String.class, orderInfo).setShowLoading(true));
		}
	}
	
	private void showAgreeRefundTipDialog(final ProgressBar operationProgressBar, final int position) {
		// Agreeing to a return first loads all shop addresses. AddressCallback receives the order,
		// progress bar and position so it can continue with agreeRefund and a chosen location id.
		ShopRestUsage.getAddressAll(context, new AddressCallback(this, dataList.get(position), new AddressTypeToken(this).getType(), operationProgressBar,position).setShowLoading(true));
	}
	
	/**
	 * Sends the agree call with the return address id. The progress bar, requesting flag and
	 * loading notification are all set before the request, so repeated taps are ignored until the
	 * flag is cleared.
	 */
	final void agreeRefund(final ProgressBar operationProgressBar, final int positon,String locationId) {//同意退款有地址ID
		if (!dataList.get(positon).isRequesting()) {
			OrderInfo orderInfo = dataList.get(positon);
			operationProgressBar.setVisibility(View.VISIBLE);
			orderInfo.setRequesting(true);
			NotificationUtil.notifyLoadingAutoCancel(context, "");
			OrderRestUsage.agreeRefund(orderInfo.getShop_id(), orderInfo.getOrder_no(), orderInfo.getRefund_info().getRefund_no(), locationId, context, new AgreeRefundCallback(this,orderInfo, String.class, orderInfo, operationProgressBar).setShowLoading(true));
		}
	}
	
	private void showConfirmRefundTipDialog(final ProgressBar operationProgressBar, final int position) {
		// Shows a confirm/cancel dialog; the listener carries the progress bar and position for
		// the follow-up refund call.
		D.showCustomHorizontal(context, "确定退款？", "确认退款后钱款会返还给买家", "确定", "取消", new ConfirmRefundDialogListener(this, operationProgressBar, position));
	}
	
	/**
	 * Confirms a refund using only shop id and order number. The position and the logistics flag
	 * go to the callback, which can use them to continue with the delivery the seller chose.
	 */
	final void confirmOrderRefund(ProgressBar operationProgressBar, int positon, boolean isLogistics) {
		if (!dataList.get(positon).isRequesting()) {
			OrderInfo orderInfo = dataList.get(positon);
			operationProgressBar.setVisibility(View.VISIBLE);
			orderInfo.setRequesting(true);
			NotificationUtil.notifyLoadingAutoCancel(context, "");
			OrderRestUsage.confirmOrderRefund(orderInfo.getShop_id(), orderInfo.getOrder_no(), context, new ConfirmOrderRefundCallback(this,orderInfo, String.class, orderInfo, operationProgressBar, positon, isLogistics).setShowLoading(true));
		}
	}
	
	/**
	 * Unlike confirmOrderRefund, this call also sends the refund number, so it requires
	 * refund_info to be present on the order.
	 */
	final void confirmRefund(ProgressBar operationProgressBar, int positon) {
		if (!dataList.get(positon).isRequesting()) {
			OrderInfo orderInfo = dataList.get(positon);
			operationProgressBar.setVisibility(View.VISIBLE);
			orderInfo.setRequesting(true);
			NotificationUtil.notifyLoadingAutoCancel(context, "");
			OrderRestUsage.confirmRefund(orderInfo.getShop_id(), orderInfo.getOrder_no(), orderInfo.getRefund_info().getRefund_no(), context, new ConfirmRefundCallback(this,orderInfo, String.class, orderInfo, operationProgressBar).setShowLoading(true));
		}
	}
	
	/**
	 * Opens the reject form with request code 105 and the row position, so the result can be
	 * matched back to this row.
	 */
	private void rejectApplications(int position) {
		if (fragment != null) {
			RefuseActivity.startActivityForResult(fragment, 105,position,dataList.get(position));
		} else {
			RefuseActivity.startActivityForResult(context, 105,position, dataList.get(position));
		}
	}
	
	private void showDeleteTipDialog(final ProgressBar operationProgressBar, final int position) {
		// The delete is sent only after the seller confirms this dialog, through
		// DeleteOrderDialogListener.
		D.showCustomHorizontal(context, "确定删除?", "删除订单后不能恢复", "确定", "取消", new DeleteOrderDialogListener(this, operationProgressBar, position));
	}
	
	/**
	 * The requesting check reads the order from dataList before anything else, so a position past
	 * the list end fails there rather than at the REST call.
	 */
	final void deleteOrder(ProgressBar operationProgressBar, int positon) {
		if (!dataList.get(positon).isRequesting()) {
			OrderInfo orderInfo = dataList.get(positon);
			operationProgressBar.setVisibility(View.VISIBLE);
			orderInfo.setRequesting(true);
			NotificationUtil.notifyLoadingAutoCancel(context, "");
			// The endpoint follows the same non-empty refund status test as the row's buttons, so
			// a refund row deletes the refund record and any other row deletes the order.
			if (orderInfo.getRefund_info() != null && !Util.isEmpty(orderInfo.getRefund_info().getRefund_status())) {
				OrderRestUsage.deleteRefund(orderInfo.getShop_id(), orderInfo.getOrder_no(), orderInfo.getRefund_info().getRefund_no(), context, new DeleteOrderHandler(this,orderInfo, String.class, orderInfo, operationProgressBar));
			} else {
				OrderRestUsage.delete(orderInfo.getShop_id(), orderInfo.getOrder_no(), context, new DeleteOrderAltHandler(this,orderInfo, String.class, orderInfo, operationProgressBar));
			}
		}
	}
	
	private void showCloseTipDialog(final ProgressBar operationProgressBar, final int position) {
		// Closing also waits for confirmation; CloseOrderDialogListener then calls closeOrder with
		// the same progress bar and position.
		D.showCustomHorizontal(context, "确定关闭此订单?", "关闭订单后不能恢复", "确定", "取消", new CloseOrderDialogListener(this, operationProgressBar, position));
	}
	
	final void closeOrder(ProgressBar operationProgressBar, int positon) {
		if (!dataList.get(positon).isRequesting()) {
			OrderInfo orderInfo = dataList.get(positon);
			operationProgressBar.setVisibility(View.VISIBLE);
			orderInfo.setRequesting(true);
			NotificationUtil.notifyLoadingAutoCancel(context, "");
			OrderRestUsage.closeOrder(orderInfo.getShop_id(), orderInfo.getOrder_no(), context, new CloseOrderHandler(this, orderInfo, String.class, orderInfo, operationProgressBar));
		}
	}
	
	/**
	 * Opens the order edit screen with request code 101. The boolean argument passed here is true,
	 * the same value for every call from this adapter.
	 */
	private void modifyShipping(int position) {
		if (fragment != null) {
			OrderModifyActivity.startActivityForResult(fragment, 101, dataList.get(position),true,position);
		} else {
			OrderModifyActivity.startActivityForResult(context, 101, dataList.get(position),true,position);
		}
	}
	
	private void modifyPrice(int position) {
	}
	
	/**
	 * True when at least one detail line has no active refund: no refund info, an empty status, or
	 * a refund that was rejected, cancelled or closed. A missing order or an empty detail list
	 * gives false, meaning nothing can be shipped.
	 */
	final boolean isContainNormalGoods(int position) {
		OrderInfo orderInfo = getItem(position);
		if (orderInfo == null) {
			return false;
		}
		List<OrderDetail> orderDetailList = orderInfo.getOrder_details();
		if (orderDetailList == null || orderDetailList.size() == 0) {
			return false;
		}
		
		for (OrderDetail orderDetail : orderDetailList) {
			// The scan stops at the first shippable line. For details [refund in progress, no
			// refund], the second line makes it return true.
			if (orderDetail.getRefund_info() == null || Util.isEmpty(orderDetail.getRefund_info().getRefund_status()) || orderDetail.getRefund_info().isRejected() || orderDetail.getRefund_info().isRefundCanceled() || orderDetail.getRefund_info().isRefundClosed()) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Marks every detail whose refund is in the be-confirmed state as rejected, changing only the
	 * local objects. This matches the warning dialog, which says shipping turns refund requests
	 * into rejections. Null or empty detail lists are left as they are.
	 */
	public void switchOrderRefundRejectedIfBeConfirmed(OrderInfo orderInfo) {
		List<OrderDetail> orderDetailList = orderInfo.getOrder_details();
		if (orderDetailList == null || orderDetailList.size() == 0) {
			return;
		}
		for (OrderDetail orderDetail : orderDetailList) {
			if (orderDetail.getRefund_info() != null && orderDetail.getRefund_info().isBeConfirmed()) {
				orderDetail.getRefund_info().setRejected();
			}
		}
	}
	
	private void showDisableDeliveryDialog() {
		// Shown when no line can be shipped; it has a single button and no listener.
		D.showCustomHorizontal(context, null, "此订单的商品已申请退款成功,在等候退款,商品无法发货。", "确定", null, null);
	}
	
	private void showDeliveryRefundTipsDialog(final ProgressBar operationProgressBar, final int position, final boolean isLogistics) {
		// Offers three choices: agree to the refund, ship anyway, or cancel. The isLogistics flag
		// records whether the tap came from no-logistics or normal delivery, so the listener can
		// continue down the right path.
		D.showCustomVerticalBtn(context, "此订单中有商品正在申请退款，一旦发货，退款单将以拒绝处理，请掌柜三思～", new String[] {"同意退款", "直接发货", "取消"}, true, new DeliveryDialogListener(this, operationProgressBar, position, isLogistics));
	}
	
	final void showDeliveryConfirmRefundTipDialog(final ProgressBar operationProgressBar, final int position, final boolean isLogistics) {
		// Second confirmation for the agree-refund choice of the delivery dialog; the flag is
		// carried on to the listener.
		D.showCustomHorizontal(context, "确定退款？", "同意退款后，系统会将款项原路返回给买家", "确定", "取消", new RefundConfirmDialogListener(this, operationProgressBar, position, isLogistics));
	}
	
	/**
	 * Any refunding line triggers the warning dialog first. Otherwise shipping opens only when
	 * some line is shippable, and a fully refunded order shows the blocking dialog instead.
	 */
	private void deliveryJudge(final ProgressBar operationProgressBar, final int position) {
		boolean isRefunding = isContainRefundingGoods(position);
		if (isRefunding) {
			showDeliveryRefundTipsDialog(operationProgressBar, position, false);
		} else {
			boolean isSendGoods = isContainNormalGoods(position);
			if (isSendGoods || isRefunding) {
				delivery(position);
			} else {
				showDisableDeliveryDialog();
			}
		}
	}
	
	/**
	 * Opens the delivery form with request code 103 and the row position.
	 */
	final void delivery(int position) {
		if (fragment != null) {
			DeliverInfoActivity.startActivityForResult(fragment, 103, dataList.get(position), position);
		} else {
			DeliverInfoActivity.startActivityForResult(context, 103, dataList.get(position), position);
		}
	}
	
	/**
	 * Same decision as deliveryJudge, but it ends in the direct no-logistics request instead of
	 * opening the delivery form.
	 */
	private void withoutLogisticsJudge(final ProgressBar operationProgressBar, final int position) {
		boolean isRefunding = isContainRefundingGoods(position);
		if (isRefunding) {
			showDeliveryRefundTipsDialog(operationProgressBar, position, true);
		} else {
			boolean isSendGoods = isContainNormalGoods(position);
			if (isSendGoods || isRefunding) {
				withoutLogistics(operationProgressBar, position);
			} else {
				showDisableDeliveryDialog();
			}
		}
	}
	
	/**
	 * Marks the order as shipped without logistics. The response is parsed as OrderInfo, not
	 * String as in the other calls, so the handler gets the updated order.
	 */
	final void withoutLogistics(ProgressBar operationProgressBar, int positon) {
		if (!dataList.get(positon).isRequesting()) {
			OrderInfo orderInfo = dataList.get(positon);
			operationProgressBar.setVisibility(View.VISIBLE);
			orderInfo.setRequesting(true);
			NotificationUtil.notifyLoadingAutoCancel(context, "");
			OrderRestUsage.editWithoutDelivery(orderInfo.getShop_id(), orderInfo.getOrder_no(), context, new DeliveryHandler(this,orderInfo, OrderInfo.class, orderInfo, operationProgressBar).setShowLoading(true));
		}
	}
	
	/**
	 * Types "2" and "5" first fetch the vendor's contact setup by wp_aid. Type "3" shows a fixed
	 * consult/call/cancel menu. Any other type does nothing.
	 */
	private void contactVendor(int position) {
		OrderInfo orderInfo = dataList.get(position);
		 if ("2".equals(orderInfo.getOrder_type()) || "5".equals(orderInfo.getOrder_type())) {
			OrderRestUsage.checkContact(orderInfo.getWp_aid(), context, new ContactInfoHandler(this,orderInfo,ContactInfo.class,position).setShowLoading(true));
		} else if ("3".equals(orderInfo.getOrder_type())) {
			String[] btnStrings = new String[] {"在线咨询", "拨打电话", "取消"};
			D.show(context, null, btnStrings,true, new ContactDialogListener(this, btnStrings, orderInfo));
		}
	}
	
	/**
	 * Called with the fetched contact setup. The online-consult entry appears only when the
	 * contact is bound to customer service, so the menu has either three entries or two. A null
	 * contact falls back to the plain call menu.
	 */
	final void showContactTipDialog(ContactInfo contactInfo, int positon) {
		if (contactInfo != null) {
			OrderInfo orderInfo = dataList.get(positon);
			List<String> btnList = new ArrayList<String>();
			if (contactInfo.isBindCustomer()) {
				btnList.add("在线咨询");
			}
			btnList.add("拨打电话");
			btnList.add("取消");
			// The list is copied into an array for the dialog API. The listener still gets the
			// list, so the tapped index maps to the same labels.
			String [] btnStrings = new String[btnList.size()];
			for (int i = 0; i < btnList.size(); i++) {
				btnStrings[i] = btnList.get(i);
			}
			D.show(context, null, btnStrings,true, new ContactPhoneDialogListener(this, btnList, orderInfo, contactInfo,positon));
		} else {
			contactVendorPhone(positon);
		}
	}
	
	/**
	 * Holds the contact entries loaded by showMutilPhoneDialog. It is kept on the adapter, not
	 * passed to the runnable, so it holds the last list loaded.
	 */
	List<ContactInfoDetail> btnArray;
	/**
	 * Does nothing for a null contact or an empty contact list. Otherwise it stores the list and
	 * runs ShowBtnDialogRunnable through the login-check helper.
	 */
	final void showMutilPhoneDialog(ContactInfo contactInfo) {
		if(contactInfo != null) {
			btnArray = contactInfo.getContact();
			if (btnArray != null && btnArray.size() > 0) {
				CheckLoginTool.startActivity(context, new ShowBtnDialogRunnable(this));
			}
		}
	}
	
	/**
	 * An empty wp_contact shows a toast instead of dialing.
	 */
	final void callOrderWpContact(int position) {
		OrderInfo orderInfo = dataList.get(position);
		if (Util.isEmpty(orderInfo.getWp_contact())) {
			ToastUtil.showCenterForBusiness(context, "厂商没有提供电话号码!");
		} else {
			callPhone(orderInfo.getWp_contact());
		}
	}
	
	final void contactVendorPhone(int position) {
		// Two-item menu, call or cancel, used when no contact setup was returned.
		D.show(context, null, new String[]{"拨打电话","取消"},true, new ContactPhoneDialogListener2(this, position));
	}
	
	@Override
	protected void goodsAreaClick(int position) {
		orderDetailClick(position);
	}
	
	@Override
	protected void orderDetailClick(int position) {
		OrderInfo orderInfo = dataList.get(position);
		if (orderInfo.getRefund_info() != null && orderInfo.getRefund_info().getRefund_status() != null) {
			if (fragment != null) {
				OrdersActivistActivity.startActivityForResult(fragment, 106,position,dataList.get(position));
			} else {
				OrdersActivistActivity.startActivityForResult(context, 106,position, dataList.get(position));
			}
		} else {
			if (fragment != null) {
				OrderInfoDetailActivity.startActivityForResult(fragment, 104,position,dataList.get(position));
			} else {
				OrderInfoDetailActivity.startActivityForResult(context, 104,position,dataList.get(position));
			}
		}
	}
	
	@Override
	protected void receiverClick(int position) {
		OrderInfo orderInfo = dataList.get(position);
		String[] btnStrings = new String[]{"拨打电话", "发送短信", "查看客户详情", "取消"};
		if (Util.isEmpty(orderInfo.getUser_id()) || "0".equals(orderInfo.getUser_id())) {
			btnStrings = new String[]{"拨打电话", "发送短信", "取消"};
			D.show(context, "", btnStrings, new ReceiverDialogListener(this, position));
		} else {
			D.show(context, "", btnStrings, new ReceiverWithUserDialogListener(this, position));
		}
	}
	
	/**
	 * Returns the adapter itself so the call can be chained after construction.
	 */
	public SellerOrderAdapter setLocalRemove(boolean isLocalRemove){
		this.isLocalRemove = isLocalRemove;
		return this;
	}
}
