/*
 * Shows the shipment tracking page for one order, with a header of tracking steps above a grid of
 * recommended goods. The order arrives as an intent extra. Delivery number, company and order
 * number come from the refund record when it has a refund status, and from the order itself
 * otherwise. Three requests then run: tracking data, recommended goods, and whether the complaint
 * entry is enabled. All results come back through refreshUI, keyed by task id. The tracking result
 * fills an express-step list and a customs-status list, and measures the rows so a long express
 * list starts collapsed to three rows. The fields totalHeight and totalShowHeight carry those
 * measurements from refreshUI into the expand and collapse animations.
 */
package com.hs.yjseller.ordermanager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.hs.yjseller.R;
import com.hs.yjseller.adapters.LogisticsInfoAdapter;
import com.hs.yjseller.adapters.OrderRecommendGoodsAdapter;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseFragmentActivity;
import com.hs.yjseller.entities.LogisticsExpress;
import com.hs.yjseller.entities.LogisticsInfo;
import com.hs.yjseller.entities.LogisticsStatusInfo;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.OrderDetail;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.httpclient.InfoRestUsage;
import com.hs.yjseller.httpclient.LogisticsRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.ordermanager.buys.BuyerComplainInfoDetailActivity;
import com.hs.yjseller.utils.TextUtils;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.ViewUtils;
import com.hs.yjseller.view.ListViewNoScroll;
import com.hs.yjseller.view.ListViewNoScroll2;
import com.hs.yjseller.view.MoreDropDownView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshStaggeredGridView;

import java.util.List;

public class LogisticsInfoActivity extends BaseFragmentActivity {

	protected RelativeLayout topReLay;
	protected LinearLayout emptyViewReLay;
	protected LinearLayout arrowLinLay;
	protected MoreDropDownView moreDropDownView;
	protected Button backBtn;
	protected Button copyTxt;
	protected Button emptyBtn;
	protected TextView titleView;
	protected TextView titleTxtView;
	protected TextView emptyTxtView;
	protected TextView expressNameTxtView;
	protected TextView expressNoTxtView;
	protected ProgressBar titleProgressBar;
	protected ListViewNoScroll2 expressProcessListView;
	protected RelativeLayout customerReLay;
	protected RelativeLayout customerTitleReLay;
	protected ListViewNoScroll customerProcessListview;
	protected View viewline;
	protected View idleView;
	protected ImageView logisticsImgView;
	protected OrderInfo orderInfo;
	protected boolean isBuyer;

	private RelativeLayout expressComplain;
	private TextView logisticsComplainButton;
	private RelativeLayout reLaySuggestTitleView;
	private PullToRefreshStaggeredGridView expressInfoGridView;
	private OrderRecommendGoodsAdapter recommendGoodsAdapter;

	/**
	 * Task ids tag each request so refreshUI can tell which response arrived; each must be
	 * distinct.
	 */
	final private int GOODS_RECOMMEND_LIST_TASK_ID = 1002;
	final private int LOGISTICS_TASK_ID = 1001;
	final private int CHECK_PERMISSION_TASK_ID = 1003;
	final private int CHECK_LOGISTIC_ENABLE_TASK_ID = 1004;

	/**
	 * Extra keys are shared by the static starters below and by initHeadView, which reads them
	 * back.
	 */
	private static final String EXTRA_ORDER_INFO_KEY = "orderInfo";
	private static final String EXTRA_IS_BUYER_KEY = "isBuyer";

	/**
	 * Non-buyer starters omit the isBuyer extra, so initHeadView reads its default of false.
	 */
	public static void startActivity(Fragment fragment, OrderInfo orderInfo) {
		fragment.startActivity(new Intent(fragment.getActivity(), LogisticsInfoActivity.class).putExtra(EXTRA_ORDER_INFO_KEY, orderInfo));
	}

	public static void startActivity(Context activity, OrderInfo orderInfo) {
		activity.startActivity(new Intent(activity, LogisticsInfoActivity.class).putExtra(EXTRA_ORDER_INFO_KEY, orderInfo));
	}

	/**
	 * Buyer starters set isBuyer to true, which selects the dark title style and a visible
	 * drop-down menu in initViewData.
	 */
	public static void startActivityFromBuyer(Context activity, OrderInfo orderInfo) {
		activity.startActivity(new Intent(activity, LogisticsInfoActivity.class).putExtra(EXTRA_ORDER_INFO_KEY, orderInfo).putExtra(EXTRA_IS_BUYER_KEY, true));
	}

	public static void startActivityFromBuyer(Fragment fragment, OrderInfo orderInfo) {
		fragment.startActivity(new Intent(fragment.getActivity(), LogisticsInfoActivity.class).putExtra(EXTRA_ORDER_INFO_KEY, orderInfo).putExtra(EXTRA_IS_BUYER_KEY, true));
	}

	/**
	 * Order matters here: initGridView reads the intent extras and binds the views that
	 * initViewData uses. checkLogisticEnable runs after initViewData because it sends the delivery
	 * and order numbers that initViewData fills.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_logistics);
		initGridView();
		initViewData();
		getGoodsRecommend();
		checkLogisticEnable();
		IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(), "pv", "view");
	}

	/**
	 * Pull-to-refresh is switched off; the grid only hosts the tracking header and the recommended
	 * goods adapter.
	 */
	private void initGridView() {
		expressInfoGridView = (PullToRefreshStaggeredGridView) findViewById(R.id.expressInfoGridView);
		expressInfoGridView.setMode(Mode.DISABLED);
		initHeadView();
		recommendGoodsAdapter = new OrderRecommendGoodsAdapter(this);
		expressInfoGridView.setAdapter(recommendGoodsAdapter);
	}

	private void initHeadView() {
		// The header is inflated without a parent. Views looked up through v live in this header;
		// views found directly on the activity belong to the fixed title bar.
		View v = getLayoutInflater().inflate(R.layout.activity_logistics_head_layout, null);
		topReLay = (RelativeLayout) findViewById(R.id.topReLay);
		moreDropDownView = (MoreDropDownView) findViewById(R.id.moreDropDownView);
		backBtn = (Button) findViewById(R.id.backBtn);
		backBtn.setOnClickListener(view -> finish()); // 返回 closes the page
		titleView = (TextView) findViewById(R.id.titleView);
		titleTxtView = (TextView) findViewById(R.id.titleTxtView);
		titleProgressBar = (ProgressBar) findViewById(R.id.titleProgressBar);
		expressNameTxtView = (TextView) v.findViewById(R.id.expressNameTxtView);
		expressNoTxtView = (TextView) v.findViewById(R.id.expressNoTxtView);
		copyTxt = (Button) v.findViewById(R.id.copyTxt);
		emptyTxtView = (TextView) v.findViewById(R.id.emptyTxtView);
		emptyBtn = (Button) v.findViewById(R.id.emptyBtn);
		logisticsImgView = (ImageView) v.findViewById(R.id.logisticsImgView);

		expressProcessListView = (ListViewNoScroll2) v.findViewById(R.id.expressProcessListView);
		customerReLay = (RelativeLayout) v.findViewById(R.id.customerReLay);
		customerTitleReLay = (RelativeLayout) v.findViewById(R.id.customerTitleReLay);
		arrowLinLay = (LinearLayout) v.findViewById(R.id.arrowLinLay);
		viewline =  v.findViewById(R.id.viewline);
		idleView =  v.findViewById(R.id.idleView);
		customerProcessListview = (ListViewNoScroll) v.findViewById(R.id.customerProcessListview);
		emptyViewReLay = (LinearLayout) v.findViewById(R.id.emptyViewReLay); // 无物流信息提示

		reLaySuggestTitleView = (RelativeLayout) v.findViewById(R.id.reLaySuggestTitleView); // 推荐商品标题

		expressProcessListViewFooter = (LinearLayout) v.findViewById(R.id.expressProcessListViewFooter);
		expressProcessImage = (ImageView) v.findViewById(R.id.expressProcessImage);
		expressProcessStatus = (TextView) v.findViewById(R.id.expressProcessStatus);
		// The expand footer stays hidden unless refreshUI receives more than three express rows.
		expressProcessListViewFooter.setVisibility(View.GONE);
		expressComplain = (RelativeLayout) v.findViewById(R.id.expressComplain);
		//物流投诉入口默认隐藏
		expressComplain.setVisibility(View.GONE);
		logisticsComplainButton = (TextView) v.findViewById(R.id.logisticsComplainButton);
		logisticsComplainButton.setOnClickListener(new LogisticsPermissionClickListener(this));
		customerTitleReLay.setOnClickListener(new CustomerInfoClickListener(this));
		// The header is attached here, before initGridView sets the adapter on the same grid.
		expressInfoGridView.getRefreshableView().addHeaderView(v);
		// The order and buyer flag are read here, so initViewData sees null orderInfo only when
		// the extra was absent.
		orderInfo = (OrderInfo) getIntent().getSerializableExtra(EXTRA_ORDER_INFO_KEY);
		isBuyer = getIntent().getBooleanExtra(EXTRA_IS_BUYER_KEY, false);
		// The footer starts labelled for expanding, matching the collapsed three-row height that
		// refreshUI applies.
		expressProcessStatus.setText("展开");
		expressProcessListViewFooter.setOnClickListener(new ExpandToggleClickListener(this));
		expressProcessListView.setOnTouchListener(new LogisticsTouchListener(this));
	}

	/**
	 * Closes the page if there is no order. Otherwise it styles the title bar, picks the delivery
	 * source, binds both list adapters and the company logo, and starts the tracking request. For
	 * example, an order whose refund info has a non-empty refund status tracks the refund record's
	 * delivery number and company instead of the original shipment.
	 */
	@SuppressWarnings("deprecation")
	public void initViewData() {
		if (orderInfo == null) {
			ToastUtil.showCenter(this, "orderInfo为空！");
			finish();
			return;
		}
		titleTxtView.setText("物流信息");
		Log.e("isBuyer", isBuyer+"======1");
		if (isBuyer) {
			titleTxtView.setTextColor(Color.BLACK);
			backBtn.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_back_dark), null, null, null);
			topReLay.setBackgroundResource(R.drawable.sh_sg_loading_bg);
			moreDropDownView.setVisibility(View.VISIBLE);
		} else {
			titleTxtView.setTextColor(Color.WHITE);
			backBtn.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_back_white), null, null, null);
			topReLay.setBackgroundResource(R.drawable.sh_top_mask);
			moreDropDownView.setVisibility(View.INVISIBLE);
		}
		initEmptyView();
		if (orderInfo.getRefund_info() != null && !Util.isEmpty(orderInfo.getRefund_info().getRefund_status())) {
			orderDeliveryNo = orderInfo.getRefund_info().getDelivery_no();
			deliveryCompanyCode = orderInfo.getRefund_info().getDelivery_company_code();
			deliveryCompanyName = orderInfo.getRefund_info().getDelivery_company_name();
			deliveryCompanyLogo = orderInfo.getRefund_info().getDelivery_company_logo();
			deliveryOrderNo = orderInfo.getRefund_info().getOrder_no();
		} else {
			orderDeliveryNo = orderInfo.getOrder_delivery_no();
			deliveryCompanyCode = orderInfo.getDelivery_company_code();
			deliveryCompanyName = orderInfo.getDelivery_company_name();
			deliveryCompanyLogo = orderInfo.getDelivery_company_logo();
			deliveryOrderNo = orderInfo.getOrder_no();
		}
		expressNameTxtView.setText(deliveryCompanyName);
		expressNoTxtView.setText(orderDeliveryNo);
		expressNoTxtView.setOnLongClickListener(new DeliveryNoLongClickListener(this));
		copyTxt.setOnClickListener(new CopyDeliveryNoClickListener(this));
		// Adapter type 0 is used for the express steps and type 1 for the customs list. refreshUI
		// and showNoDataTip cast both adapters back to LogisticsInfoAdapter.
		expressProcessListView.setAdapter(new LogisticsInfoAdapter(this, 0));
		customerProcessListview.setAdapter(new LogisticsInfoAdapter(this, 1));
		// The logo is cached in memory and on disk, with a round default icon for an empty URI or
		// a failed load.
		com.nostra13.universalimageloader.core.DisplayImageOptions options = new Builder().cacheInMemory(true).cacheOnDisk(true).showImageForEmptyUri(R.drawable.default_ico_round).showImageOnFail(R.drawable.default_ico_round).build();
		ImageLoader.getInstance().displayImage(deliveryCompanyLogo, logisticsImgView, options);

		// Tracking is requested only when company code, delivery number and order number are all
		// non-empty; otherwise the empty-state tip is shown at once.
		if (!Util.isEmpty(deliveryCompanyCode) && !Util.isEmpty(orderDeliveryNo) && !Util.isEmpty(deliveryOrderNo)) {
			// An order counts as overseas if any of its detail lines shows the overseas tag; null
			// details are skipped.
			boolean seaOrder = false;
			if (orderInfo != null) {
				List<OrderDetail> orderDetailList = orderInfo.getOrder_details();
				if (orderDetailList != null) {
					for (OrderDetail orderDetail : orderDetailList) {
						if (orderDetail != null && orderDetail.isShowOverseasTag()) {
							seaOrder = true;
							break;
						}
					}
				}
			}
			if (seaOrder) {// 海外订单使用此请求
				requestSeaLogistics();
			} else {
				requestLogistics();
			}
		} else {
			showNoDataTip();
		}

	}

	/**
	 * Toggles the customs-status list between VISIBLE and GONE, with idleView always in the
	 * opposite state. It does nothing while the express list is empty, and nothing if the list is
	 * INVISIBLE.
	 */
	final void seeCustomerInfo() {
		if (expressProcessListView.getAdapter().getCount() == 0) {
			return;
		}
		if (customerProcessListview.getVisibility() == View.VISIBLE) {
			showRotationAnimator(false);
			customerProcessListview.setVisibility(View.GONE);
			idleView.setVisibility(View.VISIBLE);
		} else if (customerProcessListview.getVisibility() == View.GONE) {
			showRotationAnimator(true);
			customerProcessListview.setVisibility(View.VISIBLE);
			idleView.setVisibility(View.GONE);
		}
	}

	/**
	 * Opening rotates from 0 to 180 degrees and closing from 180 to 360, each over 200 ms, so the
	 * arrow ends each closing turn where it started. Every frame is passed to
	 * ArrowRotationListener.
	 */
	private void showRotationAnimator(boolean positive) {
		ValueAnimator animator;
		if (positive) {
			animator = ValueAnimator.ofFloat((float) 0.0, 180.0f);
		} else {
			animator = ValueAnimator.ofFloat((float) 180.0, 360.0f);
		}
		animator.setDuration(200);
		animator.addUpdateListener(new ArrowRotationListener(this));
		animator.start();
	}

	/**
	 * The progress bar is hidden after every task, whether it succeeded or failed.
	 */
	@Override
	public void refreshUI(int taskId, MSG msg) {
		super.refreshUI(taskId, msg);
		switch (taskId) {
		case LOGISTICS_TASK_ID:
			if (msg.getIsSuccess()) {
				LogisticsExpress logisticsInfo = (LogisticsExpress) msg.getObj();
				if (logisticsInfo != null) {
					if (logisticsInfo.getExpress_data() != null) {
						LogisticsInfoAdapter logisticsInfoAdapter = (LogisticsInfoAdapter) expressProcessListView.getAdapter();
						logisticsInfoAdapter.getDataList().addAll(logisticsInfo.getExpress_data());
						logisticsInfoAdapter.notifyDataSetChanged();
						// Each row is built with a null convertView and measured to find its real
						// height. All heights sum into totalHeight; when there are more than three
						// rows, the first three also sum into totalShowHeight. For example, five
						// rows of 100 px give 500 and 300: the list is set to 300 px and the
						// footer is shown. Three rows of 100 px give a 300 px list with no footer.
						for (int i = 0; i < logisticsInfo.getExpress_data().size(); i++) {
							View view = logisticsInfoAdapter.getView(i, null, expressProcessListView);
							ViewUtils.measureView(view);
							totalHeight += view.getMeasuredHeight();
							if (logisticsInfo.getExpress_data().size() > 3 && i < 3) {
								totalShowHeight += view.getMeasuredHeight();
							}
							Log.e("totalHeight", view.getMeasuredHeight() + "====");
						}
						if (logisticsInfo.getExpress_data().size() > 3) {
							ViewGroup.LayoutParams layoutParams = expressProcessListView.getLayoutParams();
							layoutParams.height = totalShowHeight;
							expressProcessListView.setLayoutParams(layoutParams);
							expressProcessListView.measure(0, totalShowHeight);
							expressProcessListViewFooter.setVisibility(View.VISIBLE);
						} else {
							ViewGroup.LayoutParams layoutParams = expressProcessListView.getLayoutParams();
							layoutParams.height = totalHeight;
							expressProcessListView.setLayoutParams(layoutParams);
							expressProcessListView.measure(0, totalHeight);
						}
					}
					// If there are customs statuses but no express steps, the customs list is
					// shown open under the title 清关信息, with its arrow hidden and its adapter
					// switched to type 0. If express steps exist, the customs section starts
					// collapsed and opens through seeCustomerInfo.
					if (logisticsInfo.getStatus_lists() != null && logisticsInfo.getStatus_lists().size() > 0) {
						LogisticsInfoAdapter customerLogisticsInfoAdapter = (LogisticsInfoAdapter) customerProcessListview.getAdapter();
						if (logisticsInfo.getExpress_data() == null || logisticsInfo.getExpress_data().size() == 0) {
							customerReLay.setVisibility(View.VISIBLE);
							customerProcessListview.setVisibility(View.VISIBLE);
							titleView.setText("清关信息");
							arrowLinLay.setVisibility(View.GONE);
							arrowLinLay.setClickable(false);
							idleView.setVisibility(View.VISIBLE);
							viewline.setVisibility(View.GONE);
							customerLogisticsInfoAdapter.setAdapterType(0);
						} else {
							customerReLay.setVisibility(View.VISIBLE);
							customerProcessListview.setVisibility(View.GONE);
							idleView.setVisibility(View.VISIBLE);
						}
						customerLogisticsInfoAdapter.getDataList().addAll(logisticsInfo.getStatus_lists());
						customerLogisticsInfoAdapter.notifyDataSetChanged();
					} else {
						customerReLay.setVisibility(View.GONE);
					}
				}
			}
			// This runs even when the request failed, so a failed lookup with no rows still shows
			// the empty-state tip.
			showNoDataTip();
			break;
		// Goods are replaced only by a non-empty list. The statistics event is sent on any
		// successful response, even an empty one.
		case GOODS_RECOMMEND_LIST_TASK_ID:
			if (msg.getIsSuccess()) {
				List goodsList = (List) msg.getObj();
				if (goodsList != null && goodsList.size() > 0) {
					reLaySuggestTitleView.setVisibility(View.VISIBLE);
					recommendGoodsAdapter.getDataList().clear();
					recommendGoodsAdapter.getDataList().addAll(goodsList);
					recommendGoodsAdapter.notifyDataSetChanged();
				}
				IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(), "recommend", "tap");
			}

			break;
		// An is_complaint value of "0" opens a new complaint form. A value of "1" opens the
		// existing complaint, but only if its number is non-empty. Any other value, or a null
		// status, does nothing. A failed request shows the server message.
		case CHECK_PERMISSION_TASK_ID:
			LogisticsStatusInfo logisticsStatusInfo;
			if (msg.getIsSuccess()) {
				logisticsStatusInfo = (LogisticsStatusInfo) msg.getObj();
				if (logisticsStatusInfo != null && logisticsStatusInfo.getIs_complaint() != null) {
					if ("0".equals(logisticsStatusInfo.getIs_complaint())) { // 没有投诉过
						LogisticsComplainActivity.startActivity(this, logisticsStatusInfo.getComplaint_type(), deliveryOrderNo, orderDeliveryNo);
					} else if ("1".equals(logisticsStatusInfo.getIs_complaint()) && !TextUtils.isEmpty(logisticsStatusInfo.getLogistics_complaint_no())) { // 已经投诉过
						BuyerComplainInfoDetailActivity.startActivity(this, logisticsStatusInfo.getLogistics_complaint_no());
					}
				}
			} else {
				ToastUtil.showCenterForBusiness(LogisticsInfoActivity.this, msg.getMsg());
			}
			break;
		// The complaint entry, hidden by default in initHeadView, becomes visible only when the
		// server reports logistics enabled.
		case CHECK_LOGISTIC_ENABLE_TASK_ID:
			if (msg.getIsSuccess()){
				LogisticsInfo logisticsInfo = (LogisticsInfo) msg.getObj();
				if (logisticsInfo.isEnable_logistics()){
					expressComplain.setVisibility(View.VISIBLE);
				} else {
					expressComplain.setVisibility(View.GONE);
				}
			}
			break;
		default:
			break;
		}
		titleProgressBar.setVisibility(View.INVISIBLE);
	}

	/**
	 * Sends the order and delivery numbers chosen in initViewData, so it must run after that
	 * method.
	 */
	private void checkLogisticEnable() {
		LogisticsRestUsage.checkLogisticEnable(CHECK_LOGISTIC_ENABLE_TASK_ID, getIdentification(), this, deliveryOrderNo, orderDeliveryNo, globalHolder.getUser().wid);
	}

	private void getGoodsRecommend() {
		if (orderInfo == null) {
			return;
		}
		// Uses the original order's wp_aid and order number even when tracking follows a refund
		// shipment.
		GoodsRestUsage.orderDetailLogisticGoodsRecommend(this, GOODS_RECOMMEND_LIST_TASK_ID, getIdentification(), orderInfo.getWp_aid(), orderInfo.getOrder_no(), "LogisticsInfo");
	}

	/**
	 * Non-overseas tracking passes null where the overseas request passes the order number; both
	 * report under LOGISTICS_TASK_ID.
	 */
	private void requestLogistics() {
		titleProgressBar.setVisibility(View.VISIBLE);
		InfoRestUsage.expressIndex(LOGISTICS_TASK_ID, getIdentification(), this, orderDeliveryNo, deliveryCompanyCode, null);
	}

	private void requestSeaLogistics() {
		titleProgressBar.setVisibility(View.VISIBLE);
		InfoRestUsage.expressIndex(LOGISTICS_TASK_ID, getIdentification(), this, orderDeliveryNo, deliveryCompanyCode, deliveryOrderNo);
	}

	/**
	 * The answer is handled in the CHECK_PERMISSION_TASK_ID branch of refreshUI, which chooses
	 * between a new complaint and the existing one.
	 */
	final void requestPermission() {
		LogisticsRestUsage.checkPermission(CHECK_PERMISSION_TASK_ID, getIdentification(), this, deliveryOrderNo, orderDeliveryNo, globalHolder.getUser().wid);
	}

	/**
	 * Prepares the empty-state message once; its retry button is hidden because this page offers
	 * no reload.
	 */
	private void initEmptyView() {
		emptyTxtView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.search_not_data), null, null);
		emptyTxtView.setText("商家已发货,请耐心等待哦~\n此时暂无物流详情,如需查看请登录快递官网");
		emptyTxtView.setTextSize(16);
		emptyBtn.setVisibility(View.GONE);
	}

	/**
	 * The empty tip appears only when both the express and the customs adapters have zero rows;
	 * customs data alone is enough to show the express list area.
	 */
	private void showNoDataTip() {
		LogisticsInfoAdapter logisticsInfoAdapter = (LogisticsInfoAdapter) expressProcessListView.getAdapter();
		LogisticsInfoAdapter customerLogisticsInfoAdapter = (LogisticsInfoAdapter) customerProcessListview.getAdapter();
		if (logisticsInfoAdapter.getCount() == 0 && customerLogisticsInfoAdapter.getCount() == 0) {
			emptyViewReLay.setVisibility(View.VISIBLE);
			expressProcessListView.setVisibility(View.GONE);
		} else {
			emptyViewReLay.setVisibility(View.GONE);
			expressProcessListView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * These delivery fields are filled once by initViewData and then reused by every request
	 * method and by the complaint navigation.
	 */
	String orderDeliveryNo = null;
	private String deliveryCompanyCode = null;
	private String deliveryCompanyName = null;
	private String deliveryCompanyLogo = null;
	private String deliveryOrderNo = null;
	private LinearLayout expressProcessListViewFooter;
	private ImageView expressProcessImage;
	TextView expressProcessStatus;
	/**
	 * Pixel sums from refreshUI: the full express list height and the collapsed three-row height.
	 * Their difference is the range the expand and collapse animations cover.
	 */
	int totalHeight = 0;
	int totalShowHeight = 0;
	boolean isShow = false;
	/**
	 * Both animation methods set this flag on start and return at once while it is true, so expand
	 * and collapse never run at the same time.
	 */
	boolean isAniming = false;

	/**
	 * Animates an integer from 0 up to the hidden height while the footer arrow turns from 0 to
	 * 180 degrees. Duration is 10 ms per hidden pixel: with 500 and 300 px, the 200 px range takes
	 * 2000 ms. Frames go to LogisticsShowAnimUpdateListener.
	 */
	final void showLogisticsAnim() {
		if (isAniming) {
			return;
		}
		isAniming = true;
		ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(expressProcessImage, "rotation", new float[] { 0.0F, 180.0F });
		ValueAnimator animator = ValueAnimator.ofInt(new int[] { 0, totalHeight - totalShowHeight });
		animator.addUpdateListener(new LogisticsShowAnimUpdateListener(this));
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.addListener(new LogisticsShowAnimListener(this));
		animatorSet.setDuration((totalHeight - totalShowHeight) * 10);
		animatorSet.playTogether(animator, objectAnimator);
		animatorSet.start();
	}

	/**
	 * Mirror of showLogisticsAnim: the integer runs from the hidden height down to 0, and the
	 * arrow turns from 180 to 360 degrees. The duration follows the same 10 ms per pixel rule.
	 */
	final void hideLogisticsAnim() {
		if (isAniming) {
			return;
		}
		isAniming = true;
		ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(expressProcessImage, "rotation", new float[] { 180.0F, 360.0F });
		ValueAnimator animator = ValueAnimator.ofInt(new int[] { totalHeight - totalShowHeight, 0 });
		animator.addUpdateListener(new LogisticsExpandAnimUpdateListener(this));
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.addListener(new LogisticsExpandAnimListener(this));
		animatorSet.setDuration((totalHeight - totalShowHeight) * 10);
		animatorSet.playTogether(animator, objectAnimator);
		animatorSet.start();
	}
}
