/*
 * Shows one order's details to the seller: receiver info, a list of order rows that depends on the
 * order's status, the product list and the status buttons. The order either comes serialized in
 * the launching intent or is fetched with OrderRestUsage.detail when an order number arrives from
 * the intent or from segue. That reply reaches refreshUI under task id 1001, which then runs
 * initOrderInfoTxt. SellerOrderAdapter holds the order as its single item at index 0 and draws the
 * products and status controls. Screens started from here report back through onActivityResult,
 * which patches that item and notifies the adapter, and back() hands the possibly edited order, or
 * a bill-list id with the status text, to the caller.
 */
package com.hs.yjseller.ordermanager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.httpclient.OrderRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.ordermanager.base.adapter.SellerOrderAdapter;
import com.hs.yjseller.utils.ClipBoardUtil;
import com.hs.yjseller.utils.InvokeUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.SlideGuideMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * Views are looked up once in initViewAndData, and orderInfo, adapter and the intent values read
 * there are the state every later method shares, so initViewAndData must run before initUI.
 */
public class OrderInfoDetailActivity extends BaseActivity {
	/** Intent extra 的键 */
	public static final String EXTRA_ORDER_INFO_KEY = "orderInfo";
	/**
	 * Keys shared by the launch helpers, by onActivityResult when reading sub-screen results, and
	 * by back() when building this screen's own result.
	 */
	public static final String EXTRA_POSITION_KEY = "position";
	public static final String EXTRA_IS_STATE_CHANGE_KEY = "isStateChange";
	public static final String EXTRA_ORDER_NO_KEY = "orderNo";
	public static final String EXTRA_ORDER_STATUS_KEY = "orderStatus";
	public static final String EXTRA_ORDER_PAY_STATUS_KEY = "orderPayStatus";
	public static final String EXTRA_ORDER_STATE_MESSAGE_KEY = "orderStateMessage";
	/**
	 * A non-empty value under this key makes back() return the bill-list form of the result
	 * instead of the full order.
	 */
	public static final String EXTRA_BILL_ALLLIST_ID_KEY = "billAllListId";

	/** 标题文本 */
	TextView titleTxtView;
	ProgressBar titleProgressBar;

	/** 复制按钮 */
	Button copyBtn;

	/** 收货信息文本 */
	TextView nameLabelTxtView;
	TextView nameTxtView;
	TextView mobileTxtView;
	TextView weChatTxtView;
	TextView receiverAddressTxtView;

	/** 订单信息文本 */
	TextView orderNoTxtView;// 订单编号
	TextView orderCreateTimeTxtView;// 下单时间
	TextView deliveryCompanyNameTxtView;// 订单物流
	TextView orderPayTimeTxtView;// 付款时间, 支付时间
	TextView orderBuyerRemarkTxtView;// 订单备注
	TextView orderPayBalanceTxtView;// 实付款
	TextView orderBalanceTxtView;// 应付款
	TextView orderFreightBalanceTxtView;// 运费
	TextView orderIncomeBalanceTxtView;// 实收入
	TextView orderPaymentNameTxtView;// 支付方式
	TextView orderFinishTimeTxtView;// 成交时间

	/** 布局Linearlayout组件 */
	LinearLayout productInfoLinLay;// 产品信息
	LinearLayout btnLinLay;
	FrameLayout bottomBtnFrameLay;
	LinearLayout bottomBtnLinLay;
	LinearLayout receiverInfoLinLay;// 收货信息
	LinearLayout orderInfoLinLay;// 订单信息
	LinearLayout deliveryCompanyNameLinLay;
	LinearLayout orderFinishTimeLinLay;
	LinearLayout orderPaymentNameLinLay;// 支付方式

	SlideGuideMenu orderDetailSlideGuideMenu;
	ScrollView scrollView;
	TextView orderStatusTxtView;
	OrderInfo orderInfo;
	int position;
	/**
	 * Created in initUI only when there is an order number or an order; after addOrderInfoView its
	 * list holds exactly the shown order at index 0.
	 */
	SellerOrderAdapter adapter;

	String orderNo;
	String billAllListId;
	/**
	 * Task id passed to OrderRestUsage.detail so that refreshUI can tell the detail reply apart
	 * from other tasks.
	 */
	private final int ORDER_INFO_DETAIL_TASK_ID = 1001;
	/**
	 * Used both as the label of the income row and, in initTxt, as the test that decides which row
	 * may show the commission remark.
	 */
	private final String ACTUAL_INCOME_TXT = "实收入";

	/**
	 * Read by back() to decide, in the bill-list case, whether any result is set at all.
	 */
	boolean isStateChange;

	/**
	 * Passes only the order number, so initUI fetches the order from the server; no result is
	 * expected by the caller.
	 */
	public static void startActivity(Context context, String orderNo) {
		context.startActivity(new Intent(context, OrderInfoDetailActivity.class).putExtra(
				EXTRA_ORDER_NO_KEY, orderNo));
	}

	public static void startActivityForResult(Activity activity, int requestCode, String orderNo) {
		activity.startActivityForResult(
				new Intent(activity, OrderInfoDetailActivity.class).putExtra(EXTRA_ORDER_NO_KEY,
						orderNo), requestCode);
	}

	/**
	 * Adds the bill-list id, which switches back() to returning that id and the status text
	 * instead of the order.
	 */
	public static void startActivityForResult(Activity activity, int requestCode, String orderNo,
			String billAllListId) {
		activity.startActivityForResult(
				new Intent(activity, OrderInfoDetailActivity.class).putExtra(EXTRA_ORDER_NO_KEY,
						orderNo).putExtra(EXTRA_BILL_ALLLIST_ID_KEY, billAllListId), requestCode);
	}
	
	public static void startActivityForResult(Fragment activity, int requestCode, String orderNo,
			String billAllListId) {
		activity.startActivityForResult(
				new Intent(activity.getActivity(), OrderInfoDetailActivity.class).putExtra(EXTRA_ORDER_NO_KEY,
						orderNo).putExtra(EXTRA_BILL_ALLLIST_ID_KEY, billAllListId), requestCode);
	}

	/**
	 * Passes the whole order and its list position, so the screen renders at once without a
	 * request and back() returns the same position to the caller.
	 */
	public static void startActivityForResult(Fragment activity, int requestCode, int position,
			OrderInfo orderInfo) {
		activity.startActivityForResult(
				new Intent(activity.getActivity(), OrderInfoDetailActivity.class).putExtra(EXTRA_ORDER_INFO_KEY,
						orderInfo).putExtra(EXTRA_POSITION_KEY, position), requestCode);
	}

	public static void startActivityForResult(Activity activity, int requestCode, int position,
			OrderInfo orderInfo) {
		activity.startActivityForResult(
				new Intent(activity, OrderInfoDetailActivity.class).putExtra(EXTRA_ORDER_INFO_KEY,
						orderInfo).putExtra(EXTRA_POSITION_KEY, position), requestCode);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Each case copies into the adapter's item only the fields that the returning screen can
		// change, then calls notifyDataSetChanged, so the AdapterDataObserver registered in
		// addOrderInfoView receives onChanged.
		switch (requestCode) {
		case 101:// 修改订单价格的结果
			if (resultCode == Activity.RESULT_OK && data != null) {
				// -1 is the default when the reply carries no position, and in that case the
				// adapter is left untouched.
				int dataPosition = data.getIntExtra(EXTRA_POSITION_KEY, -1);
				OrderInfo dataOrderInfo = (OrderInfo) data.getSerializableExtra(EXTRA_ORDER_INFO_KEY);
				if (dataPosition != -1) {
					OrderInfo temp = adapter.getDataList().get(dataPosition);

					/** 更新运费、实收入和应付款 */
					temp.setOrder_freight_balance(dataOrderInfo.getOrder_freight_balance());
					temp.setOrder_income_balance(dataOrderInfo.getOrder_income_balance());
					temp.setOrder_balance(dataOrderInfo.getOrder_balance());

					adapter.notifyDataSetChanged();
				}
			}
			break;

		case 103:// 录入物流的结果
			if (resultCode == Activity.RESULT_OK && data != null) {
				int dataPosition = data.getIntExtra(EXTRA_POSITION_KEY, -1);
				OrderInfo dataOrderInfo = (OrderInfo) data.getSerializableExtra(EXTRA_ORDER_INFO_KEY);
				if (dataPosition != -1) {
					OrderInfo temp = adapter.getDataList().get(dataPosition);

					temp.setOrder_delivery_status(dataOrderInfo.getOrder_delivery_status());// 物流信息
					temp.setOrder_delivery_no(dataOrderInfo.getOrder_delivery_no());
					temp.setDelivery_company_code(dataOrderInfo.getDelivery_company_code());
					temp.setDelivery_company_name(dataOrderInfo.getDelivery_company_name());
					temp.setOrder_auto_finish_time(dataOrderInfo.getOrder_auto_finish_time());// 自动确认收货时间
					temp.setOrder_delivery_time(dataOrderInfo.getOrder_delivery_time());// 发货时间

					// Called after the delivery fields are copied, so the adapter sees the item
					// with its new delivery state before the notify.
					adapter.switchOrderRefundRejectedIfBeConfirmed(temp);

					adapter.notifyDataSetChanged();
				}
			}
			break;
		case 107:// 修改收货信息的结果
			if (resultCode == Activity.RESULT_OK && data != null) {
				OrderInfo dataOrderInfo = (OrderInfo) data.getSerializableExtra(EXTRA_ORDER_INFO_KEY);
				if (dataOrderInfo != null) {
					// Unlike the other two cases no position is read: receiver info always goes
					// into item 0, and an absent or empty adapter skips the update.
					if (adapter != null && adapter.getCount() != 0) {
						OrderInfo info = adapter.getDataList().get(0);
						info.setReceiver_name(dataOrderInfo.getReceiver_name());
						info.setReceiver_mobile(dataOrderInfo.getReceiver_mobile());
						info.setReceiver_province(dataOrderInfo.getReceiver_province());
						info.setReceiver_city(dataOrderInfo.getReceiver_city());
						info.setReceiver_contry(dataOrderInfo.getReceiver_contry());
						info.setReceiver_address(dataOrderInfo.getReceiver_address());
						adapter.notifyDataSetChanged();
					}
				}
			}
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters: initUI reads the views and intent values that initViewAndData fills.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_info_detail_layout);

		initViewAndData();

		initOnClickListener();

		initUI();
		
		// Reports a page event using the page name held by the application object.
		IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(), "recommend", "tap");
	}

	private void initViewAndData() {
		titleTxtView = (TextView) findViewById(R.id.title_txt);
		titleProgressBar = (ProgressBar) findViewById(R.id.title_pb);

		copyBtn = (Button) findViewById(R.id.order_info_copy_btn);

		/** 收货信息文本 */
		nameLabelTxtView = (TextView) findViewById(R.id.order_info_name_txtView);
		nameTxtView = (TextView) findViewById(R.id.order_info_name_txtView_1);
		mobileTxtView = (TextView) findViewById(R.id.order_info_mobile_txtView_1);
		weChatTxtView = (TextView) findViewById(R.id.order_info_address_txtView_2);
		receiverAddressTxtView = (TextView) findViewById(R.id.order_info_name_address_txtView_2);

		/** 订单信息文本 */
		orderNoTxtView = (TextView) findViewById(R.id.order_info_order_no_value_txtView);
		orderCreateTimeTxtView = (TextView) findViewById(R.id.order_info_order_create_time_value_txtView);
		deliveryCompanyNameTxtView = (TextView) findViewById(R.id.order_info_delivery_name_value_txtView);
		orderPayTimeTxtView = (TextView) findViewById(R.id.order_info_order_pay_time_value_txtView);
		orderBuyerRemarkTxtView = (TextView) findViewById(R.id.order_info_order_buyer_remark_value_txtView);
		orderPayBalanceTxtView = (TextView) findViewById(R.id.order_info_order_pay_balance_value_txtView);
		orderBalanceTxtView = (TextView) findViewById(R.id.order_info_order_balance_value_txtView);
		orderFreightBalanceTxtView = (TextView) findViewById(R.id.order_info_order_freight_balance_txtView);
		orderIncomeBalanceTxtView = (TextView) findViewById(R.id.order_info_order_income_balance_txtView);
		orderPaymentNameTxtView = (TextView) findViewById(R.id.order_info_order_payment_name_value_txtView);
		orderFinishTimeTxtView = (TextView) findViewById(R.id.order_info_order_finish_time_value_txtView);

		productInfoLinLay = (LinearLayout) findViewById(R.id.order_info_product_list_linearLay);
		btnLinLay = (LinearLayout) findViewById(R.id.product_order_status_btn_lin_lay);
		bottomBtnFrameLay = (FrameLayout) findViewById(R.id.bottom_layout);
		bottomBtnLinLay = (LinearLayout) findViewById(R.id.bottom_layout_btn_lay);
		receiverInfoLinLay = (LinearLayout) findViewById(R.id.order_info_buyer_address_info_linearLay);
		orderInfoLinLay = (LinearLayout) findViewById(R.id.order_info_info_and_logistics_linearLay);
		deliveryCompanyNameLinLay = (LinearLayout) findViewById(R.id.order_info_delivery_name_value_linearLay);
		orderFinishTimeLinLay = (LinearLayout) findViewById(R.id.order_info_order_finish_time_value_linearLay);
		orderPaymentNameLinLay = (LinearLayout) findViewById(R.id.order_info_order_payment_name_value_linearLay);

		orderDetailSlideGuideMenu = (SlideGuideMenu) findViewById(R.id.order_info_slide_guide_menu);
		scrollView = (ScrollView) findViewById(R.id.scroll_view);
		orderStatusTxtView = (TextView) findViewById(R.id.admin_order_status_Txt);

		// An order passed in is used as is; position defaults to 0 when the extra is missing, and
		// both strings are null when absent.
		orderInfo = (OrderInfo) getIntent().getSerializableExtra(EXTRA_ORDER_INFO_KEY);
		position = getIntent().getIntExtra(EXTRA_POSITION_KEY, 0);
		orderNo = getIntent().getStringExtra(EXTRA_ORDER_NO_KEY);
		billAllListId = getIntent().getStringExtra(EXTRA_BILL_ALLLIST_ID_KEY);
	}

	/**
	 * Wires the back arrow and the copy button to listener objects that hold this activity; the
	 * copy button found here is the same view as copyBtn.
	 */
	private void initOnClickListener() {
		((ImageView) findViewById(R.id.img_left)).setOnClickListener(new BackButtonListener(this));
		((Button) findViewById(R.id.order_info_copy_btn)).setOnClickListener(new CopyButtonListener(this));
	}

	@Override
	public void initUI() {
		titleTxtView.setText("订单详情");
		// An order number carried by segue wins over the one from the intent.
		if (segue != null && segue.getOrder() != null
				&& !Util.isEmpty(segue.getOrder().getOrder_no())) {
			orderNo = segue.getOrder().getOrder_no();
		}

		// The order number takes priority: even when a full order was passed, a non-empty number
		// means the details are fetched again. With neither, the screen closes at once and adapter
		// stays null.
		if (!Util.isEmpty(orderNo) || orderInfo != null) {
			adapter = new SellerOrderAdapter(this);
			orderDetailSlideGuideMenu.setOnSlideGuideClick(new SlideGuideClickListener(this));

			if (!Util.isEmpty(orderNo)) {
				// The bottom buttons stay hidden until initOrderInfoTxt shows them after the order
				// arrives.
				bottomBtnLinLay.setVisibility(View.GONE);
				requestOrderInfoDetail();
			} else {
				initOrderInfoTxt();
			}

		} else {
			ToastUtil.showCenter(this, "订单号为空");
			finish();
		}
	}

	@Override
	public void refreshUI(int taskId, MSG msg) {
		super.refreshUI(taskId, msg);
		// Only the detail task is handled; a failed reply or a null object leaves the current
		// views as they are, while the progress bar is hidden for any task.
		switch (taskId) {
		case ORDER_INFO_DETAIL_TASK_ID:
			if (msg.getIsSuccess()) {
				OrderInfo obj = (OrderInfo) msg.getObj();
				if (obj != null) {
					orderInfo = obj;
					initOrderInfoTxt();
				}
			}
			break;
		}
		titleProgressBar.setVisibility(View.INVISIBLE);
	}

	/** 获取订单详情接口 */
	private void requestOrderInfoDetail() {
		// The progress bar shown here is hidden again in refreshUI when the reply arrives.
		titleProgressBar.setVisibility(View.VISIBLE);
		OrderRestUsage.detail(ORDER_INFO_DETAIL_TASK_ID, getIdentification(), this, orderNo);
	}

	/** 初始化收货信息和订单的文本 */
	private void initOrderInfoTxt() {
		// Needs orderInfo non-null and the adapter already created by initUI.
		bottomBtnLinLay.setVisibility(View.VISIBLE);
		mobileTxtView.setOnLongClickListener(new MobileLongClickListener(this));
		nameTxtView.setOnLongClickListener(new NameLongClickListener(this));
		initTxt();

		addOrderInfoView();
	}

	private void addOrderInfoView() {
		orderInfo.setActivityCall(true);
		orderInfo.setShowInDetail(true);
		// The list is cleared first so the adapter holds exactly this order at index 0, which
		// back() and the 107 result case rely on.
		adapter.getDataList().clear();
		adapter.getDataList().add(orderInfo);
		adapter.registerDataSetObserver(new AdapterDataObserver(this));
		adapter.addProductView(productInfoLinLay, orderInfo);
		// Receives the status text, the progress bar and both button containers, so it can draw
		// the status and action buttons for the item just added.
		adapter.switchOrderStatus(orderStatusTxtView, titleProgressBar, bottomBtnFrameLay, btnLinLay);
	}

	/** 初始化组件的文本 */
	final void initTxt() {
		String menuTxt = "收货信息";
		String nameLabel = "收货人：";
		// The parts are joined with single spaces, e.g. province A, city B, district C and street
		// D give "A B C D".
		String address = orderInfo.getReceiver_province() + " " + orderInfo.getReceiver_city() + " "
				+ orderInfo.getReceiver_contry() + " " + orderInfo.getReceiver_address();
		// For orders that need no delivery, the first tab and the name label switch to buyer
		// wording, and the address is replaced with a fixed text.
		if (!orderInfo.isDelivery()) {
			menuTxt = "买家信息";
			nameLabel = "姓名：";
			address = "无需发货";
		}

		// getMenuView(0) may return null, and in that case the tab keeps its text.
		RadioButton radioButton = orderDetailSlideGuideMenu.getMenuView(0);
		if (radioButton != null) {
			radioButton.setText(menuTxt);
		}
		nameLabelTxtView.setText(nameLabel);

		receiverAddressTxtView.setText(address);
		nameTxtView.setText(orderInfo.getReceiver_name());// 收货人
		mobileTxtView.setText(orderInfo.getReceiver_mobile());// 联系方式
		// With no nickname the copy button is hidden, so copyClick cannot be reached with nothing
		// to copy.
		if (Util.isEmpty(orderInfo.getReceiver_nickname())) {
			weChatTxtView.setText("暂无");
			weChatTxtView.setTextColor(Color.GRAY);
			copyBtn.setVisibility(View.GONE);
		} else {
			weChatTxtView.setText(orderInfo.getReceiver_nickname());
			weChatTxtView.setTextColor(Color.BLACK);
			copyBtn.setVisibility(View.VISIBLE);
		}

		// Each row names a getter key on OrderInfo. Which rows appear depends on order_status,
		// then order_pay_status, then order_delivery_status, all compared as strings.
		List<OrderInfoRow> orderList = new ArrayList<OrderInfoRow>();
		orderList.add(new OrderInfoRow(this, "订单编号", "", "orderNo").setShowArrow(true));// 订单编号
		orderList.add(new OrderInfoRow(this, "下单时间", "", "order_create_time"));// 下单时间
		// Status "0" with pay status "0" shows the auto-close time and the amount due. Pay status
		// "1" shows delivery and payment rows, and any other pay status falls to the branch
		// commented as refund.
		if ("0".equals(orderInfo.getOrder_status())) {
			if ("0".equals(orderInfo.getOrder_pay_status())) {// 未付款
				orderList.add(new OrderInfoRow(this, "自动关闭时间", "", "orderAutoCloseTimeNoTime"));// 自动关闭时间
				orderList.add(new OrderInfoRow(this, "订单备注", "", "order_buyer_remark", false));// 订单备注
				orderList.add(new OrderInfoRow(this, "应付款", "￥", "formatOrderBalance"));// 应付款
			} else if ("1".equals(orderInfo.getOrder_pay_status())) {// 已付款
				// An order not yet shipped adds no delivery row at all.
				if ("0".equals(orderInfo.getOrder_delivery_status())) {// 未发货
				} else if ("1".equals(orderInfo.getOrder_delivery_status())) {// 部分发货
					orderList.add(new OrderInfoRow(this, "订单物流", "", "deliveryNameAndNo").setShowArrow(true));// 订单物流
					if (orderInfo.isNeedOrderAutoFinishTime()) {
						orderList.add(new OrderInfoRow(this, "自动确认收货时间", "", "order_auto_finish_time"));// 自动确认收货时间
					}
				} else if ("2".equals(orderInfo.getOrder_delivery_status())) {// 已发货
					orderList.add(new OrderInfoRow(this, "订单物流", "", "deliveryNameAndNo").setShowArrow(true));// 订单物流
					if (orderInfo.isNeedOrderAutoFinishTime()) {
						orderList.add(new OrderInfoRow(this, "自动确认收货时间", "", "order_auto_finish_time"));// 自动确认收货时间
					}
				} else {
					// A delivery status other than 0, 1 or 2 shows a fixed text with an empty key,
					// so no getter is called for this row.
					orderList.add(new OrderInfoRow(this, "订单物流", "无需物流", ""));// 无需物流
				}
				orderList.add(new OrderInfoRow(this, "付款方式", "", "order_payment_name"));// 付款方式
				orderList.add(new OrderInfoRow(this, "付款时间", "", "order_pay_time"));// 付款时间
				orderList.add(new OrderInfoRow(this, "订单备注", "", "order_buyer_remark", false));// 订单备注
				orderList.add(new OrderInfoRow(this, "实付款", "￥", "formatOrderPayBalance"));// 实付款
			} else {// 退款
				orderList.add(new OrderInfoRow(this, "付款方式", "", "order_payment_name"));// 付款方式
				orderList.add(new OrderInfoRow(this, "付款时间", "", "order_pay_time"));// 付款时间
				orderList.add(new OrderInfoRow(this, "订单备注", "", "order_buyer_remark", false));// 订单备注
				orderList.add(new OrderInfoRow(this, "实付款", "￥", "formatOrderPayBalance"));// 实付款
			}
		} else if ("1".equals(orderInfo.getOrder_status())) {// 成交订单
			if ("0".equals(orderInfo.getOrder_delivery_status())) {// 未发货
				orderList.add(new OrderInfoRow(this, "订单物流", "", "deliveryNameAndNo").setShowArrow(true));// 订单物流
			} else if ("1".equals(orderInfo.getOrder_delivery_status())) {// 部分发货
				orderList.add(new OrderInfoRow(this, "订单物流", "", "deliveryNameAndNo").setShowArrow(true));// 订单物流
			} else if ("2".equals(orderInfo.getOrder_delivery_status())) {// 已发货
				orderList.add(new OrderInfoRow(this, "订单物流", "", "deliveryNameAndNo").setShowArrow(true));// 订单物流
			} else {
				orderList.add(new OrderInfoRow(this, "订单物流", "无需物流", ""));// 无需物流
			}
			orderList.add(new OrderInfoRow(this, "成交时间", "", "order_finish_time"));// 成交时间,只有成交订单中有
			orderList.add(new OrderInfoRow(this, "支付方式", "", "order_payment_name"));// 支付方式
			orderList.add(new OrderInfoRow(this, "支付时间", "", "order_pay_time"));// 支付时间
			orderList.add(new OrderInfoRow(this, "订单备注", "", "order_buyer_remark", false));// 订单备注
			orderList.add(new OrderInfoRow(this, "实付款", "￥", "formatOrderPayBalance"));// 实付款
		} else {// 已关闭
			orderList.add(new OrderInfoRow(this, "订单备注", "", "order_buyer_remark", false));// 订单备注

			orderList.add(new OrderInfoRow(this, "关闭原因", "", "order_seller_remark", false));// 关闭原因
			orderList.add(new OrderInfoRow(this, "关闭时间", "", "order_close_time"));// 关闭时间

			orderList.add(new OrderInfoRow(this, "应付款", "￥", "formatOrderBalance"));// 应付款
		}

		// Freight, the optional fee row and actual income are added for every status, in this
		// order.
		orderList.add(new OrderInfoRow(this, "运费", "￥", "formatOrderFreightBalance"));

		boolean state = "1".equals(orderInfo.getOrder_pay_status());
		// A null fee counts as "0". The fee row is added only for paid orders with a fee above
		// zero; e.g. "1.50" parses to 1.5 and adds a row labelled with getFee_desc(). A
		// non-numeric value makes Double.parseDouble throw NumberFormatException.
		String fee = String.valueOf((orderInfo.getFee() == null) ? "0" : orderInfo.getFee());
		if (state) {
			double orderFee = Double.parseDouble(fee);
			if (orderFee > 0) {
				orderList.add(new OrderInfoRow(this, orderInfo.getFee_desc(), "￥", "fee", true, true));
			}
		}

		orderList.add(new OrderInfoRow(this, ACTUAL_INCOME_TXT, "￥", "formatOrderIncomeBalance"));// 实收入

		// Old rows are removed first, so a repeated call does not append a second set.
		orderInfoLinLay.removeAllViews();
		for (OrderInfoRow orderInfoRow : orderList) {
			View layout = inflater.inflate(R.layout.layout_order_info_row, null);
			orderInfoLinLay.addView(layout, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

			TextView labelTxtView = (TextView) layout.findViewById(R.id.layout_order_info_row_label_txtView);
			TextView valueTxtView = (TextView) layout.findViewById(R.id.layout_order_info_row_value_txtView);
			TextView valueDescTxtView = (TextView) layout.findViewById(R.id.layout_order_info_row_value_desc_txtView);
			ImageView arrowImgView = (ImageView) layout.findViewById(R.id.layout_order_info_row_arrow_imgView);

			// A full-width colon is appended to the label.
			labelTxtView.setText(orderInfoRow.label + "：");

			valueTxtView.setSingleLine(orderInfoRow.singleLine);

			// 通过反射调用 OrderInfo 中对应字段的 getter 取值
			Object value = "";
			if (orderInfoRow.key != null && orderInfoRow.key.length() > 0) {
				// The key becomes a getter name by capitalising its first letter: "orderNo" gives
				// getOrderNo and "order_create_time" gives getOrder_create_time, which
				// InvokeUtil.getValue calls on orderInfo.
				StringBuilder builder = new StringBuilder("get");
				builder.append(orderInfoRow.key.substring(0, 1).toUpperCase());
				builder.append(orderInfoRow.key.substring(1, orderInfoRow.key.length()));
				value = InvokeUtil.getValue(orderInfo, builder.toString());
			}

			// A null result is shown as empty text instead of the word null.
			if (value == null)
				value = "";

			// The prefix and value are always joined with one space, e.g. "￥" and "12.00" give "￥
			// 12.00", and an empty prefix leaves a leading space.
			valueTxtView.setText(orderInfoRow.prefix + " " + value);

			String order_seller_commission_remark = orderInfo.getSeller_commission_remark();
			// Only the actual income row may show the commission remark underneath it, and only
			// when the remark is not empty; every other row hides that text view.
			if (ACTUAL_INCOME_TXT.equals(orderInfoRow.label)) {
				if (!Util.isEmpty(order_seller_commission_remark)) {
					valueDescTxtView.setVisibility(View.VISIBLE);
					valueDescTxtView.setText(order_seller_commission_remark);
				} else {
					valueDescTxtView.setVisibility(View.GONE);
				}
			} else {
				valueDescTxtView.setVisibility(View.GONE);
			}

			// The listener captures the value computed above, so a long press acts on what the row
			// shows.
			if (orderInfoRow.longClickable) {
				valueTxtView.setOnLongClickListener(new ValueLongClickListener(this, value));
			}

			// Rows with an arrow get a click listener on the arrow icon only.
			if (orderInfoRow.showArrow) {
				arrowImgView.setVisibility(View.VISIBLE);
				arrowImgView.setOnClickListener(new InfoIconClickListener(this));
			} else {
				arrowImgView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Always finishes the screen; the result it sets depends on how the screen was opened.
	 */
	final void back() {
		// In the bill-list case a result is set only when isStateChange is true. It carries the id
		// plus the status text now shown, so without a change the caller gets no result data.
		if (!Util.isEmpty(billAllListId)) {
			if (isStateChange) {
				setResult(RESULT_OK, new Intent().putExtra(EXTRA_BILL_ALLLIST_ID_KEY, billAllListId)
						.putExtra(EXTRA_ORDER_STATE_MESSAGE_KEY,
								orderStatusTxtView.getText().toString())
						);
			}
		} else {
			// Otherwise item 0 of the adapter is returned, including any edits applied in
			// onActivityResult, together with the position given at launch and the order number
			// and status fields for the caller.
			if (adapter.getCount() != 0) {
				orderInfo = adapter.getItem(0);
				setResult(RESULT_OK,
						new Intent().putExtra(EXTRA_ORDER_INFO_KEY, orderInfo)
								.putExtra(EXTRA_POSITION_KEY, position)
								.putExtra(EXTRA_IS_STATE_CHANGE_KEY, isStateChange)
								.putExtra(EXTRA_ORDER_NO_KEY, orderInfo.getOrder_no())
								.putExtra(EXTRA_ORDER_STATUS_KEY, orderInfo.getOrder_status())
								.putExtra(EXTRA_ORDER_PAY_STATUS_KEY,
										orderInfo.getOrder_pay_status())
						);
			}
		}
		finish();
	}

	@Override
	public void backClick(View v) {
		back();
	}

	/**
	 * Dials through the adapter using the current order's receiver mobile number.
	 */
	public void phoneClick() {
		if (orderInfo != null) {
			adapter.callPhone(orderInfo.getReceiver_mobile());
		}
	}

	public void copyClick() {
		if (orderInfo != null) {
			// Copies the receiver nickname to the clipboard and confirms with a toast.
			ClipBoardUtil.copy(orderInfo.getReceiver_nickname(), this);
			ToastUtil.show(this, "已复制到剪切板");
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// The back key is taken on key-down so back() can set the result before finishing.
		// Returning true stops the default handling, and other keys and key-up events go to super.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
				back();
				return true;
			}

		}
		return super.dispatchKeyEvent(event);
	}
}
