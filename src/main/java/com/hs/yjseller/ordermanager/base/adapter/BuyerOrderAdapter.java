/*
 * Renders each row of the buyer's order list and handles the actions tapped on it. For each
 * OrderInfo in the inherited dataList, initTxt fills the header and totals,
 * getBottomBtnObjAndSwitchStatus walks the order, payment, delivery and group-buy status codes to
 * set the status label and pick a list of BottomBtnObj buttons, and addProductView builds one
 * product row per OrderDetail in code. A tapped button comes back through bottomClick, which
 * dispatches on the button's clickMethodName string. Depending on the name it opens an activity,
 * calls an OrderRestUsage endpoint with a callback, or first passes a prompt and a listener
 * holding this adapter to D.showCustomHorizontal. The cancel-reason dialog is the only state kept
 * between clicks: it is created once, rebound to the tapped order on each show, and dismissed by
 * destroy.
 */
package com.hs.yjseller.ordermanager.base.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.OrderDetail;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.entities.RefundInfo;
import com.hs.yjseller.home.popmanager.dialog.OrderRedPacketDialog;
import com.hs.yjseller.httpclient.OrderRestUsage;
import com.hs.yjseller.icenter.address.EditAddressActivity;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.market.PreviewActivity;
import com.hs.yjseller.module.fightgroup.activity.GBUserListActivity;
import com.hs.yjseller.ordermanager.buys.BuyerEvaluationActivity;
import com.hs.yjseller.ordermanager.buys.BuyerExtraEvaluationActivity;
import com.hs.yjseller.ordermanager.buys.BuyerOrderInfoDetailActivity;
import com.hs.yjseller.ordermanager.buys.PayActivity;
import com.hs.yjseller.shopmamager.index.ShopHomeActivity;
import com.hs.yjseller.utils.CancelOrderReasonDialog;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.DateUtil;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.ViewUtils;
import com.hs.yjseller.webview.BaseWebViewActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * initTxt, getBottomBtnObjAndSwitchStatus, addProductView, bottomClick and the click hooks
 * override BaseOrderListAdapter; dataList, context, fragment, inflater, screenWidth and red2 are
 * not declared here and come from that base class.
 */
public class BuyerOrderAdapter extends BaseOrderListAdapter{
	/**
	 * Created on the first cancel tap and reused for every later one; only destroy dismisses it,
	 * so the owner must call destroy when its screen closes.
	 */
	private CancelOrderReasonDialog cancelOrderReasonDialog;

	public BuyerOrderAdapter(Activity activity) {
		super(activity);
	}
	
	/**
	 * Dismisses the cached cancel-reason dialog if one was ever created; when the user never
	 * tapped a cancel button there is nothing to do.
	 */
	public void destroy(){
		if(cancelOrderReasonDialog!=null){
			cancelOrderReasonDialog.dismiss();
		}
	}
	
	/**
	 * When built from a Fragment, every launch below that expects a result goes through the
	 * fragment; otherwise it goes through context.
	 */
	public BuyerOrderAdapter(Fragment fragment) {
		super(fragment);
	}
	
	String buyerOrderStatus;
	/**
	 * Returns this so the call can be chained onto the constructor.
	 */
	public BuyerOrderAdapter setBuyerOrderStatus(String status){
		this.buyerOrderStatus = status;
		return this;
	}
	
	/**
	 * Fills the row header and totals. On every call it resets the label icon, background,
	 * padding, the arrow, the actual-payment and refund blocks and the red-packet image, so a
	 * reused holder does not keep another order's state.
	 */
	@Override
	protected void initTxt(ViewHolder viewHolder, final OrderInfo item, int position) {
		if(!item.isNoviceEarnTask() && !item.isIndianaOrderType()){
			viewHolder.buyerArrowImgView.setVisibility(View.VISIBLE);
		}else{
			viewHolder.buyerArrowImgView.setVisibility(View.GONE);
		}
		viewHolder.buyersLabelTxtView.setText("");
        viewHolder.buyersLabelTxtView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.icon_order_supplier), null, null, null);
        viewHolder.orderItemReLay.setBackgroundColor(Color.WHITE);
        viewHolder.productLinLay.setPadding(0, 0, 0, 0);
        viewHolder.actuallyRelay.setVisibility(View.GONE);
		viewHolder.refundInfoRelay.setVisibility(View.GONE);
		viewHolder.buyeOrderTxtReLay.setVisibility(View.VISIBLE);
		
		viewHolder.receiverNameTxtView.setText(item.getShop_title());
		viewHolder.shopWithLabelView.setShopLabel(item.getShop_type(), item.getShopTypeTxt());
		// Sums the parsed quantity of each detail. For details with quantities 2 and 3 the label
		// reads 共5件商品 (5 items in total). When the detail list is null the label is not rewritten.
		if(item.getOrder_details() != null){
			int totalGoodsNum = 0;
			for(OrderDetail detail : item.getOrder_details()){
				totalGoodsNum += detail.getSkuQuantityInt();
			}
			viewHolder.totalGoodsNumTxtView.setText("共"+totalGoodsNum+"件商品");
		}
		viewHolder.buyerTotalMoneyTxtView.setShowMoney(item.getTotalDisplayTxt());
		viewHolder.shipmentMoneyTxtView.setShowMoney(item.getOrderFreightBalanceTxt());
		
		// Runs after the shop name and label are set, because the width calculation measures the
		// shop label's text.
		setReceiverNameTxtMaxWidth(viewHolder,item);
		
		// The image is hidden first, so only has_coupon "3" shows the animation. For "3" the
		// animated background is set and started; the cast sits in a try block, so a background
		// that is not an AnimationDrawable just leaves the image static.
		viewHolder.redPacketImage.setVisibility(View.GONE);
		if("3".equals(item.getHas_coupon())) {
			viewHolder.redPacketImage.setVisibility(View.VISIBLE);
			viewHolder.redPacketImage.setBackgroundResource(R.drawable.holdlove_red_packet_anim);
			try {
				AnimationDrawable animationDrawable = (AnimationDrawable) viewHolder.redPacketImage.getBackground();
				animationDrawable.start();
			} catch (Exception e) { }
		}
	}

	/**
	 * Caps the shop-name width to what is left on the row after padding, the status text, the shop
	 * label and fixed gaps. Example at density 3 with screenWidth 1080 and 30 px side paddings:
	 * 1020, minus 45 (15dp), minus a 120 px status text, minus a label of 30+60 px (10dp plus its
	 * text), minus 195 (65dp), leaves 570 px. The status width comes from whatever text
	 * orderStatusTxtView holds now, which getBottomBtnObjAndSwitchStatus writes.
	 */
	private void setReceiverNameTxtMaxWidth(ViewHolder viewHolder, OrderInfo item) {
		int valueCanUseWidth = screenWidth - viewHolder.buyerRelayout.getPaddingLeft()-viewHolder.buyerRelayout.getPaddingRight();
		float padding = DensityUtil.dp2px(context, 15);
		float txtW = viewHolder.orderStatusTxtView.getPaint().measureText(viewHolder.orderStatusTxtView.getText().toString());
		float shopWithTxtW = viewHolder.shopWithLabelView.getMeasureText();
		// A shop label that measures 0 takes no space at all, including its 10dp gap.
		int labelW = shopWithTxtW > 0 ? (int)(DensityUtil.dp2px(context, 10)+shopWithTxtW) : 0;
		valueCanUseWidth = (int) (valueCanUseWidth-padding-txtW-labelW- DensityUtil.dp2px(context, 65));
		// If the deductions use up the whole row, for example with a very long status text, the
		// cap falls back to 1000 px instead of a zero or negative width.
		if(valueCanUseWidth <= 0){
			valueCanUseWidth = 1000;
		}
		viewHolder.receiverNameTxtView.setMaxWidth(valueCanUseWidth);
	}

	/**
	 * Sets the status label and picks the bottom buttons by nesting on order_status, then
	 * order_pay_status, then order_delivery_status, and for paid group-buy orders on
	 * order_biz_status and the group state. Example: status 0, pay 1, delivery 2, not group-buy
	 * gives 已发货待收货 (shipped, awaiting receipt) and, for non-virtual goods, extend receipt, view
	 * logistics and confirm receipt. The result is null when a paid, unshipped group-buy order
	 * matches none of the group states.
	 */
	@Override
	protected List<BottomBtnObj> getBottomBtnObjAndSwitchStatus(final ViewHolder viewHolder,int position) {
		OrderInfo orderInfo = dataList.get(position);
		// An order counts as group-buy here only once pay status is "1"; an unpaid group-buy order
		// goes through the ordinary branches, and the completed branch uses the same flag to
		// choose the group-buy lists.
		boolean isGroupbuyOrder = orderInfo.isGroupbuyOrder() && "1".equals(orderInfo.getOrder_pay_status());
		boolean isTrialGroupAvailable = orderInfo.isGroupbuyStatusDone();
		boolean isTrialGroupAvailable_Proceed = orderInfo.isGroupbuyStatusProceed();
		List<BottomBtnObj> btnObjs = null;
		if("0".equals(orderInfo.getOrder_status())){// 待完成
			if("0".equals(orderInfo.getOrder_pay_status())){// 待支付
				if(orderInfo.isActivityCall()){
					viewHolder.orderStatusTxtView.setText("等待您付款");
				}else{
					viewHolder.orderStatusTxtView.setText("待付款");
				}
				btnObjs = getPaymentBtnList(orderInfo);
			}else if("1".equals(orderInfo.getOrder_pay_status())){// 已支付待发货
				if("0".equals(orderInfo.getOrder_delivery_status())){// 未发货待发货
					// Group-buy cases are tested in a fixed order: biz status 6, biz status 5,
					// group done, group proceeding, group stopped. The first match wins, so biz
					// status 6 or 5 decides the label even when a group-state flag is also set.
					if(isGroupbuyOrder){// 是拼团商品
						if("6".equals(orderInfo.getOrder_biz_status())){// 中奖成功待发货
							// order_biz_type_2 "1" uses the won wording and "5" the
							// application-succeeded wording; within each, order_virtual_type "1"
							// reads as already shipped and "0" as waiting for shipment, and any
							// other value leaves the label as it was.
							if("1".equals(orderInfo.getOrder_biz_type_2())) {
								if("1".equals(orderInfo.getOrder_virtual_type())) {
									viewHolder.orderStatusTxtView.setText("已中奖已发货");
								}else if("0".equals(orderInfo.getOrder_virtual_type())) {
									viewHolder.orderStatusTxtView.setText("已中奖待发货");
								}
							} else if("5".equals(orderInfo.getOrder_biz_type_2())) {
								if("1".equals(orderInfo.getOrder_virtual_type())) {
									viewHolder.orderStatusTxtView.setText("申请成功已发货");
								}else if("0".equals(orderInfo.getOrder_virtual_type())) {
									viewHolder.orderStatusTxtView.setText("申请成功待发货");
								}
							}else {
								viewHolder.orderStatusTxtView.setText("");
							}
							btnObjs = getGroupHasWinBtnList(orderInfo);
						}else if("5".equals(orderInfo.getOrder_biz_status())){// 中奖失败或者是申请失败
							// Refund state is read from the first detail only. A null or empty
							// detail list counts as no refund entry and still reads as awaiting
							// refund; with an entry, refund status "3" reads as refunded and
							// anything else as awaiting refund.
							RefundInfo refundInfo = null;
							if(orderInfo.getOrder_details() != null && orderInfo.getOrder_details().size() != 0) {
								refundInfo = orderInfo.getOrder_details().get(0).getRefund_info();
							}
							if(refundInfo != null) { // 已进入退款申请
								if("5".equals(orderInfo.getOrder_biz_type_2())) {
									if("3".equals(refundInfo.getRefund_status())) {
										viewHolder.orderStatusTxtView.setText("申请失败已退款");
									}else {
										viewHolder.orderStatusTxtView.setText("申请失败待退款");
									}
								}else if("1".equals(orderInfo.getOrder_biz_type_2())) {
									if("3".equals(refundInfo.getRefund_status())) {
										viewHolder.orderStatusTxtView.setText("未中奖已退款");
									}else {
										viewHolder.orderStatusTxtView.setText("未中奖待退款");
									}
								}else {
									viewHolder.orderStatusTxtView.setText("");
								}
							}else { // 没有进入到退款申请
								// 申请失败
								if("5".equals(orderInfo.getOrder_biz_type_2())) {
									viewHolder.orderStatusTxtView.setText("申请失败待退款");
								}else {
									viewHolder.orderStatusTxtView.setText("未中奖待退款");
								}
							} 
							btnObjs = getOrderNoWinCloseBtnList(orderInfo);
						}else if(isTrialGroupAvailable){// 已成团待开奖
							if("1".equals(orderInfo.getOrder_biz_type_2())) {
								viewHolder.orderStatusTxtView.setText("已成团待开奖");
								btnObjs = getWaitFriendsDeliveryBtnList(orderInfo);
							}else if("5".equals(orderInfo.getOrder_biz_type_2())) {
								viewHolder.orderStatusTxtView.setText("已成团申请中");
								btnObjs = getWaitFriendsDeliveryBtnList(orderInfo);
							} else {
								if("1".equals(orderInfo.getOrder_virtual_type())) {
									viewHolder.orderStatusTxtView.setText("已发货");			
								}else if("0".equals(orderInfo.getOrder_virtual_type())) {
									viewHolder.orderStatusTxtView.setText("组团成功待发货");
								}
								btnObjs = getGroupSucDeliveryBtnList(orderInfo);
							}
						}else if(isTrialGroupAvailable_Proceed){// 已支付待发货，拼团待成团状态
							viewHolder.orderStatusTxtView.setText("等待好友参团");
							btnObjs = getWaitFriendsDeliveryBtnList(orderInfo);
						}else if(orderInfo.isGroupbuyStatusStop()){// 拼团失败
							RefundInfo refundInfo = null;
							if(orderInfo.getOrder_details() != null && orderInfo.getOrder_details().size() != 0) {
								refundInfo = orderInfo.getOrder_details().get(0).getRefund_info();
							}
							if(refundInfo != null) { // 已进入退款申请
								if("3".equals(refundInfo.getRefund_status())) {
									viewHolder.orderStatusTxtView.setText("组团失败已退款");
								}else {
									viewHolder.orderStatusTxtView.setText("组团失败待退款");
								}
							}else { // 没有进入到退款申请
								viewHolder.orderStatusTxtView.setText("组团失败待退款");
							} 
							btnObjs = getGroupOrderCloseBtnList(orderInfo);
						}else {
							viewHolder.orderStatusTxtView.setText("");
						}
					}else{// 非拼团待发货
						if("1".equals(orderInfo.getOrder_virtual_type())) {
							// "普通订单虚拟商品" "待发货" 要显示为"已发货"
							viewHolder.orderStatusTxtView.setText("已发货");			
						}else if("0".equals(orderInfo.getOrder_virtual_type())) {
							viewHolder.orderStatusTxtView.setText("已付款待发货");
						}
						btnObjs = getDeliveryBtnList(orderInfo);
					}
				}else if("1".equals(orderInfo.getOrder_delivery_status())){// 部分发货
					viewHolder.orderStatusTxtView.setText("部分发货");
					btnObjs = getDeliveryBtnList(orderInfo);
				}else if("2".equals(orderInfo.getOrder_delivery_status())){// 已发货
					if(isGroupbuyOrder){
						if("1".equals(orderInfo.getOrder_biz_type_2()) || "5".equals(orderInfo.getOrder_biz_type_2())) {
							viewHolder.orderStatusTxtView.setText("已发货待收货");
						}else {
							viewHolder.orderStatusTxtView.setText("组团成功待收货");
						}
						// 拼团成功待收货，要区分带物流未带物流
						btnObjs = getGroupSucShippedBtnList(orderInfo);
					}else{
						viewHolder.orderStatusTxtView.setText("已发货待收货");
						btnObjs = getShippedBtnList(orderInfo);
					}
				}else{// 无物流已发货
					if(isGroupbuyOrder){
						if("1".equals(orderInfo.getOrder_biz_type_2()) || "5".equals(orderInfo.getOrder_biz_type_2())) {
							viewHolder.orderStatusTxtView.setText("已发货待收货");
						}else {
							viewHolder.orderStatusTxtView.setText("组团成功待收货");
						}
						// 拼团成功待收货，要区分带物流未带物流
						btnObjs = getWithoutLogisticsGroupSucShippedBtnList(orderInfo);
					}else{
						viewHolder.orderStatusTxtView.setText("已发货待收货");
						btnObjs = getWithoutLogisticsShippedBtnList(orderInfo);
					}
				}
			}else{// 部分付款
				viewHolder.orderStatusTxtView.setText("部分付款");
				btnObjs = getPaymentBtnList(orderInfo);
			}
			// Only in-progress orders can gain the upload-ID button; completed and closed orders
			// return their lists as built.
			appendOrderBtn(orderInfo, btnObjs);
		}else if("1".equals(orderInfo.getOrder_status())){// 已完成
			viewHolder.orderStatusTxtView.setText("交易成功");
			// Completed orders always read 交易成功 (trade succeeded). Delivery status "3" (shipped
			// without logistics) selects the lists without view logistics, and order_appraise_flag
			// "0" selects the lists that offer evaluation or fillBask. Once evaluated, group-buy
			// and ordinary orders share the same lists.
			if("0".equals(orderInfo.getOrder_appraise_flag())){// 未评价
				if("3".equals(orderInfo.getOrder_delivery_status())){// 已发货无物流
					if(isGroupbuyOrder){
						btnObjs = getGroupOrderCompletionNoLogisticBtnList(orderInfo);
					}else{
						btnObjs = getOrderCompletionNoLogisticBtnList(orderInfo); 
					}
				}else{
					if(isGroupbuyOrder){// 拼团评价
						btnObjs = getGroupOrderCompletionBtnList(orderInfo);
					}else{
						btnObjs = getOrderCompletionBtnList(orderInfo);
					}
				}
			}else{
				if("3".equals(orderInfo.getOrder_delivery_status())){// 已发货无物流
					btnObjs = getOrderCompletionEvalNoLogisticBtnList(orderInfo);
				}else{
					btnObjs = getOrderCompletionEvalBtnList(orderInfo);
				}
			}
		}else{// 已关闭
			viewHolder.orderStatusTxtView.setText("交易关闭");
			btnObjs = getOrderCloseBtnList(orderInfo);
		}
		return btnObjs;
	}
	
	/**
	 * Adds an upload-ID button as the new last, highlighted button when other_info needs ID and
	 * isShowInDetail() is false. The current last button is taken off, switched to the secondary
	 * style unless it is the payment button, and put back. Example: [cancel, pay] becomes [cancel,
	 * pay, upload ID]; [remind shipment] becomes [remind shipment in secondary style, upload ID].
	 * An empty list just gets the upload button, and a null list is left null.
	 */
	private void appendOrderBtn(OrderInfo orderInfo, List<BottomBtnObj> btnObjs) {
		if(orderInfo.getOther_info() == null){
			return;
		}
		// 需要上传身份证时：末尾按钮若不是付款则改为次要样式，再追加上传身份证按钮
		if(orderInfo.getOther_info().isNeedUploadIDInfo() && !orderInfo.isShowInDetail()) {
			if(btnObjs == null) {
				return;
			}
			BottomBtnObj appendBtn = null;
			if(btnObjs.size() != 0) {
				appendBtn = btnObjs.remove(btnObjs.size()-1);
			}
			if(appendBtn != null) {
				if(!"payment".equals(appendBtn.clickMethodName)) {
					appendBtn.backgroundResId = R.drawable.btn_product_share;
					appendBtn.textColor = R.drawable.yellow_2ed4dc_text_selector;
				}
				btnObjs.add(appendBtn);
			}
			btnObjs.add(new BottomBtnObj(this, "上传身份证" , R.drawable.btn_order_appraise_bg, R.drawable.blue_abf0f4_text_selector, "uploadIdInfo"));
		}
	}
	
	/** 待支付 **/
	private List<BottomBtnObj> getPaymentBtnList(OrderInfo orderInfo){
		// For src_biz_type "2" with a buyer balance of zero or less, only cancel is shown, in the
		// highlighted style; otherwise cancel is secondary and pay is the highlighted last button.
		// The balance goes through Float.parseFloat, so a non-numeric string throws
		// NumberFormatException, while a null balance skips the check.
		List<BottomBtnObj> btnObjs = new ArrayList<BottomBtnObj>();
		if("2".equals(orderInfo.getSrc_biz_type()) && orderInfo.getOrder_buyer_pay_balance()!=null && Float.parseFloat(orderInfo.getOrder_buyer_pay_balance()) <=0){
			btnObjs.add(new BottomBtnObj(this, "取消订单", R.drawable.btn_order_appraise_bg, R.drawable.blue_abf0f4_text_selector, "cancelOrder"));
		}else{
			btnObjs.add(new BottomBtnObj(this, "取消订单", R.drawable.btn_product_share, R.drawable.yellow_2ed4dc_text_selector, "cancelOrder"));
			btnObjs.add(new BottomBtnObj(this, "付款", R.drawable.btn_order_appraise_bg, R.drawable.blue_abf0f4_text_selector, "payment"));
		}
		return btnObjs;
	}
	
	/** 已支付待发货 **/
	private List<BottomBtnObj> getDeliveryBtnList(OrderInfo orderInfo){
		List<BottomBtnObj> btnObjs = new ArrayList<BottomBtnObj>();
		// Virtual goods (order_virtual_type "1") get no remind-shipment button, so this list can
		// be empty.
		if(!"1".equals(orderInfo.getOrder_virtual_type())) {
			btnObjs.add(new BottomBtnObj(this, "提醒发货", R.drawable.btn_order_appraise_bg, R.drawable.blue_abf0f4_text_selector, "tipShipment"));
		}
		return btnObjs;
	}
	
	/** 拼团待发货 **/
	private List<BottomBtnObj> getWaitFriendsDeliveryBtnList(OrderInfo orderInfo){
		List<BottomBtnObj> btnObjs = new ArrayList<BottomBtnObj>();
		// Both labels lead to the same groupbuyDetails action; the text reads 邀好友参团 (invite
		// friends) only while the group is still forming. The red-coupon marker follows
		// getPinTuanHasCoupon.
		if(orderInfo.isGroupbuyStatusProceed()) {
			btnObjs.add(new BottomBtnObj(this, "邀好友参团", R.drawable.btn_order_appraise_bg, R.drawable.blue_abf0f4_text_selector, "groupbuyDetails").setShowRedCoupon(orderInfo.getPinTuanHasCoupon()));
		}else {
			btnObjs.add(new BottomBtnObj(this, "拼团详情", R.drawable.btn_order_appraise_bg, R.drawable.blue_abf0f4_text_selector, "groupbuyDetails").setShowRedCoupon(orderInfo.getPinTuanHasCoupon()));
		}
		return btnObjs;
	}
	
	/** 拼团成功待发货 **/
	private List<BottomBtnObj> getGroupSucDeliveryBtnList(OrderInfo orderInfo){
		List<BottomBtnObj> btnObjs = new ArrayList<BottomBtnObj>();
		// Group details stays in the secondary style; for virtual goods it is the only button, and
		// otherwise remind shipment follows as the highlighted last button.
		btnObjs.add(new BottomBtnObj(this, "拼团详情", R.drawable.btn_product_share, R.drawable.yellow_2ed4dc_text_selector, "groupbuyDetails").setShowRedCoupon(orderInfo.getPinTuanHasCoupon()));
		if(!"1".equals(orderInfo.getOrder_virtual_type())) {
			btnObjs.add(new BottomBtnObj(this, "提醒发货", R.drawable.btn_order_appraise_bg, R.drawable.blue_abf0f4_text_selector, "tipShipment"));
		}
		return btnObjs;
	}
	
	/**已发货待收货(带物流)**/
	private List<BottomBtnObj> getShippedBtnList(OrderInfo orderInfo){
		// Confirm receipt is always last and highlighted, and carries both the confirm-coupon flag
		// and the remind tip from isShowConfirmActivity; extend receipt is left out for virtual
		// goods.
		List<BottomBtnObj> btnObjs = new ArrayList<BottomBtnObj>();
		if(!"1".equals(orderInfo.getOrder_virtual_type())) {
			btnObjs.add(new BottomBtnObj(this, "延长收货", R.drawable.btn_product_share, R.drawable.yellow_2ed4dc_text_selector, "extendReceipt"));
		}
		btnObjs.add(new BottomBtnObj(this, "查看物流", R.drawable.btn_product_share, R.drawable.yellow_2ed4dc_text_selector, "logistics"));
		btnObjs.add(new BottomBtnObj(this, "确认收货", R.drawable.btn_order_appraise_bg, R.drawable.blue_abf0f4_text_selector, "confirmReceipt").setShowRedCoupon(orderInfo.getConfirmHasCoupon()).setShowRemindTip(orderInfo.isShowConfirmActivity()));
		return btnObjs;
	}

	/**拼团，已发货待收货(带物流)**/
	private List<BottomBtnObj> getGroupSucShippedBtnList(OrderInfo orderInfo){
		List<BottomBtnObj> btnObjs = new ArrayList<BottomBtnObj>();
		btnObjs.add(new BottomBtnObj(this, "拼团详情", R.drawable.btn_product_share, R.drawable.yellow_2ed4dc_text_selector, "groupbuyDetails").setShowRedCoupon(orderInfo.getPinTuanHasCoupon()));
		if(!"1".equals(orderInfo.getOrder_virtual_type())) {
			btnObjs.add(new BottomBtnObj(this, "延长收货", R.drawable.btn_product_share, R.drawable.yellow_2ed4dc_text_selector, "extendReceipt"));
		}
		btnObjs.add(new BottomBtnObj(this, "查看物流", R.drawable.btn_product_share, R.drawable.yellow_2ed4dc_text_selector, "logistics"));
		btnObjs.add(new BottomBtnObj(this, "确认收货", R.drawable.btn_order_appraise_bg, R.drawable.blue_abf0f4_text_selector, "confirmReceipt").setShowRedCoupon(orderInfo.getConfirmHasCoupon()).setShowRemindTip(orderInfo.isShowConfirmActivity()));
		// Winners are added only for biz type 2 value "1" and when isShowInDetail() is true. They
		// go after confirm receipt here, while the no-logistics variant below puts them first.
		if(("1".equals(orderInfo.getOrder_biz_type_2())) && orderInfo.isShowInDetail()) { // 中奖名单
			btnObjs.add(new BottomBtnObj(this, "中奖名单", R.drawable.btn_product_share, R.drawable.yellow_2ed4dc_text_selector, "theWinners"));
		}
		return btnObjs;
	}
	
	/**已发货待收货(无物流)**/
	private List<BottomBtnObj> getWithoutLogisticsShippedBtnList(OrderInfo orderInfo){
		List<BottomBtnObj> btnObjs = new ArrayList<BottomBtnObj>();
		if(!"1".equals(orderInfo.getOrder_virtual_type())) {
			btnObjs.add(new BottomBtnObj(this, "延长收货", R.drawable.btn_product_share, R.drawable.yellow_2ed4dc_text_selector, "extendReceipt"));
		}
		btnObjs.add(new BottomBtnObj(this, "确认收货", R.drawable.btn_order_appraise_bg, R.drawable.blue_abf0f4_text_selector, "confirmReceipt").setShowRedCoupon(orderInfo.getConfirmHasCoupon()).setShowRemindTip(orderInfo.isShowConfirmActivity()));
		return btnObjs;
	}
	

	/**拼团，已发货待收货(无物流)**/
	private List<BottomBtnObj> getWithoutLogisticsGroupSucShippedBtnList(OrderInfo orderInfo){
		List<BottomBtnObj> btnObjs = new ArrayList<BottomBtnObj>();
		if(("1".equals(orderInfo.getOrder_biz_type_2())) && orderInfo.isShowInDetail()) { // 中奖名单
			btnObjs.add(new BottomBtnObj(this, "中奖名单", R.drawable.btn_product_share, R.drawable.yellow_2ed4dc_text_selector, "theWinners"));
		}
		btnObjs.add(new BottomBtnObj(this, "拼团详情", R.drawable.btn_product_share, R.drawable.yellow_2ed4dc_text_selector, "groupbuyDetails").setShowRedCoupon(orderInfo.getPinTuanHasCoupon()));
		if(!"1".equals(orderInfo.getOrder_virtual_type())) {
			btnObjs.add(new BottomBtnObj(this, "延长收货", R.drawable.btn_product_share, R.drawable.yellow_2ed4dc_text_selector, "extendReceipt"));
		}
		btnObjs.add(new BottomBtnObj(this, "确认收货", R.drawable.btn_order_appraise_bg, R.drawable.blue_abf0f4_text_selector, "confirmReceipt").setShowRedCoupon(orderInfo.getConfirmHasCoupon()).setShowRemindTip(orderInfo.isShowConfirmActivity()));
		return btnObjs;
	}
	
	/** 已完成已评价 **/
	private List<BottomBtnObj> getOrderCompletionEvalBtnList(OrderInfo orderInfo){
		List<BottomBtnObj> btnObjs = new ArrayList<BottomBtnObj>();
		// Reached only when order_appraise_flag is not "0". Group details leads for order_biz_type
		// "1"; flag "1" also offers append comment except for Indiana orders; other non-zero flags
		// get only delete and view logistics.
		if("1".equals(orderInfo.getOrder_biz_type())) {
			btnObjs.add(new BottomBtnObj(this, "拼团详情", R.drawable.btn_product_share, R.drawable.yellow_2ed4dc_text_selector, "groupbuyDetails").setShowRedCoupon(orderInfo.getPinTuanHasCoupon()));
		}
		btnObjs.add(new BottomBtnObj(this, "删除订单", R.drawable.btn_product_share, R.drawable.yellow_2ed4dc_text_selector, "deleteOrder"));
		if("1".equals(orderInfo.getOrder_appraise_flag())) {
			btnObjs.add(new BottomBtnObj(this, "查看物流", R.drawable.btn_product_share, R.drawable.yellow_2ed4dc_text_selector, "logistics"));
			if(!orderInfo.isIndianaOrderType()) {
				btnObjs.add(new BottomBtnObj(this, "追加评价", R.drawable.btn_order_appraise_bg, R.drawable.blue_abf0f4_text_selector, "appendComment"));
			}
		}else{
			btnObjs.add(new BottomBtnObj(this, "查看物流", R.drawable.btn_product_share, R.drawable.yellow_2ed4dc_text_selector, "logistics"));
		}
		if("1".equals(orderInfo.getOrder_biz_type_2()) && orderInfo.isShowInDetail()) { // 中奖名单
			// The winners button is appended once four buttons exist and inserted at the front
			// otherwise. Example: group-buy, flag 1, not Indiana gives [group details, delete,
			// logistics, append comment], size 4, so winners becomes fifth; without group details
			// the size is 3 and winners comes first.
			if(btnObjs.size() >= 4) {
				btnObjs.add(new BottomBtnObj(this, "中奖名单", R.drawable.btn_product_share, R.drawable.yellow_2ed4dc_text_selector, "theWinners"));
			}else {
				btnObjs.add(0, new BottomBtnObj(this, "中奖名单", R.drawable.btn_product_share, R.drawable.yellow_2ed4dc_text_selector, "theWinners"));
			}
		}
		return btnObjs;
	}
 
	/**已完成，已评价，已发货无物流**/
	private List<BottomBtnObj> getOrderCompletionEvalNoLogisticBtnList(OrderInfo orderInfo){
		// Same choices as getOrderCompletionEvalBtnList without view logistics, and winners always
		// sit right after the optional group details, with no size rule.
		List<BottomBtnObj> btnObjs = new ArrayList<BottomBtnObj>();
		if("1".equals(orderInfo.getOrder_biz_type())) {
			btnObjs.add(new BottomBtnObj(this, "拼团详情", R.drawable.btn_product_share, R.drawable.yellow_2ed4dc_text_selector, "groupbuyDetails").setShowRedCoupon(orderInfo.getPinTuanHasCoupon()));
		}
		if(("1".equals(orderInfo.getOrder_biz_type_2())) && orderInfo.isShowInDetail()) { // 中奖名单
			btnObjs.add(new BottomBtnObj(this, "中奖名单", R.drawable.btn_product_share, R.drawable.yellow_2ed4dc_text_selector, "theWinners"));
		}
		if("1".equals(orderInfo.getOrder_appraise_flag())) {
			btnObjs.add(new BottomBtnObj(this, "删除订单", R.drawable.btn_product_share, R.drawable.yellow_2ed4dc_text_selector, "deleteOrder"));
			if(!orderInfo.isIndianaOrderType()) {
				btnObjs.add(new BottomBtnObj(this, "追加评价", R.drawable.btn_order_appraise_bg, R.drawable.blue_abf0f4_text_selector, "appendComment"));
			}
		}else{
			btnObjs.add(new BottomBtnObj(this, "删除订单", R.drawable.btn_product_share, R.drawable.yellow_2ed4dc_text_selector, "deleteOrder"));
		}
		return btnObjs;
	}
	
	/**已完成未评价（带物流）**/
	private List<BottomBtnObj> getOrderCompletionBtnList(OrderInfo orderInfo){
		List<BottomBtnObj> btnObjs = new ArrayList<BottomBtnObj>();
		btnObjs.add(new BottomBtnObj(this, "删除订单", R.drawable.btn_product_share, R.drawable.yellow_2ed4dc_text_selector, "deleteOrder"));
		btnObjs.add(new BottomBtnObj(this, "查看物流", R.drawable.btn_product_share, R.drawable.yellow_2ed4dc_text_selector, "logistics"));
		// Indiana orders get 晒单 (fillBask) in place of 评价 (evaluation); either one is the
		// highlighted last button.
		if(orderInfo.isIndianaOrderType()) {
			btnObjs.add(new BottomBtnObj(this, "晒单", R.drawable.btn_order_appraise_bg, R.drawable.blue_abf0f4_text_selector, "fillBask"));
		}else {
			btnObjs.add(new BottomBtnObj(this, "评价", R.drawable.btn_order_appraise_bg, R.drawable.blue_abf0f4_text_selector, "evaluation"));
		}
		return btnObjs;
	}
	

	/**拼团已完成未评价（带物流）**/
	private List<BottomBtnObj> getGroupOrderCompletionBtnList(OrderInfo orderInfo){
		List<BottomBtnObj> btnObjs = new ArrayList<BottomBtnObj>();
		btnObjs.add(new BottomBtnObj(this, "拼团详情", R.drawable.btn_product_share, R.drawable.yellow_2ed4dc_text_selector, "groupbuyDetails").setShowRedCoupon(orderInfo.getPinTuanHasCoupon()));
		btnObjs.add(new BottomBtnObj(this, "删除订单", R.drawable.btn_product_share, R.drawable.yellow_2ed4dc_text_selector, "deleteOrder"));
		btnObjs.add(new BottomBtnObj(this, "查看物流", R.drawable.btn_product_share, R.drawable.yellow_2ed4dc_text_selector, "logistics"));
		btnObjs.add(new BottomBtnObj(this, "评价", R.drawable.btn_order_appraise_bg, R.drawable.blue_abf0f4_text_selector, "evaluation"));
		// Unlike the ordinary completed lists, biz type 2 values "1" and "5" both qualify for
		// winners here, and evaluation is offered whatever the Indiana type.
		if(("1".equals(orderInfo.getOrder_biz_type_2()) || "5".equals(orderInfo.getOrder_biz_type_2())) && orderInfo.isShowInDetail()) { // 中奖名单
			btnObjs.add(new BottomBtnObj(this, "中奖名单", R.drawable.btn_product_share, R.drawable.yellow_2ed4dc_text_selector, "theWinners"));
		}
		return btnObjs;
	}
	
	
	/**已完成未评价（无物流）**/
	private List<BottomBtnObj> getOrderCompletionNoLogisticBtnList(OrderInfo orderInfo){
		List<BottomBtnObj> btnObjs = new ArrayList<BottomBtnObj>();
		btnObjs.add(new BottomBtnObj(this, "删除订单", R.drawable.btn_product_share, R.drawable.yellow_2ed4dc_text_selector, "deleteOrder"));
		if(orderInfo.isIndianaOrderType()) {
			btnObjs.add(new BottomBtnObj(this, "晒单", R.drawable.btn_order_appraise_bg, R.drawable.blue_abf0f4_text_selector, "fillBask"));
		}else {
			btnObjs.add(new BottomBtnObj(this, "评价", R.drawable.btn_order_appraise_bg, R.drawable.blue_abf0f4_text_selector, "evaluation"));
		}
		return btnObjs;
	}
	
	/**拼团，已完成未评价（无物流）**/
	private List<BottomBtnObj> getGroupOrderCompletionNoLogisticBtnList(OrderInfo orderInfo){
		List<BottomBtnObj> btnObjs = new ArrayList<BottomBtnObj>();
		if(("1".equals(orderInfo.getOrder_biz_type_2()) || "5".equals(orderInfo.getOrder_biz_type_2())) && orderInfo.isShowInDetail()) { // 中奖名单
			btnObjs.add(new BottomBtnObj(this, "中奖名单", R.drawable.btn_product_share, R.drawable.yellow_2ed4dc_text_selector, "theWinners"));
		}
		btnObjs.add(new BottomBtnObj(this, "拼团详情", R.drawable.btn_product_share, R.drawable.yellow_2ed4dc_text_selector, "groupbuyDetails").setShowRedCoupon(orderInfo.getPinTuanHasCoupon()));
		btnObjs.add(new BottomBtnObj(this, "删除订单", R.drawable.btn_product_share, R.drawable.yellow_2ed4dc_text_selector, "deleteOrder"));
		btnObjs.add(new BottomBtnObj(this, "评价", R.drawable.btn_order_appraise_bg, R.drawable.blue_abf0f4_text_selector, "evaluation"));
		return btnObjs;
	}
	/**已关闭订单**/
	private List<BottomBtnObj> getOrderCloseBtnList(OrderInfo orderInfo){
		List<BottomBtnObj> btnObjs = new ArrayList<BottomBtnObj>();
		// Closed orders always end with delete. Paid orders with order_biz_type "1" also get group
		// details, preceded by winners when biz status is "5" or "6" and isShowInDetail() is true.
		if("1".equals(orderInfo.getOrder_biz_type()) && "1".equals(orderInfo.getOrder_pay_status())) {
			if(!Util.isEmpty(orderInfo.getOrder_biz_status()) && ("5".equals(orderInfo.getOrder_biz_status()) || "6".equals(orderInfo.getOrder_biz_status())) && orderInfo.isShowInDetail()) { // 中奖名单
				btnObjs.add(new BottomBtnObj(this, "中奖名单", R.drawable.btn_product_share, R.drawable.yellow_2ed4dc_text_selector, "theWinners"));
			}
			btnObjs.add(new BottomBtnObj(this, "拼团详情", R.drawable.btn_product_share, R.drawable.yellow_2ed4dc_text_selector, "groupbuyDetails").setShowRedCoupon(orderInfo.getPinTuanHasCoupon()));
		}
		btnObjs.add(new BottomBtnObj(this, "删除订单", R.drawable.btn_product_share, R.drawable.yellow_2ed4dc_text_selector, "deleteOrder"));
		return btnObjs;
	}
	// 拼团失败
	private List<BottomBtnObj> getGroupOrderCloseBtnList(OrderInfo orderInfo){
		List<BottomBtnObj> btnObjs = new ArrayList<BottomBtnObj>();
		// Group failed: group details is the only button, so it takes the highlighted style.
		btnObjs.add(new BottomBtnObj(this, "拼团详情", R.drawable.btn_order_appraise_bg, R.drawable.blue_abf0f4_text_selector, "groupbuyDetails").setShowRedCoupon(orderInfo.getPinTuanHasCoupon()));
		return btnObjs;
	}
	
	// 未中奖或申请失败的情况下，显示中奖名单和拼团详情
	private List<BottomBtnObj> getOrderNoWinCloseBtnList(OrderInfo orderInfo){
		List<BottomBtnObj> btnObjs = new ArrayList<BottomBtnObj>();
		// Used for biz status 5: winners first when isShowInDetail() is true, then group details
		// as the highlighted last button; no refund action is offered from here.
		if(orderInfo.isShowInDetail()) { // 中奖名单
			btnObjs.add(new BottomBtnObj(this, "中奖名单", R.drawable.btn_product_share, R.drawable.yellow_2ed4dc_text_selector, "theWinners"));
		}
		btnObjs.add(new BottomBtnObj(this, "拼团详情", R.drawable.btn_order_appraise_bg, R.drawable.blue_abf0f4_text_selector, "groupbuyDetails").setShowRedCoupon(orderInfo.getPinTuanHasCoupon()));
		return btnObjs;
	}
	
	// 拼团中奖成功的情况 查看拼团详情 中奖名单  提醒发货等
	private List<BottomBtnObj> getGroupHasWinBtnList(OrderInfo orderInfo){
		List<BottomBtnObj> btnObjs = new ArrayList<BottomBtnObj>();
		// Used for biz status 6: optional winners, secondary group details, then remind shipment
		// as the highlighted last button for non-virtual goods.
		if(orderInfo.isShowInDetail()) { // 中奖名单
			btnObjs.add(new BottomBtnObj(this, "中奖名单", R.drawable.btn_product_share, R.drawable.yellow_2ed4dc_text_selector, "theWinners"));
		}
		btnObjs.add(new BottomBtnObj(this, "拼团详情", R.drawable.btn_product_share, R.drawable.yellow_2ed4dc_text_selector, "groupbuyDetails").setShowRedCoupon(orderInfo.getPinTuanHasCoupon()));
		if(!"1".equals(orderInfo.getOrder_virtual_type())) {
			btnObjs.add(new BottomBtnObj(this, "提醒发货",R.drawable.btn_order_appraise_bg, R.drawable.blue_abf0f4_text_selector, "tipShipment"));
		}
		return btnObjs;
	}
	
	/**
	 * Rebuilds the product area on each bind. It removes every child and builds one row per
	 * OrderDetail in code: a square picture box gd_img_w_h pixels wide, and to its right a content
	 * box holding price and quantity at the top right, the title to their left, the refund label
	 * at the bottom right and the SKU name at the bottom left. All views are new each time, so
	 * nothing from a previous order survives here.
	 */
	@Override
	protected void addProductView(LinearLayout productLinearEctLay, OrderInfo orderInfo,int position) {
		productLinearEctLay.removeAllViews();
		int width= context.getResources().getDimensionPixelSize(R.dimen.gd_img_w_h);
		if(orderInfo.getOrder_details() != null){
			int goodsNum = orderInfo.getOrder_details().size();
			for(int i=0;i<goodsNum;i++){
				OrderDetail detail = orderInfo.getOrder_details().get(i);
				// A 1 px divider goes before every row except the first, so n details give n-1
				// dividers.
				if(i != 0){
					View lineView = new View(context);
					lineView.setBackgroundColor(context.getResources().getColor(R.color.divider));
					productLinearEctLay.addView(lineView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
				}
				// 列表项
                RelativeLayout productEctRelLay = new RelativeLayout(context);
                int pleftpadding = context.getResources().getDimensionPixelSize(R.dimen.top_padding);
                productEctRelLay.setPadding(pleftpadding, 0, pleftpadding, 0);
                productEctRelLay.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                productLinearEctLay.addView(productEctRelLay);
				// 商品
                RelativeLayout productPicLay = new RelativeLayout(context);
                // Generated ids let the RelativeLayout rules below (RIGHT_OF, LEFT_OF, BELOW,
                // ABOVE) point at sibling views; the -1 passed to addRule equals
                // RelativeLayout.TRUE.
                productPicLay.setId(ViewUtils.generateViewId());
                RelativeLayout.LayoutParams productPicLayPar = new RelativeLayout.LayoutParams(width,width);
                productPicLayPar.topMargin = context.getResources().getDimensionPixelSize(R.dimen.gdpic_margin_dis);
                productPicLayPar.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.gdpic_margin_dis);
                productPicLayPar.addRule(RelativeLayout.ALIGN_PARENT_LEFT,-1);
                productPicLayPar.addRule(RelativeLayout.CENTER_VERTICAL,-1);
                productPicLay.setLayoutParams(productPicLayPar);
                productEctRelLay.addView(productPicLay);
                
                ImageView productPicImg = new ImageView(context);
                productPicImg.setId(ViewUtils.generateViewId());
                productPicImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                productPicImg.setImageResource(R.drawable.default_good_pic);
                RelativeLayout.LayoutParams productPicImgPar = new RelativeLayout.LayoutParams(-1,-1);
                productPicLay.addView(productPicImg);
                productPicImg.setLayoutParams(productPicImgPar);
                
                // Friend-coll orders show the shop logo in place of every goods image; the default
                // picture stays until the loader replaces it.
                String imgUrl = detail.getGoods_index_image();
                if(orderInfo.isFriendCollOrderType()){
                    imgUrl = orderInfo.getShop_logo();
                }
                ImageLoaderUtil.displayImage(context, imgUrl, productPicImg,getDisplayImageOptions());
                
                // A detail with a group icon gets it overlaid at the picture's top-right corner as
                // a 28dp square with a 3dp right margin.
                if(detail.getTrial_group_icon()!=null && !TextUtils.isEmpty(detail.getTrial_group_icon())) {
                	 ImageView productPicTagImg = new ImageView(context);
                     productPicTagImg.setId(ViewUtils.generateViewId());
                     productPicTagImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                     RelativeLayout.LayoutParams picTagPar = new RelativeLayout.LayoutParams(DensityUtil.dp2px(context, 28),DensityUtil.dp2px(context, 28));
                     picTagPar.rightMargin =DensityUtil.dp2px(context, 3);
                     picTagPar.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,-1);
                     picTagPar.addRule(RelativeLayout.ALIGN_PARENT_TOP,-1);
                     productPicTagImg.setLayoutParams(picTagPar);
                     productPicLay.addView(productPicTagImg);
                     ImageLoaderUtil.displayImage(context, detail.getTrial_group_icon(), productPicTagImg, getDisplayImageOptions());
                }
                
                // The overseas tag layout is inflated into the picture box only for details that
                // ask for it; displayGoodsForeignLay then fills its text and round icon.
                if(detail.isShowOverseasTag()){
        			View overseaView = inflater.inflate(R.layout.item_order_overseas, null);
        			productPicLay.addView(overseaView);
        			LinearLayout overseaTagLinLay = (LinearLayout)overseaView.findViewById(R.id.oos_tag_lin);
        			TextView overseaTagTxt = (TextView)overseaView.findViewById(R.id.oos_tag_txt);
        			CircleImageView overseaTagCir = (CircleImageView)overseaView.findViewById(R.id.oos_tag_cir);
        			ImageLoaderUtil.displayGoodsForeignLay(context, detail.isShowOverseasTag(), overseaTagLinLay, overseaTagTxt, overseaTagCir, detail.getOverseasTagName(), detail.getOverseasTagUrl(),getDisplayImageOptions());
                }
                
				
				// An empty SKU name on a friend-coll order switches the row to a centered layout:
				// price and title are vertically centered, and quantity and SKU name are hidden.
				boolean isEmptySkuName = Util.isEmpty(detail.getSku_name());
				// 商品内容
                RelativeLayout productContentLay = new RelativeLayout(context);
                productContentLay.setId(ViewUtils.generateViewId());
                // The content box is shorter than the picture by gd_img_h_dis and is aligned to
                // its top and bottom; leftMargin 15 is in raw pixels, not a dimension resource.
                RelativeLayout.LayoutParams productContentLD = new RelativeLayout.LayoutParams(-1,width-context.getResources().getDimensionPixelSize(R.dimen.gd_img_h_dis));
                productContentLD.leftMargin = 15;
                productContentLD.topMargin = context.getResources().getDimensionPixelSize(R.dimen.gd_content_margin_dis);
                productContentLD.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.gd_content_margin_dis);
                productContentLD.addRule(RelativeLayout.ALIGN_TOP,productPicLay.getId());
                productContentLD.addRule(RelativeLayout.ALIGN_BOTTOM,productPicLay.getId());
                productContentLD.addRule(RelativeLayout.RIGHT_OF,productPicLay.getId());
                productContentLD.addRule(RelativeLayout.CENTER_VERTICAL,-1);
                productContentLay.setLayoutParams(productContentLD);
                productEctRelLay.addView(productContentLay);
                
                // 价格和数量
                LinearLayout productPriceLay = new LinearLayout(context);
                productPriceLay.setId(ViewUtils.generateViewId());
                productPriceLay.setOrientation(LinearLayout.VERTICAL);
                productPriceLay.setGravity(Gravity.RIGHT);
                RelativeLayout.LayoutParams productPriceLayLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                if(orderInfo.isFriendCollOrderType() && isEmptySkuName){
                	productPriceLayLP.addRule(RelativeLayout.CENTER_VERTICAL,-1);
                }
                productPriceLayLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,-1);
                productPriceLay.setLayoutParams(productPriceLayLP);
				productContentLay.addView(productPriceLay);
				
				// 价格
                TextView productPriceTxt = new TextView(context);
                productPriceTxt.setTextColor(Color.BLACK);
                productPriceTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.product_txt));
                productPriceTxt.setText(detail.getFormatUnitPrice());
                LinearLayout.LayoutParams productPriceTxtLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                productPriceLay.addView(productPriceTxt,productPriceTxtLP);
				// 数量
                TextView productQuantityTxt = new TextView(context);
                productQuantityTxt.setTextColor(context.getResources().getColor(R.color.grey_text));
                productQuantityTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.product_backorder));
                // An empty quantity is shown as x0.
                productQuantityTxt.setText("x"+(Util.isEmpty(detail.getSku_quantity())?"0":detail.getSku_quantity()));
                LinearLayout.LayoutParams productQuantityTxtLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                productQuantityTxtLP.topMargin = context.getResources().getDimensionPixelSize(R.dimen.gd_content_bottom_margin_dis);
                productQuantityTxt.setLayoutParams(productQuantityTxtLP);
                productPriceLay.addView(productQuantityTxt);
				if(orderInfo.isFriendCollOrderType() && isEmptySkuName){//这是为了让价格居中
					productQuantityTxt.setVisibility(View.GONE);
				}
                
                // 商品名称
                TextView productNameTxt = new TextView(context);
                productNameTxt.setId(ViewUtils.generateViewId());
                productNameTxt.setMaxLines(2);
                productNameTxt.setEllipsize(TextUtils.TruncateAt.END);
                productNameTxt.setLineSpacing(1, 1);
                productNameTxt.setTextColor(Color.BLACK);
                productNameTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.product_txt));
                RelativeLayout.LayoutParams productNameTxtLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                if (orderInfo.isFriendCollOrderType() && isEmptySkuName) {
					productNameTxtLP.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
				}
				productNameTxtLP.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                // The title is kept left of the price column and capped at two lines with an
                // ellipsis, so a long title wraps instead of running under the price.
                productNameTxtLP.addRule(RelativeLayout.LEFT_OF, productPriceLay.getId());
                productNameTxtLP.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.top_padding);
                productNameTxt.setLayoutParams(productNameTxtLP);
                productContentLay.addView(productNameTxt);
                productNameTxt.setText(detail.getGoods_title());
                ImageLoaderUtil.displayGoodsTagImage(context,productNameTxt, detail.getGoods_title(), detail.getTagImgUrlList());
                
                // 退款状态
                TextView refundStatusTxt = new TextView(context);
                // The refund label is added even when it stays blank, because the SKU name is
                // anchored LEFT_OF it.
                refundStatusTxt.setId(ViewUtils.generateViewId());
                refundStatusTxt.setGravity(Gravity.BOTTOM);
                refundStatusTxt.setTextColor(red2);
                refundStatusTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.product_backorder));
                RelativeLayout.LayoutParams refundStatusTxtLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                refundStatusTxtLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,-1);
                refundStatusTxtLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,-1);
                refundStatusTxtLP.addRule(RelativeLayout.BELOW,productPriceLay.getId());
                productContentLay.addView(refundStatusTxt, refundStatusTxtLP);
                RefundInfo refundInfo = detail.getRefund_info();
                // Cases are tried in order: complaint status 101, 102, 103, then refund_type "0"
                // with its own mapping, then the other refund statuses; when none matches, the
                // label stays blank. For 101, and for refund status 4 under refund_type "0", the
                // unconfirmed test short-circuits, so the finish and create times are compared
                // through DateUtil.getTimesBetween only after receipt is confirmed.
                if(refundInfo != null && !Util.isEmpty(refundInfo.getRefund_status())){
                	String refundStatus = refundInfo.getRefund_status();
                	String complaintStatus = refundInfo.getComplaint_refund_status();
                	// 已确认收货时，平台介入和拒绝发货的退款只在订单完成后创建时才显示
                	boolean unconfirmed = "0".equals(orderInfo.getConfirm_receipt_status());
                	if("101".equals(complaintStatus)){
                		if(unconfirmed || DateUtil.getTimesBetween(orderInfo.getOrder_finish_time(), refundInfo.getCreate_time()) > 0L){
                			refundStatusTxt.setText("平台已介入");
                		}
                	}else if("102".equals(complaintStatus)){
                		refundStatusTxt.setText("已关闭");
                	}else if("103".equals(complaintStatus)){
                		if("3".equals(refundStatus)){
                			refundStatusTxt.setText("退款成功");
                		}else{
                			refundStatusTxt.setText("退款中");
                		}
                	}else if("0".equals(refundInfo.getRefund_type())){
                		// Under refund_type "0", statuses 0, 2 and 7 read 退款中 (refunding) and 3
                		// reads 退款成功 (refund succeeded); status 4 also needs refuse_delivery_type
                		// other than "0" before it reads refunding, and status 5 reads 已关闭
                		// (closed).
                		if("0".equals(refundStatus) || "2".equals(refundStatus) || "7".equals(refundStatus)){
                			refundStatusTxt.setText("退款中");
                		}else if("3".equals(refundStatus)){
                			refundStatusTxt.setText("退款成功");
                		}else if("4".equals(refundStatus)){
                			if((unconfirmed || DateUtil.getTimesBetween(orderInfo.getOrder_finish_time(), refundInfo.getCreate_time()) > 0L)
                					&& !"0".equals(refundInfo.getRefuse_delivery_type())){
                				refundStatusTxt.setText("退款中");
                			}
                		}else if("5".equals(refundStatus)){
                			refundStatusTxt.setText("已关闭");
                		}
                	}else if("0".equals(refundStatus) || "1".equals(refundStatus) || "2".equals(refundStatus) || "7".equals(refundStatus)){
                		// For other refund types, status 1 also reads as refunding, whereas under
                		// refund_type "0" status 1 leaves the label blank.
                		refundStatusTxt.setText("退款中");
                	}else if("3".equals(refundStatus)){
                		refundStatusTxt.setText("退款成功");
                	}
                }
                
                // 规格名称
                TextView skuNameTxt = new TextView(context);
                skuNameTxt.setId(ViewUtils.generateViewId());
                skuNameTxt.setMaxLines(2);
                skuNameTxt.setEllipsize(TextUtils.TruncateAt.END);
                skuNameTxt.setGravity(Gravity.BOTTOM);
                skuNameTxt.setTextColor(context.getResources().getColor(R.color.grey_text));
                skuNameTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.product_backorder));
                RelativeLayout.LayoutParams skuNameTxtLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                skuNameTxtLP.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.top_padding);
                skuNameTxtLP.addRule(RelativeLayout.LEFT_OF,refundStatusTxt.getId());
                skuNameTxtLP.addRule(RelativeLayout.ALIGN_PARENT_LEFT,-1);
                skuNameTxtLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,-1);
                skuNameTxtLP.addRule(RelativeLayout.BELOW,productPriceLay.getId());
                productContentLay.addView(skuNameTxt, skuNameTxtLP);
                skuNameTxt.setText(detail.getSku_name());
                // The SKU name is also hidden when it equals the goods title, so the same text is
                // not printed twice.
                if(orderInfo.isFriendCollOrderType() && isEmptySkuName){
                	skuNameTxt.setVisibility(View.GONE);
                }else if(!Util.isEmpty(detail.getSku_name()) && detail.getSku_name().equals(detail.getGoods_title())) {
                	skuNameTxt.setVisibility(View.GONE);
                }
                // When getOrderRightsTimeInt() is positive, a 47x14dp rights logo is pinned to the
                // bottom left and the SKU name moves above it.
                if(orderInfo.getOrderRightsTimeInt()>0){
                	ImageView rightsImg = new ImageView(context);
                	rightsImg.setId(ViewUtils.generateViewId());
                	RelativeLayout.LayoutParams rightsImgLP = new RelativeLayout.LayoutParams(Util.dpToPx(context.getResources(),47), Util.dpToPx(context.getResources(),14));
                	rightsImgLP.addRule(RelativeLayout.ALIGN_PARENT_LEFT,-1);
                	rightsImgLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,-1);
                	productContentLay.addView(rightsImg, rightsImgLP);
                	ImageLoaderUtil.displayImage(context, orderInfo.getRights_logo_url(), rightsImg);
                    // Passing 0 clears ALIGN_PARENT_BOTTOM; the view is then removed and re-added
                    // with the changed params so the ABOVE rule takes effect.
                    skuNameTxtLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,0);
                    skuNameTxtLP.addRule(RelativeLayout.ABOVE,rightsImg.getId());
                    productContentLay.removeView(skuNameTxt);
                    productContentLay.addView(skuNameTxt,skuNameTxtLP);
                }
			}
		}
	}

	/**
	 * Routes a tap by clickMethodName. These strings must match the ones given to BottomBtnObj in
	 * the list builders above; an unknown name does nothing. The position indexes dataList, so it
	 * must still refer to the same order when a handler runs.
	 */
	@Override
	protected  void bottomClick(BottomBtnObj tag, final int position, final ProgressBar bar) {
		if ("cancelOrder".equals(tag.clickMethodName)) {
			showCancelOrderReasonDialog(position);
		} else if ("payment".equals(tag.clickMethodName)) {
			payOrder(position);
		} else if ("tipShipment".equals(tag.clickMethodName)) {
			remindDelivery(position);
		} else if ("extendReceipt".equals(tag.clickMethodName)) {
			showExtendReceiptTipDialog(position);
		} else if ("logistics".equals(tag.clickMethodName)) {
			logistics(position);
		} else if ("confirmReceipt".equals(tag.clickMethodName)) {
			confirmReceiptJudge(position);
		} else if ("deleteOrder".equals(tag.clickMethodName)) {
			showDeleteTipDialog(position);
		} else if("evaluation".equals(tag.clickMethodName)){
			evaluation(position);
		} else if("groupbuyDetails".equals(tag.clickMethodName)){
			showGroupbuyDetails(position);
		} else if("appendComment".equals(tag.clickMethodName)){
			appendComment(position);
		} else if("fillBask".equals(tag.clickMethodName)){
			fillBask(position);
		} else if("uploadIdInfo".equals(tag.clickMethodName)){
			uploadIdInfo(position);
		} else if("theWinners".equals(tag.clickMethodName)){
			showWinner(position);
		}
	}
	
	// 中奖名单
	private void showWinner(int position) {
		// Needs at least one detail: it passes the first detail's wp_aid_goods_id and
		// goods_biz_activity_id and the mapped biz type, so order_biz_type_2 "5" opens the list
		// with TrialGroup. With no details nothing happens.
		OrderInfo orderInfo = dataList.get(position);
		if(orderInfo.getOrder_details()!= null && orderInfo.getOrder_details().size() != 0) {
			GBUserListActivity.startActivity(context, orderInfo.getOrder_details().get(0).getWp_aid_goods_id(), orderInfo.getOrder_details().get(0).getGoods_biz_activity_id(), changeOrderBizType(orderInfo.getOrder_biz_type_2()));
		}
	}

	private void uploadIdInfo(int position) {
		// Without other_info nothing opens. Otherwise address editing starts with the order's
		// address, number, shop and ID-card value under request code 105, the one code here not
		// shared with another launch.
		OrderInfo orderInfo = dataList.get(position);
		if(orderInfo.getOther_info() != null){
            if(fragment != null){
            	EditAddressActivity.startActivityForResultByOrder(fragment, orderInfo.getOrderAddressInfo(),orderInfo.getOrder_no(),orderInfo.getShop_id(),orderInfo.getOther_info().getIdentityCardInfoInt(), 105);
            }else{
            	EditAddressActivity.startActivityForResultByOrder(context, orderInfo.getOrderAddressInfo(),orderInfo.getOrder_no(),orderInfo.getShop_id(),orderInfo.getOther_info().getIdentityCardInfoInt(), 105);
            }
		}
	} 
	
	private void fillBask(int position) {
		OrderInfo orderInfo = dataList.get(position);
		// The whole OrderInfo goes in as a Serializable extra under "orderInfo". The activity is
		// named by string through Util.startActivity with request code 101, the same code
		// evaluation uses.
		Bundle bundle = new Bundle();
		bundle.putSerializable("orderInfo", orderInfo);
		if(fragment != null){
			Util.startActivity(fragment, "FillBaskActivity", bundle, 101);
        }else{
        	Util.startActivity(context, "FillBaskActivity", bundle, 101);
        }
	}

	private void appendComment(int position) {
		OrderInfo orderInfo = dataList.get(position);
		if(fragment != null){
			// Append comment uses request code 104.
			BuyerExtraEvaluationActivity.startForResult(fragment, 104, orderInfo);
        }else{
            BuyerExtraEvaluationActivity.startForResult(context, 104, orderInfo);
        }
	}

	private void showGroupbuyDetails(int position) {
		// Logs the statistics event first, then opens the group-buy detail URL in
		// BaseWebViewActivity with sharing hidden and the more menu shown. It starts through
		// context with no request code, so no result comes back here.
		OrderInfo orderInfo = dataList.get(position);
		addGroupBuyDetailsDot(orderInfo);
		Intent intent = new Intent(context,BaseWebViewActivity.class);
    	intent.putExtra("url", orderInfo.getGroupDetailUrl());
    	intent.putExtra("isHiddenShareBtn", true);
    	intent.putExtra("isHiddenMoreMenu", false);
		context.startActivity(intent);
	}

	/**
	 * Opens payment for the first listed order only when it is pending and unpaid; a null first
	 * item is ignored.
	 */
	public void redirectPayOrder(){
		OrderInfo orderInfo = getItem(0);
		if(orderInfo !=null && orderInfo.isOrderPendingStatus() && orderInfo.isOrderUnPayStatus()){
			payOrder(0);
		}
	}
	
	/**支付订单*/
	private void payOrder(int position) {
		// Uses getItem rather than dataList.get and ignores a null order. A final payment of zero
		// or less shows a centered toast 订单金额为0 (order amount is 0) instead of opening
		// PayActivity. Otherwise payment starts under request code 103 with the balance, order
		// number, shop, wp_aid and the global-pay and bank-support values.
		OrderInfo orderInfo = getItem(position);
		if(orderInfo != null){
			if(orderInfo.isActivityCall()){
			}

			if(orderInfo.getFinalPaymentFloat() <= 0){
                ToastUtil.showCenterForBusiness(context, "订单金额为0");
            }else{
            	if(fragment != null){
    				PayActivity.startActivityForResultOrderList( fragment,orderInfo.isNoviceEarnTask(), 103,
            			orderInfo.getOrder_buyer_pay_balance(),orderInfo.getOrder_no(),orderInfo.getShop_id(),orderInfo.getWp_aid(),orderInfo.getGlobalPayInt(),orderInfo.getIsSupportBankInt());
                }else{
                	PayActivity.startActivityForResultOrderList(context, orderInfo.isNoviceEarnTask(), 103,
                			orderInfo.getOrder_buyer_pay_balance(),orderInfo.getOrder_no(),orderInfo.getShop_id(),orderInfo.getWp_aid(),orderInfo.getGlobalPayInt(),orderInfo.getIsSupportBankInt());
                }
            }
		}
	}
	
	/**提醒发货*/
	private void remindDelivery(int position) {
		OrderInfo orderInfo = dataList.get(position);
		// Sends the reminder for this shop and order number; RemindDeliveryCallback receives this
		// adapter and has loading display turned on.
		OrderRestUsage.orderBuyerRemindDelivery(context,orderInfo.getShop_id(),orderInfo.getOrder_no(),
                new RemindDeliveryCallback(this, null, String.class).setShowLoading(true));
	}
	
	private void showExtendReceiptTipDialog(int position) {
		// The statistics page name depends on isShowInDetail(). The prompt then says each order
		// has three extensions of three days each, and ExtendReceiptTipListener gets this adapter
		// and the position.
		if(dataList.get(position) != null && dataList.get(position).isShowInDetail()) {
			IStatistics.getInstance(context).pageStatistic("orderlist", "plreceive", "tap");
		} else {
			IStatistics.getInstance(context).pageStatistic("order_detail", "plreceive", "tap");
		}
		D.showCustomHorizontal(context, "确定延长收货时间？", "每笔订单只有3次机会哦,1次延长3天.", "确定", "取消", new ExtendReceiptTipListener(BuyerOrderAdapter.this,position));
	}
	
	/**
	 * Package-private and final, unlike the private helpers, so other code in this package can
	 * call it. It sends the extend request with loading display on.
	 */
	final void extendReceipt(int position){
		OrderInfo orderInfo = dataList.get(position);
		OrderRestUsage.orderBuyerExtendReceipt(context,orderInfo.getShop_id(),orderInfo.getOrder_no(),
				new ExtendReceiptCallback(this, null, String.class).setShowLoading(true));
	}
	
	
	/**评价*/
	private void evaluation(int position) {
		OrderInfo orderInfo = dataList.get(position);
		if(fragment != null){
			BuyerEvaluationActivity.startActivityForResult(fragment, 101, orderInfo);
        }else{
            BuyerEvaluationActivity.startActivityForResult(context, 101, orderInfo);
        }
	}
	
	private void showDeleteTipDialog(int position) {
		// Asks 确定删除? (delete?) and warns that a deleted order cannot be restored; delOrder below
		// sends the actual request.
		D.showCustomHorizontal(context, "确定删除?", "删除订单后不能恢复","确定", "取消", new DeleteTipDialogListener(BuyerOrderAdapter.this,position));
	}
	
	/**
	 * DeleteOrderCallback receives the OrderInfo object along with this adapter, not just the
	 * position.
	 */
	final void delOrder(int position){
		OrderInfo orderInfo = dataList.get(position);
		OrderRestUsage.orderBuyerDel(context,orderInfo.getShop_id(),orderInfo.getOrder_no(),
                new DeleteOrderCallback(this, null, String.class,orderInfo).setShowLoading(true));
	}
	
	/**
	 * 确认收货前的统计以及退款状态判断
	 * @param position
	 */
	private void confirmReceiptJudge(int position) {
		// Logs the tap, then checks the details in a fixed order and stops at the first hit. A
		// pending or agreed refund blocks confirmation outright. Goods still being refunded, or
		// under platform intervention, only get a warning dialog with its own listener. Otherwise
		// the plain confirmation prompt shows. Example: an order with one pending refund and one
		// platform-intervened item only gets the blocking message.
		addConfirmReceiptDot(position);
		// 待退款的商品不能确认收货(已申请待同意退款、待退款都不能确认收货)
		if(isContainPendingRefund(position)){
			showDisableConfirmReceiptDialog();
			return;
		}
		// 存在正在退款中的商品确认收货后钱款直接转入卖家
		if(isContainRefundingGoods(position)){
			showRefundingGoodsTipsDialog(position);
			return;
		}
		// 含有平台介入的商品
		if(isContainPlatformUnDispose(position)){
			showPlatformInterveneTipDialog(position);
			return;
		}
		
		showConfirmReceiptTipsDialog(position);
	}
	
	private void showConfirmReceiptTipsDialog(int position) {
		// Uses the order's receipt_content as the prompt when it is non-empty, and falls back to
		// 确定要确认收货吗？ (confirm receipt?).
		String tips = dataList.get(position)!=null && !TextUtils.isEmpty(dataList.get(position).getReceipt_content())?dataList.get(position).getReceipt_content():"确定要确认收货吗？";
		D.showCustomHorizontal(context, "提示", tips, "确定", "取消", new ConfirmReceiptTipListener(BuyerOrderAdapter.this,
				position));
	}

	/*
	 * 是否含有已申请待同意或待退款的商品
	 * */
	private boolean isContainPendingRefund(int position) {
		// Returns true as soon as any detail's refund is pending or agreed; a null or empty detail
		// list gives false.
		OrderInfo orderInfo = dataList.get(position);
		if(orderInfo.getOrder_details() != null && orderInfo.getOrder_details().size() !=0) {
			for(OrderDetail detail:orderInfo.getOrder_details()){
				if(detail.getRefund_info() != null && (detail.getRefund_info().isBePendingRefund() || detail.getRefund_info().isAgreedBeRefund())){
					return true;
				}
			}
		}
		return false;
	}
	
	/*
	 * 是否含有平台介入的商品
	 * */
	private boolean isContainPlatformUnDispose(int position) {
		// Returns true as soon as any detail's refund is under platform intervention; a null or
		// empty detail list gives false.
		OrderInfo orderInfo = dataList.get(position);
		if(orderInfo.getOrder_details() != null && orderInfo.getOrder_details().size() !=0) {
			for(OrderDetail detail:orderInfo.getOrder_details()){
				if(detail.getRefund_info() != null && detail.getRefund_info().isPlatformIntervene()){
					return true;
				}
			}
		}
		return false;
	}
	
	/*
	 * 是否含有已同意退款且平台同意的商品
	 * */
	private boolean isContainPlatformAgree(int position) {
		// True only when a single detail's refund is both agreed and platform-agreed; the two
		// flags on different details do not count.
		OrderInfo orderInfo = dataList.get(position);
		if(orderInfo.getOrder_details() != null && orderInfo.getOrder_details().size() !=0) {
			for(OrderDetail detail:orderInfo.getOrder_details()){
				if(detail.getRefund_info() != null && detail.getRefund_info().isAgreedBeRefund() && detail.getRefund_info().isPlatformAgree()){
					return true;
				}
			}
		}
		return false;
	}
	
	
	/**
	 * Information only: one 知道了 (got it) button and no listener, so nothing follows.
	 */
	private void showDisableConfirmReceiptDialog() {
		D.showCustomHorizontal(context, null, "此订单有待退款的商品，为保证您的利益，目前暂不能确认，请在退款后确认。", "知道了", null, null);
	}
	
	/**
	 * This and the next prompt both warn that confirming cancels the refund and sends the money to
	 * the seller; they differ only in wording and listener class.
	 */
	private void showRefundingGoodsTipsDialog(int position) {
		D.showCustomHorizontal(context, null, "此订单有正在退款中的商品，确认收货后，退款单将自动取消，钱款会转入卖家账户。", "确定", "取消", new RefundingGoodsTipListener(BuyerOrderAdapter.this, position));
	}
	
	private void showPlatformInterveneTipDialog(int position) {
		D.showCustomHorizontal(context, null, "此订单有正在退款的商品，确认收货后，退款单将自动取消，钱款会转入卖家账户。", "确定", "取消", new PlatformInterveneTipListener(BuyerOrderAdapter.this, position));		
	}

	/**确认收货*/
	final void confirmReceipt(int position) {
		// Package-private like extendReceipt; ConfirmReceiptCallback receives the OrderInfo as
		// well as this adapter.
		OrderInfo orderInfo = dataList.get(position);
		OrderRestUsage.orderBuyerConfirmReceipt(context,orderInfo.getShop_id(),orderInfo.getOrder_no(),
                new ConfirmReceiptCallback(this, null, String.class,orderInfo).setShowLoading(true));
	}
	
	private void showCancelOrderReasonDialog(int position){
		// The dialog is created once per adapter. Each show replaces its listener with one bound
		// to the tapped order, so a reason picked later applies to that order and not to one from
		// an earlier tap.
		final OrderInfo orderInfo = dataList.get(position);
		if(cancelOrderReasonDialog == null){
			cancelOrderReasonDialog = new CancelOrderReasonDialog(context);
		}
		cancelOrderReasonDialog.setOnSelectWheelListener(new CancelOrderReasonListener(BuyerOrderAdapter.this,orderInfo));
		cancelOrderReasonDialog.show();
	}
	
	/**
	 * Takes the OrderInfo rather than a position because the listener set in
	 * showCancelOrderReasonDialog holds the order; the chosen reason text is sent as is.
	 */
	final void cancelOrder(final OrderInfo orderInfo,String reason) {
		OrderRestUsage.orderBuyerCancel(context,orderInfo.getShop_id(),orderInfo.getOrder_no(),reason,
                new CancelOrderCallback(this, null, String.class,orderInfo).setShowLoading(true));
	}

	@Override
	protected void orderDetailClick(int position) {
		
	}

	@Override
	protected void receiverClick(int position) {
		// Shop-name taps do nothing for novice earn-task orders. Otherwise the tap is logged and
		// the shop opens: ShopHomeActivity by wp_aid when mengdian_url is empty, or
		// PreviewActivity with that URL and the shop title.
		OrderInfo orderInfo = dataList.get(position);
		if(!orderInfo.isNoviceEarnTask()){
			IStatistics.getInstance(context).pageStatistic(VkerApplication.getInstance().getPageName(), "shoptitle", "tap");
			if(Util.isEmpty(orderInfo.getMengdian_url())){
				ShopHomeActivity.startActivity(context,orderInfo.getWp_aid());
			}else{
				PreviewActivity.startActivityOnlyUrl(context, orderInfo.getShop_title(),orderInfo.getMengdian_url());
			}
		}
	}

	@Override
	protected void goodsAreaClick(int position) {
		// Every goods-area tap is logged under the current page name and opens the order detail
		// screen with request code 102, through the fragment when there is one.
		IStatistics.getInstance(context).pageStatistic(VkerApplication.getInstance().getPageName(), "order", "tap");
		OrderInfo orderInfo = dataList.get(position);
		if (fragment != null) {
			BuyerOrderInfoDetailActivity.startActivityForRequest(fragment, 102, orderInfo);
		} else {
			BuyerOrderInfoDetailActivity.startActivityForRequest(context, 102, orderInfo);
		}
	}

	// 拼团详情统计
	private void addGroupBuyDetailsDot(OrderInfo orderInfo) {
		// The event name is redpacket when the order has a group-buy coupon and ptdetail
		// otherwise. Every detail writes the same gid key, so the last detail with a non-empty
		// goods id wins; aid is added only if there is at least one detail. shopid and url are
		// added when non-empty.
		if(orderInfo != null){
			String agentName = orderInfo.getPinTuanHasCoupon() ? "redpacket":"ptdetail";
			Map<String,String> paramMap = new HashMap<String,String>();
			if(orderInfo.getOrder_details() != null && orderInfo.getOrder_details().size()>0){
				for(OrderDetail orderDetail:orderInfo.getOrder_details()){
					if(orderDetail.getGoods_id() != null && !TextUtils.isEmpty(orderDetail.getGoods_id())){
						paramMap.put("gid",orderDetail.getGoods_id());
					}
					if(orderInfo.getWp_aid() != null && !TextUtils.isEmpty(orderInfo.getWp_aid())){
						paramMap.put("aid",orderInfo.getWp_aid());
					}
				}
			}
			if(orderInfo.getShop_id() != null && !TextUtils.isEmpty(orderInfo.getShop_id())){
				paramMap.put("shopid",orderInfo.getShop_id());
			}
			if(orderInfo.getOrder_biz_detail_url() != null && !TextUtils.isEmpty(orderInfo.getOrder_biz_detail_url())){
				paramMap.put("url",orderInfo.getOrder_biz_detail_url());
			}
			IStatistics.getInstance(context).pageStatistic(VkerApplication.getInstance().getPageName(), agentName,"tap",paramMap);
		}
	}
	
	// 统计确认收货点击
	private void addConfirmReceiptDot(int position) {
		// Same parameter scheme as addGroupBuyDetailsDot, but with no url and with tuanid put even
		// when order_biz_item_id is null; the page name is order_detail when isShowInDetail() is
		// true and orderlist otherwise.
		OrderInfo orderInfo = dataList.get(position);
		if(orderInfo != null){
			HashMap<String,String> map = new HashMap<String, String>();
			map.put("tuanid",orderInfo.getOrder_biz_item_id());
			if(orderInfo.getOrder_details() != null && orderInfo.getOrder_details().size()>0){
				for(OrderDetail orderDetail:orderInfo.getOrder_details()){
					if(orderDetail.getGoods_id() != null && !TextUtils.isEmpty(orderDetail.getGoods_id())){
						map.put("gid",orderDetail.getGoods_id());
					}
					if(orderInfo.getWp_aid() != null && !TextUtils.isEmpty(orderInfo.getWp_aid())){
						map.put("aid",orderInfo.getWp_aid());
					}
				}
			}
			if(orderInfo.getShop_id() != null && !TextUtils.isEmpty(orderInfo.getShop_id())){
				map.put("shopid",orderInfo.getShop_id());
			}
			if(orderInfo.isShowInDetail()) {
				IStatistics.getInstance(context).pageStatistic("order_detail", "confirm", "tap",map);
			} else {
				IStatistics.getInstance(context).pageStatistic("orderlist", "confirm", "tap",map);
			}
		}
	}
	
	/**
	 * Maps order_biz_type_2 codes "1" to "5" to the group type names passed to GBUserListActivity;
	 * any other value, including null, becomes "0".
	 */
	private String changeOrderBizType(String type) {
		if("1".equals(type)) {
			return "OneGroup";
		}else if("2".equals(type)) {
			return "SeckillGroup";
		}else if("3".equals(type)) {
			return "SuperGroup";
		}else if("4".equals(type)) {
			return "OverseasGroup";
		}else if("5".equals(type)) {
			return "TrialGroup";
		}else {
			return "0";
		}
	}
	
	/**
	 * Opens OrderRedPacketDialog for the row only when has_coupon is "2"; a null item or any other
	 * value does nothing.
	 */
	private void initRedPacketAndShare(int position) {
		OrderInfo item = dataList.get(position);
		if(item != null && "2".equals(item.getHas_coupon())) {
			OrderRedPacketDialog.startActivity(context, item, "1", "1", null, "1");
		}
	}
}
