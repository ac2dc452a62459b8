/*
 * Shows a buyer's refund or complaint detail screen for one order. Callers start it through the
 * static helpers with an OrderInfo that holds at least an order number and a refund number.
 * onCreate binds the views, then initUI checks those keys and asks OrderRestUsage for the full
 * detail; the reply comes back through refreshUI and replaces orderInfo. Each successful load runs
 * initOrderInfoTxt, which rebuilds the progress timeline, the text fields, the voucher images and,
 * through a one-item BuyerRefundOrderAdapter, the bottom action buttons. A one-second Timer may
 * run for the first progress node and is cancelled on destroy, and back returns the adapter's
 * order to the caller.
 */
package com.hs.yjseller.ordermanager.buys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.CheckLoginTool;
import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.ContactInfo;
import com.hs.yjseller.entities.ContactInfoDetail;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.OrderDetail;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.entities.RefundInfo;
import com.hs.yjseller.entities.RefundStatusMessage;
import com.hs.yjseller.httpclient.OrderRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.market.ConsultTransitActivity;
import com.hs.yjseller.ordermanager.base.adapter.BuyerRefundOrderAdapter;
import com.hs.yjseller.utils.DialogUtil;
import com.hs.yjseller.utils.OrderDataUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.DragLinearView;
import com.hs.yjseller.view.DragLinearView.ImageTagElement;
import com.hs.yjseller.view.DrawableCenterTextView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;

/**
 * @Fields 买家退款及维权详细
 * 
 */
public class BuyerRefundInfoDetailActivity extends BaseActivity {

	/** intent 对象解析的键值 */
	public static final String EXTRA_ORDER_INFO_KEY = "orderInfo";

	/** 修改申请动作返回码 */
	public static final int MODIFY_APPLY = 101;

	/** 投诉商家动作返回码 */
	public static final int COMPLAIN_MERCHANT_REQUEST_CODE = 2001;

	/**
	 * Progress nodes are added to refundProgressLinLay. The height of refundProgressReasonLinLay
	 * is tested against 0 to decide whether a click expands or collapses the timeline.
	 */
	protected LinearLayout refundProgressLinLay;// 退款进度
	protected LinearLayout refundProgressReasonLinLay;// 退款进度详细
	protected LinearLayout orderStatusLinLay;// 订单状态包含（退款进度 ，订单号）
	protected LinearLayout bottomBtnLinLay;// 底部按钮布局


	protected TextView titleTxtView;// 标题
	protected TextView refundBalanceTxtView;// 退款金额
	protected TextView orderStatusTxtView;// 退款进度
	protected TextView refundFailureTxtView;// 退款失败原因
	protected TextView refundTypeTxtView;// 退款类型
	protected TextView goodsNameTxtView;// 产品名称
	protected TextView refundInstrTxtView;// 退款说明
	protected TextView refundNoTxtView;// 退款编号
	protected TextView applicationTimeTxtView;// 申请时间
	protected TextView voucherTipTxtView;// 提示拍凭证
	protected ProgressBar titleProgressBar;// loading加载中
	protected ImageView refundStatusArrowImgView;// 状态箭头

	protected DragLinearView voucherDragLinearView;// 拍凭证


	/**
	 * Starts as the intent extra, or as the order built from segue, holding only the keys.
	 * refreshUI replaces it with the server's full order, and later code assumes its refund info
	 * is non-null.
	 */
	protected OrderInfo orderInfo;// 订单
	/**
	 * Non-null only while a countdown runs; startTimer and endTimer keep at most one instance
	 * alive.
	 */
	private Timer orderTimer;// 倒计时定时器
	/**
	 * After each load it holds the current orderInfo as its single item (see addBottomView), and
	 * back reads item 0 from it to build the result.
	 */
	BuyerRefundOrderAdapter buyerRefundOrderAdapter;
	/** 凭证地址 */
	ArrayList<String> imageUrlList;

	/**
	 * End value of the expand animation and start value of the collapse animation, in pixels.
	 */
	int refundProgressReasonLinLayHeight;// 退款进度详细布局高度

	private final int MAX_REQUEST_COUNT = 3;// 最大请求次数
	private final String CANCEL_TXT = "取消";// 拨打电话取消文本
	/**
	 * ORDER_REFUND_TASK_ID and CONTACT_TASK_ID are passed with each request and matched in
	 * refreshUI to route the reply.
	 */
	private final int ORDER_REFUND_TASK_ID = 1001;// 获取维权详情
	private final int CONTACT_TASK_ID = 1002;// 接口获得卖家电话号码

	/**
	 * Cached after the first successful contact request, so later phone clicks reuse it without
	 * another request.
	 */
	private ContactInfo contactInfo;// 卖定联系的号码实体
	List<ContactInfoDetail> btnArray;// 拨打电话标题数组集合
	/**
	 * Set when an expand or collapse animation starts; while it is true, further toggle clicks are
	 * ignored.
	 */
	boolean isAniming = false;// 是否正在做动画，避免重复点击
	/**
	 * The first progress node's timer text view, saved just before startTimer runs.
	 */
	TextView timerSubTitleTxtView;// 时间副标题
	int requestCount = 0;// 请求次数


	/**
	 * @param context
	 * @param orderNO
	 * @param refundNo
	 * @Title startActivity
	 */
	public static void startActivity(Context context, String orderNO,
									 String refundNo, String shopId) {
		// 创建订单实体
		OrderInfo orderInfo = new OrderInfo();
		// Only the keys needed by requestOrderRefundInfo are set; the rest of the order is fetched
		// once the screen opens.
		orderInfo.setOrder_no(orderNO);
		orderInfo.setShop_id(shopId);
		// 添加订单下的维持信息
		RefundInfo refundInfo = new RefundInfo();
		refundInfo.setRefund_no(refundNo);
		orderInfo.setRefund_info(refundInfo);
		// The OrderInfo goes into the Intent as a Serializable extra under EXTRA_ORDER_INFO_KEY,
		// which initViewAndData reads back.
		context.startActivity(new Intent(context, BuyerRefundInfoDetailActivity.class).putExtra(EXTRA_ORDER_INFO_KEY, orderInfo));
	}


	/**
	 * @param activity
	 * @param requestCode
	 * @param orderNO
	 * @param refundNo
	 * @Title startActivityForResult
	 */
	public static void startActivityForResult(Activity activity,
											  int requestCode, String orderNO, String refundNo, String shopId) {
		OrderInfo orderInfo = new OrderInfo();
		orderInfo.setOrder_no(orderNO);
		orderInfo.setShop_id(shopId);
		RefundInfo refundInfo = new RefundInfo();
		refundInfo.setRefund_no(refundNo);
		orderInfo.setRefund_info(refundInfo);
		activity.startActivityForResult(new Intent(activity, BuyerRefundInfoDetailActivity.class).putExtra(EXTRA_ORDER_INFO_KEY, orderInfo), requestCode);
	}


	/**
	 * In the Fragment variant the host activity is the Intent context, and the result is delivered
	 * to the fragment's onActivityResult.
	 */
	public static void startActivityForResult(Fragment fragment, int requestCode, String orderNO, String refundNo, String shopId) {
		OrderInfo orderInfo = new OrderInfo();
		orderInfo.setOrder_no(orderNO);
		orderInfo.setShop_id(shopId);
		RefundInfo refundInfo = new RefundInfo();
		refundInfo.setRefund_no(refundNo);
		orderInfo.setRefund_info(refundInfo);
		fragment.startActivityForResult(new Intent(fragment.getActivity(), BuyerRefundInfoDetailActivity.class).putExtra(EXTRA_ORDER_INFO_KEY, orderInfo), requestCode);
	}


	/**
	 * 从其他页面跳转到退款详情（带待操作处理）
	 *
	 * @param activity
	 * @param requestCode
	 * @param orderInfo
	 */
	public static void startActivityForResult(Activity activity, int requestCode, OrderInfo orderInfo) {
		// The caller's OrderInfo is passed as it is. initUI still closes the screen unless it
		// carries an order number and refund info with a refund number.
		activity.startActivityForResult(new Intent(activity, BuyerRefundInfoDetailActivity.class).putExtra(EXTRA_ORDER_INFO_KEY, orderInfo), requestCode);
	}


	/**
	 * 从其他页面跳转到退款详情（带待操作处理）
	 *
	 * @param fragment
	 * @param requestCode
	 * @param orderInfo
	 */
	public static void startActivityForResult(Fragment fragment, int requestCode, OrderInfo orderInfo) {
		fragment.startActivityForResult(new Intent(fragment.getActivity(), BuyerRefundInfoDetailActivity.class).putExtra(EXTRA_ORDER_INFO_KEY, orderInfo), requestCode);
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels the countdown so its task stops firing once the activity is gone.
		endTimer();
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each handled case reloads the detail without a progress dialog when the started screen
		// reports RESULT_OK. Case 103 also needs a non-null result Intent.
		switch (requestCode) {
			case MODIFY_APPLY:// 修改申请
				if (resultCode == Activity.RESULT_OK) {
					requestOrderRefundInfo(false);
				}
				break;
			case COMPLAIN_MERCHANT_REQUEST_CODE:// 投诉商家
				if (resultCode == Activity.RESULT_OK) {
					requestOrderRefundInfo(false);
				}
				break;
			case 103:
				if (resultCode == Activity.RESULT_OK && data != null) {
					requestOrderRefundInfo(false);
				}
				break;
			default:
				break;
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buyer_refund_order_detail_layout);
		IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(), "pv",
				"view");
		// Order matters: initViewAndData must bind the views and read the intent extra before
		// initUI uses both.
		initViewAndData();
		initOnClickListener();
		initUI();
	}


	/**
	 * 方法描述：初始化View和data数据
	 *
	 * @return void
	 */
	private void initViewAndData() {
		titleTxtView = (TextView) findViewById(R.id.titletext);
		titleProgressBar = (ProgressBar) findViewById(R.id.progressbar);
		orderStatusTxtView = (TextView) findViewById(R.id.refund_status_txt);
		orderStatusLinLay = (LinearLayout) findViewById(R.id.refund_status_lyout);
		refundProgressLinLay = (LinearLayout) findViewById(R.id.refund_progress_status_layout);
		refundProgressReasonLinLay = (LinearLayout) findViewById(R.id.refund_progress_status_reasonlayout);
		bottomBtnLinLay = (LinearLayout) findViewById(R.id.order_action);
		refundFailureTxtView = (TextView) findViewById(R.id.refund_money_failure_txt);
		refundTypeTxtView = (TextView) findViewById(R.id.refund_money_type_txt);
		goodsNameTxtView = (TextView) findViewById(R.id.refund_money_goods_name_txt);
		refundInstrTxtView = (TextView) findViewById(R.id.refund_money_instr_txt);
		refundNoTxtView = (TextView) findViewById(R.id.refund_number_txt);
		applicationTimeTxtView = (TextView) findViewById(R.id.application_time_txt);
		refundBalanceTxtView = (TextView) findViewById(R.id.refund_money_txt);
		voucherTipTxtView = (TextView) findViewById(R.id.refund_voucher_tip_txt);
		refundStatusArrowImgView = (ImageView) findViewById(R.id.refund_status_arrow_img);
		voucherDragLinearView = (DragLinearView) findViewById(R.id.voucher_dlv);
		/** 获取intent传过来的实体类 */
		orderInfo = (OrderInfo) getIntent().getSerializableExtra(EXTRA_ORDER_INFO_KEY);
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.hs.yjseller.base.BaseActivity#initUI()
	 */
	@Override
	public void initUI() {

		titleTxtView.setText("退款/维权");
		// When the inherited segue carries an order, an OrderInfo built from it replaces the one
		// read from the intent.
		if (segue != null && segue.getOrder() != null) {
			orderInfo = new OrderInfo();
			orderInfo.setOrder_no(segue.getOrder().getOrder_no());
			orderInfo.setShop_id(segue.getShop_id());
			RefundInfo refundInfo = new RefundInfo();
			refundInfo.setRefund_no(segue.getOrder().getRefundNo());
			orderInfo.setRefund_info(refundInfo);
		}
		// The detail request needs both the order number and the refund number; without them the
		// screen shows a toast and closes.
		if (orderInfo != null && orderInfo.getRefund_info() != null && !Util.isEmpty(orderInfo.getOrder_no())
				&& !Util.isEmpty(orderInfo.getRefund_info().getRefund_no())) {
			// The adapter must exist before initOrderInfoTxt, because its addBottomView step fills
			// it.
			buyerRefundOrderAdapter = new BuyerRefundOrderAdapter(this);
			buyerRefundOrderAdapter.registerDataSetObserver(new BuyerRefundAdapterObserver(this));
			initOrderInfoTxt();
			// The key-only order is rendered first, with most fields empty, and then the request
			// runs with a progress dialog to fetch the real detail.
			requestOrderRefundInfo(true);
		} else {
			ToastUtil.showCenter(this, "订单号或维权号为空");
			finish();
		}
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.hs.yjseller.base.BaseActivity#refreshUI(int,
	 * com.hs.yjseller.entities.MSG)
	 */
	@Override
	public void refreshUI(int taskId, MSG msg) {
		super.refreshUI(taskId, msg);
		switch (taskId) {
			case ORDER_REFUND_TASK_ID:// 获取维权详情
				if (msg.getIsSuccess()) {
					// A reply is accepted only if the processed order has an order number and
					// refund info. Otherwise the previous orderInfo and screen stay as they are,
					// and because the early return skips the final dismiss, the dialog is
					// dismissed here instead.
					OrderInfo orderInfo2 = OrderDataUtil.dealWithOrderRefund((OrderInfo) msg.getObj());
					if (orderInfo2 != null && !Util.isEmpty(orderInfo2.getOrder_no())
							&& orderInfo2.getRefund_info() != null) {
						orderInfo = orderInfo2;
						orderInfo.getRefund_info().setCurrent_time(orderInfo.getCurrent_time());
						initOrderInfoTxt();
					} else {
						dismissProgressDialog();
						ToastUtil.showCenter(this, "获取退款单详情失败");
						return;
					}
				}
				break;
			case CONTACT_TASK_ID:// 接口获得卖家电话号码
				if (msg.getIsSuccess()) {
					contactInfo = (ContactInfo) msg.getObj();
				}
				// On failure, a contactInfo cached from an earlier request is still shown; with
				// none cached, a toast reports the failure.
				if (contactInfo != null) {
					showContactTipDialog();
				} else {
					ToastUtil.showCenter(this, "获取联系信息失败");
				}
				break;
			default:
				break;
		}
		// Runs for every task id, including failed replies.
		dismissProgressDialog();
	}


	/**
	 * @Title requestOrderRefundInfo 获取维权详情
	 */
	final void requestOrderRefundInfo(boolean isShowProgress) {
		if (isShowProgress) {
			showProgressDialog();
		}
		// Precondition: orderInfo and its refund info are non-null, which initUI checks before the
		// first call.
		String orderNo = orderInfo.getOrder_no();
		String refundNo = orderInfo.getRefund_info().getRefund_no();
		String shopId = orderInfo.getShop_id();
		OrderRestUsage.orderBuyerRefundDetail(ORDER_REFUND_TASK_ID, getIdentification(), this, orderNo, refundNo,
				shopId);
	}


	/**
	 * 方法描述：请求联系方式接口
	 *
	 * @return void
	 */
	private void requestContactInfo() {
		// The progress dialog is dismissed in refreshUI when the reply arrives under
		// CONTACT_TASK_ID.
		showProgressDialog();
		OrderRestUsage.checkContact(CONTACT_TASK_ID, getIdentification(), this, orderInfo.getWp_aid());
	}


	/**
	 * 方法描述：初始化退款进度View
	 *
	 * @return void
	 */
	private void initRefundProgressView() {
		// A layout listener is registered on the reason container at each rebuild. The node
		// container is then cleared so repeated loads do not stack duplicate nodes.
		OnGlobalLayoutListener onGlobalLayoutListener = new RefundProgressLayoutListener(this);
		refundProgressReasonLinLay.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
		refundProgressLinLay.removeAllViews();
		addRefundProgressView(refundProgressLinLay, true);
	}


	/**
	 * 方法描述：构造退款进度页面
	 *
	 * @param viewColl
	 * @return void
	 */
	private void addRefundProgressView(ViewGroup viewColl, boolean isTimerProgress) {
		// Nothing is drawn without status info. The status text is set before the message check,
		// so a status with no messages still enables the expand click.
		if (orderInfo == null || orderInfo.getRefund_info() == null
				|| orderInfo.getRefund_info().getStatus_info() == null) {
			return;
		}
		orderStatusTxtView.setText(orderInfo.getRefund_info().getStatus_info().getStatus());
		if (orderInfo.getRefund_info().getStatus_info().getMessage() == null) {
			return;
		}
		Drawable firstNodeDrawable = getResources().getDrawable(R.drawable.progress_top_img);
		Drawable nodeDrawable = getResources().getDrawable(R.drawable.progress_common_img);
		int bottomMargin = getResources().getDimensionPixelSize(R.dimen.JD_margin_small_26);
		// Example with three messages: node 0 hides its top line and uses the top image, node 1
		// shows both lines, and node 2 hides its bottom line and gets the extra bottom margin. A
		// single message hides both lines.
		int entityCount = orderInfo.getRefund_info().getStatus_info().getMessage().size();
		for (int i = 0; i < entityCount; i++) {
			RefundStatusMessage message = orderInfo.getRefund_info().getStatus_info().getMessage().get(i);
			// Inflated with a null parent, so the item is attached only by the addView call at the
			// end of the loop.
			View progressItemView = inflater.inflate(R.layout.buyer_order_refund_status_progress_item_layout, null);
			TextView contentTxtView = (TextView) progressItemView.findViewById(R.id.buyer_refund_status_txt);
			TextView timeTxtView = (TextView) progressItemView.findViewById(R.id.progress_time_txt);
			TextView addressTxtView = (TextView) progressItemView.findViewById(R.id.progress_address_txt);
			TextView timerTxtView = (TextView) progressItemView.findViewById(R.id.progress_timer_txt);
			TextView detailTxtView = (TextView) progressItemView.findViewById(R.id.progress_detail_txt);
			View topLineView = progressItemView.findViewById(R.id.top_line_view);
			View bottomLineView = progressItemView.findViewById(R.id.bottom_line_view);
			RelativeLayout layout = (RelativeLayout) progressItemView.findViewById(R.id.refund_progress_contentlayout);
			ImageView imageView = (ImageView) progressItemView.findViewById(R.id.refund_progress_img);
			if (i == 0) {
				topLineView.setVisibility(View.GONE);
				imageView.setImageDrawable(firstNodeDrawable);
			} else {
				topLineView.setVisibility(View.VISIBLE);
				imageView.setImageDrawable(nodeDrawable);
			}
			if (i != entityCount - 1) {
				bottomLineView.setVisibility(View.VISIBLE);
			} else {
				bottomLineView.setVisibility(View.GONE);
				((RelativeLayout.LayoutParams) layout.getLayoutParams()).bottomMargin = bottomMargin;
			}
			contentTxtView.setText(message.getContent());
			timeTxtView.setText(message.getTime());
			// The description and address views are shown only when their text is non-empty;
			// otherwise they keep their layout visibility.
			if (!Util.isEmpty(message.getDesc())) {
				detailTxtView.setText(message.getDesc());
				detailTxtView.setVisibility(View.VISIBLE);
			}
			if (!Util.isEmpty(message.getAddress())) {
				addressTxtView.setText(message.getAddress());
				addressTxtView.setVisibility(View.VISIBLE);
			}
			// Only the first node can show a countdown, and only when it has an auto-process time.
			if (i == 0 && !Util.isEmpty(message.getAuto_process_time())) {
				timerTxtView.setVisibility(View.VISIBLE);
				timerTxtView.setText(orderInfo.getRefund_info().getBuyerRefundStatusTipTxt());
				ArrayList<String> complaint_type = orderInfo.getRefund_info().getComplaint_type();
				// If complaint_type contains "6", the method returns at once: this first node is
				// never added, no later node is built, and no timer starts.
				if (complaint_type != null && complaint_type.size() > 0 && complaint_type.contains("6")) {
					return;
				}
				// The timer starts only for a timer build and when the refund info reports a
				// normal auto-process time; any other first node shows only the static tip text.
				if (isTimerProgress && orderInfo.getRefund_info().isNormalAutoProcessTime()) {
					timerSubTitleTxtView = timerTxtView;
					startTimer();
				}
			} else {
				timerTxtView.setVisibility(View.GONE);
			}
			viewColl.addView(progressItemView);
		}
	}


	/**
	 * 方法描述：启动定时器
	 *
	 * @return void
	 */
	private void startTimer() {
		// Any running timer is cancelled first, so at most one task is alive. The new task runs at
		// once and then every 1000 ms.
		endTimer();
		orderTimer = new Timer();
		orderTimer.schedule(new OrderRefundTimerTask(this), 0, 1000);
	}


	/**
	 * @Title endTimer void
	 */
	final void endTimer() {
		if (orderTimer != null) {
			orderTimer.cancel();
		}
		// Cleared even when already null, so startTimer and onDestroy can call this repeatedly.
		orderTimer = null;
	}


	/**
	 * 方法描述：初始化订单置
	 *
	 * @return void
	 */
	private void initOrderInfoTxt() {
		// Rebuild order: progress nodes, voucher view settings, text fields, then the
		// adapter-driven bottom buttons. Each step reads the current orderInfo.
		bottomBtnLinLay.setVisibility(View.VISIBLE);
		initRefundProgressView();
		initDragLinearView();
		initTxt();
		addBottomView();
	}


	/**
	 * @Title initDragLinearView void
	 */
	private void initDragLinearView() {
		// 操作View布局
		voucherDragLinearView.setShowDelBtn(false);
		// Vouchers are view-only: no delete button, no dragging and no add tile. Item events go to
		// VoucherItemViewListener.
		voucherDragLinearView.setDisableDrag(true);
		voucherDragLinearView.setShowAddImg(false);
		voucherDragLinearView.setOnItemViewListener(new VoucherItemViewListener(this));
	}


	/**
	 * @Title initTxt void
	 */
	final void initTxt() {
		// With no order details, a new empty OrderDetail is used, so the goods title is read from
		// it instead of from the list.
		OrderDetail orderDetail = new OrderDetail();
		if (orderInfo.getOrder_details() != null && orderInfo.getOrder_details().size() != 0) {
			orderDetail = orderInfo.getOrder_details().get(0);
		}
		// Refund type "0" never shows a failure line. For other types, status "6" puts the cancel
		// label before reject_reason and status "4" puts the refuse label; for example, status "4"
		// shows 拒绝原因： followed by the reject reason. Any other status hides the line.
		if ("0".equals(orderInfo.getRefund_info().getRefund_type())) {
			refundFailureTxtView.setVisibility(View.GONE);
		} else {
			String refund_status = orderInfo.getRefund_info().getRefund_status();
			String refuseResons = null;
			if ("6".equals(refund_status)) {
				refuseResons = "取消原因：";
			} else if ("4".equals(refund_status)) {
				refuseResons = "拒绝原因：";
			}
			if (!Util.isEmpty(refuseResons)) {
				refundFailureTxtView.setVisibility(View.VISIBLE);
				refundFailureTxtView.setText((refuseResons + orderInfo.getRefund_info().getReject_reason()));
			} else {
				refundFailureTxtView.setVisibility(View.GONE);
			}
		}
		refundBalanceTxtView.setText(orderInfo.getRefund_info().getFormatRefundBalance());
		// Type "0" is labelled refund only; every other value is labelled return and refund.
		refundTypeTxtView.setText("0".equals(orderInfo.getRefund_info().getRefund_type()) ? "仅退款" : "退货退款");
		goodsNameTxtView.setText(orderDetail.getGoods_title());
		refundInstrTxtView.setText(Util.isEmpty(orderInfo.getRefund_info().getRefund_remark()) ? "暂无"
				: orderInfo.getRefund_info().getRefund_remark());
		refundNoTxtView.setText(orderInfo.getRefundNo());
		applicationTimeTxtView.setText(orderInfo.getRefund_info().getCreate_time());
		// imageUrlList and the voucher view are rebuilt from scratch on each load, so reloads do
		// not append duplicates. imageUrlList keeps the URLs in the same order as the image tags.
		imageUrlList = new ArrayList<String>();
		voucherDragLinearView.removeItemView();
		LinkedList<ImageTagElement> imageElementList = new LinkedList<ImageTagElement>();
		for (String element : orderInfo.getRefund_info().getRefundVouchers()) {
			imageUrlList.add(element);
			imageElementList.add(new ImageTagElement(null, element));
		}
		// With no vouchers only the tip text is made visible, and the voucher view's visibility is
		// left unchanged.
		if (imageElementList.size() != 0) {
			voucherTipTxtView.setVisibility(View.GONE);
			voucherDragLinearView.setVisibility(View.VISIBLE);
			voucherDragLinearView.addMutilItemView(imageElementList, false);
		} else {
			voucherTipTxtView.setVisibility(View.VISIBLE);
		}
	}


	/**
	 * @Title addBottomView void
	 */
	private void addBottomView() {

		/** 维权详情跳转已处理订单*/
		orderInfo.setActivityCall(true);
		orderInfo.setShowInDetail(true);
		// The adapter's list is cleared and refilled with the one current order on each load.
		buyerRefundOrderAdapter.getDataList().clear();
		buyerRefundOrderAdapter.getDataList().add(orderInfo);
		// Only the title progress bar and the bottom button layout are passed; the other two
		// arguments are null.
		buyerRefundOrderAdapter.switchOrderStatus(null, titleProgressBar, null, bottomBtnLinLay);
	}


	/**
	 * 方法描述：展开动画
	 *
	 * @return void
	 */
	private void showRefundProgressAnim() {
		if (!isAniming) {
			isAniming = true;
			// Expand: the arrow turns from 0 to 180 degrees while the int animator runs from 0 to
			// refundProgressReasonLinLayHeight, both over 400 ms. ProgressExpandUpdateListener
			// receives each value.
			com.nineoldandroids.animation.ObjectAnimator rotationAngle = com.nineoldandroids.animation.ObjectAnimator.ofFloat(refundStatusArrowImgView, "rotation", new float[]{0.0F, 180.0F});
			com.nineoldandroids.animation.ValueAnimator refundProgressAnim = com.nineoldandroids.animation.ValueAnimator.ofInt(new int[]{0, refundProgressReasonLinLayHeight});
			refundProgressAnim.addUpdateListener(new ProgressExpandUpdateListener(this));
			com.nineoldandroids.animation.AnimatorSet animatorSet = new com.nineoldandroids.animation.AnimatorSet();
			animatorSet.addListener(new ProgressExpandEndListener(this));
			animatorSet.setDuration(400L);
			animatorSet.playTogether(rotationAngle, refundProgressAnim);
			animatorSet.start();
		}

	}


	/**
	 * 方法描述：隐藏动画
	 *
	 * @return void
	 */
	private void hiddenRefundProgressAnim() {
		if (!isAniming) {
			isAniming = true;
			// Collapse mirrors expand: the arrow goes from 180 to 360 degrees, and the height
			// animator runs from refundProgressReasonLinLayHeight back to 0.
			com.nineoldandroids.animation.ObjectAnimator rotationAngle = com.nineoldandroids.animation.ObjectAnimator.ofFloat(refundStatusArrowImgView, "rotation", new float[]{180.0F, 360.0F});
			final com.nineoldandroids.animation.ValueAnimator refundProgressAnim = com.nineoldandroids.animation.ValueAnimator.ofInt(new int[]{refundProgressReasonLinLayHeight, 0});
			refundProgressAnim.addUpdateListener(new ProgressCollapseUpdateListener(this));
			com.nineoldandroids.animation.AnimatorSet animatorSet = new com.nineoldandroids.animation.AnimatorSet();
			animatorSet.addListener(new ProgressCollapseEndListener(this));
			animatorSet.setDuration(400L);
			animatorSet.playTogether(rotationAngle, refundProgressAnim);
			animatorSet.start();
		}
	}


	/**
	 * @Title initOnClickListener 初始化点击事件
	 */
	private void initOnClickListener() {
		/** 退款进度 */
		LinearLayout orderStatusIconLayout = (LinearLayout) findViewById(R.id.refund_status_lyout);
		// Each listener is given this activity and is bound once, during onCreate.
		orderStatusIconLayout.setOnClickListener(new RefundStatusClickListener(this));
		/** 联系卖家 */
		DrawableCenterTextView contactTxtView = (DrawableCenterTextView) findViewById(R.id.contact_seller);
		contactTxtView.setOnClickListener(new ContactSellerClickListener2(this));
		/** 拨打电话 */
		DrawableCenterTextView callTxtView = (DrawableCenterTextView) findViewById(R.id.call_phone);
		callTxtView.setOnClickListener(new CallPhoneClickListener(this));
	}


	/**
	 * @Title showRefundProgressViewClick 展开收起退款进度
	 */
	public void showRefundProgressViewClick() {
		// An empty status text means no status info has been drawn yet, so the click does nothing.
		if (Util.isEmpty(orderStatusTxtView.getText().toString())) {
			return;
		}
		// A height of 0 means the timeline is collapsed, so the click expands it; any other height
		// collapses it.
		if (refundProgressReasonLinLay.getLayoutParams().height == 0) {// 隐藏
			showRefundProgressAnim();
		} else {// 展开
			hiddenRefundProgressAnim();
		}
	}


	/**
	 * @Title contactSellerClick 联系卖家
	 */
	public void contactSellerClick() {
		// Distribution-type orders open the consult screen with the whole order; all others open
		// it by shop id.
		if (orderInfo.isWpDisOrderType()) {
			ConsultTransitActivity.startActivityShopConsultOrderInfo(this, orderInfo);
		} else {
			ConsultTransitActivity.startActivityMDer(this, orderInfo.getShop_id());
		}
	}


	/**
	 * 方法描述：点击拨打电话号码
	 * 
	 * @return void
	 */
	public void callPhoneClick() {
		// For these two order types, the numbers come from the contact request, fetched once and
		// cached in contactInfo. Other types read a single number from the order.
		if (orderInfo.isWpOrderType() || orderInfo.isWpDisOrderType()) {
			if (contactInfo != null) {
				showContactTipDialog();
			} else {
				requestContactInfo();
			}
		} else {
			String phone = null;
			if (orderInfo.isMasterSelfDistriOrderType()) {
				phone = orderInfo.getWp_contact();
			} else {
				phone = orderInfo.getShop_mobile();
			}
			if (Util.isEmpty(phone)) {
				ToastUtil.showCenterForBusiness(this, "卖家没有提供电话号码!");
			} else {
				// The dialog lists the number and a cancel entry, and PhoneDialogCallback receives
				// the number.
				String[] array = { phone, CANCEL_TXT };
				DialogUtil.show(this, null, array, true, new PhoneDialogCallback(this, phone));
			}
		}
	}


	/**
	 * 方法描述：显示拨打电话提示框
	 * 
	 * @return void
	 */
	private void showContactTipDialog() {
		if (contactInfo != null) {
			// A reply with an empty or null contact list is treated like a missing phone number.
			if (contactInfo.getContact() == null || contactInfo.getContact().size() == 0) {
				ToastUtil.showCenterForBusiness(this, "卖家没有提供电话号码!");
				return;
			}
			// btnArray keeps the contact list before the login check starts with
			// ContactLoginCallback.
			btnArray = contactInfo.getContact();
			CheckLoginTool.startActivity(this, new ContactLoginCallback(this));
		}

	}


	final void back() {
		// The result carries the adapter's first item rather than the field. With no items, the
		// screen closes without setting a result.
		if (buyerRefundOrderAdapter != null && buyerRefundOrderAdapter.getCount() != 0) {
			orderInfo = buyerRefundOrderAdapter.getItem(0);
			setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_ORDER_INFO_KEY, orderInfo));
		}
		finish();
	}


	@Override
	public void backClick(View v) {
		back();
	}


	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only ACTION_DOWN of the back key is caught and consumed, so back() runs once per press
		// and the default back handling does not also finish the screen.
		if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			back();
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

}
