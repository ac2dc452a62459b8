/*
 * Activity shown as a popup on order screens that displays either a coupon panel or a
 * share-reminder panel for an order's red packet. The static starter packs the order, the task
 * flag, a type string, optional pay-share data and an origin into intent extras, and onCreate
 * reads them back. When no pay-share data came with the intent, the server is asked for it and the
 * reply arrives in refreshUI. Either way the data lands in payShare, and its type picks the panel:
 * "0" shows the coupon panel, "1" the share panel, and any other value closes the activity. The
 * panel builders also close the activity when the nested data they need is null.
 */
package com.hs.yjseller.home.popmanager.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.entities.OrderPacket;
import com.hs.yjseller.httpclient.CouponSoaRestUsage;
import com.wellatra.library.groups.uikit.model.motion.share.WebShare;
import com.wellatra.library.groups.uikit.model.motion.share.WebViewShare;
import com.wellatra.library.net.bean.model.OrderPayShare;

import java.util.HashMap;
import java.util.List;

/**
 * [订单详情页，相关红包活动弹窗]
 * 
 */
public class OrderRedPacketDialog extends BaseActivity {

	/**
	 * Tag passed with the coupon request and matched in refreshUI to recognise that request's
	 * reply.
	 */
	private final int ORDER_RED_POCKET_TASK_ID = 1001;
	private OrderPayShare share;
	private OrderPayShare pictureInfo;
	private RelativeLayout shareDialog;
	private RelativeLayout popDialog;
	private ImageView shareCloseImage;
	private ImageView couponImage;
	private ImageView ivClose;
	private TextView shareBtn;
	private TextView remindTitle, remindContent;
	private TextView couponType;
	private TextView couponTitle;
	private TextView couponContent;
	private RelativeLayout sendPacketDialog;
	private Button btnUse;
	private LinearLayout contents;
	private TextView titleTv;
	private TextView contentTv;
	private TextView couponKind;
	private static final String EXTRA_ORDER_INFO = "orderInfo";
	private static final String EXTRA_TASK = "task";
	private String type;
	private static final String EXTRA_TYPE_TASK = "isShowInDetail";
	private static final String EXTRA_PAY_DATA = "orderPayShare";
	private static final String EXTRA_FROM_TYPE_KEY_ID = "fromWhere";
	/**
	 * Starts as "1", but initData overwrites it with the intent extra, so it becomes null when the
	 * extra is absent or null.
	 */
	String fromWhere = "1";
	OrderInfo orderInfo;
	String task;
	/**
	 * Data the panels render, taken either from the server reply in refreshUI or from the
	 * passed-in orderPayShare in initPaySuccess.
	 */
	OrderPayShare payShare;
	/**
	 * Pay-share data handed over through the intent; when it is non-null, onCreate skips the
	 * server request.
	 */
	private OrderPayShare orderPayShare;

	/**
	 * 跳转
	 * 
	 * @param activity
	 * @param orderInfo
	 * @param task
	 * @param isShowInDetail
	 * @param payShare
	 * @param fromWhere
	 */
	public static void startActivity(Context activity, OrderInfo orderInfo, String task, String isShowInDetail, OrderPayShare payShare, String fromWhere) {
		// Each argument goes under its own extra key; initData reads them back under the same
		// keys, so the two must stay in step.
		Intent intent = new Intent(activity, OrderRedPacketDialog.class);
		intent.putExtra(EXTRA_ORDER_INFO, orderInfo);
		intent.putExtra(EXTRA_TASK, task);
		intent.putExtra(EXTRA_TYPE_TASK, isShowInDetail);
		intent.putExtra(EXTRA_PAY_DATA, payShare);
		intent.putExtra(EXTRA_FROM_TYPE_KEY_ID, fromWhere);
		activity.startActivity(intent);
	}

	/**
	 * 初始化
	 * 
	 * @param savedInstanceState
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_red_packet_dialog);
		initView();
		initData();
		initOnClick();
		// initView must run first, because both the reply path and initPaySuccess toggle the views
		// it looks up. Only a missing orderPayShare triggers the request; otherwise initPaySuccess
		// shows the passed data directly.
		if (this.orderPayShare == null) {
			initRequest();
		}
		initPaySuccess();
	}

	/**
	 * 初始化控件，各弹窗默认隐藏
	 */
	private void initView() {
		// Every panel starts hidden; only the type branch in refreshUI or initPaySuccess makes one
		// visible.
		shareDialog = (RelativeLayout) findViewById(R.id.share_dialog);
		shareDialog.setVisibility(View.GONE);
		popDialog = (RelativeLayout) findViewById(R.id.pop_dialog);
		popDialog.setVisibility(View.GONE);
		shareBtn = (TextView) findViewById(R.id.btn_share);
		remindTitle = (TextView) findViewById(R.id.remind_title);
		remindContent = (TextView) findViewById(R.id.remind_content);
		ivClose = (ImageView) findViewById(R.id.iv_close);

		sendPacketDialog = (RelativeLayout) findViewById(R.id.senp_packet_dialog);
		sendPacketDialog.setVisibility(View.GONE);
		couponImage = (ImageView) findViewById(R.id.coupon_image);
		shareCloseImage = (ImageView) findViewById(R.id.order_share_close_img);
		contents = (LinearLayout) findViewById(R.id.contents);
		titleTv = (TextView) findViewById(R.id.titleTv);
		contentTv = (TextView) findViewById(R.id.contentTv);
		couponKind = (TextView) findViewById(R.id.coupon_red_packet_count);

		couponType = (TextView) findViewById(R.id.coupon_type);
		couponTitle = (TextView) findViewById(R.id.couponTitle);
		couponContent = (TextView) findViewById(R.id.couponContent);
		btnUse = (Button) findViewById(R.id.btn_use);

	}

	/**
	 * 从其他页面接收，订单信息
	 */
	private void initData() {
		if (getIntent() != null) {
			orderInfo = (OrderInfo) getIntent().getSerializableExtra(EXTRA_ORDER_INFO);
			task = getIntent().getStringExtra(EXTRA_TASK);
			type = getIntent().getStringExtra(EXTRA_TYPE_TASK);
			orderPayShare = (OrderPayShare) getIntent().getSerializableExtra(EXTRA_PAY_DATA);
			fromWhere = getIntent().getStringExtra(EXTRA_FROM_TYPE_KEY_ID);

		}
		// A task of "1" marks the order to show in detail, so the orderInfo extra must be present
		// whenever task is "1".
		if ("1".equals(task)) {
			orderInfo.setShowInDetail(true);

		}
	}

	/**
	 * 设置点击监听
	 */
	private void initOnClick() {
		shareBtn.setOnClickListener(new OrderRedPacketShareClickListener(this));

		ivClose.setOnClickListener(new OrderRedPacketCloseClickListener(this));

	}

	/**
	 * 复制分享配置，生成新的分享对象
	 * 
	 * @return 无分享配置时返回 null
	 */
	final WebShare getNewShare() {
		// Builds a new HashMap holding the same WebViewShare entries, so adding or removing keys
		// on the copy leaves payShare's map unchanged. A null source map yields an empty map.
		// payShare must already be set.
		WebShare webShare = new WebShare();
		if (null != payShare.getWebShare()) {
			HashMap<String, WebViewShare> share0 = payShare.getWebShare().getShare();
			HashMap<String, WebViewShare> map = new HashMap<String, WebViewShare>();
			if (share0 != null) {
				for (String key : share0.keySet()) {
					map.put(key, share0.get(key));
				}
			}
			webShare.setShare(map);
			return webShare;
		} else {
			return null;
		}

	}

	/**
	 * 根据msg 状态，刷新红包界面
	 */
	@Override
	public void refreshUI(int tag, MSG msg) {
		super.refreshUI(tag, msg);
		switch (tag) {
			case ORDER_RED_POCKET_TASK_ID: {
				// A failed reply closes the activity. A successful reply with a null object leaves
				// every panel hidden.
				if (msg.getIsSuccess()) {
					payShare = (OrderPayShare) msg.getObj();
					if (payShare != null) {
						if ("0".equals(payShare.getType())) {
							sendPacketDialog.setVisibility(View.VISIBLE);
							initShareDialogUi();
						} else if ("1".equals(payShare.getType())) {
							shareDialog.setVisibility(View.VISIBLE);
							initUi();
						} else {
							finish();
						}
					}
				} else {
					finish();
				}
				break;
			}
		}
	}

	/**
	 * 请求订单红包信息
	 */
	private void initRequest() {
		// Sends the order number, the biz item id as tuanId, the type taken from the
		// isShowInDetail extra and the payment number. The reply comes back to refreshUI under
		// ORDER_RED_POCKET_TASK_ID.
		if (orderInfo != null) {
			OrderPacket packet = new OrderPacket();
			packet.setOrderSn(orderInfo.getOrderNo());
			packet.setTuanId(orderInfo.getOrder_biz_item_id());
			packet.setType(type);
			packet.setPaymentNo(orderInfo.getPayment_no());
			CouponSoaRestUsage.getOrderCouponNum(ORDER_RED_POCKET_TASK_ID, this.getIdentification(), this, packet);
		}
	}

	/**
	 * 使用传入的支付分享数据，显示对应的弹窗
	 */
	private void initPaySuccess() {
		if (orderPayShare != null) {
			if (payShare == null) {
				payShare = new OrderPayShare();
			}

			// payShare now refers to the same instance as orderPayShare, so both see any later
			// changes.
			payShare = orderPayShare;

			if ("0".equals(payShare.getType())) {
				sendPacketDialog.setVisibility(View.VISIBLE);
				initShareDialogUi();
			} else if ("1".equals(payShare.getType())) {
				shareDialog.setVisibility(View.VISIBLE);
				initUi();
			} else {
				finish();
			}
		}
	}

	/**
	 * 窗口UI显示
	 */
	private void initUi() {
		// The whole chain from payShare through webShare to info must be non-null; a break at any
		// link closes the activity.
		if (payShare != null && payShare.getWebShare() != null && payShare.getWebShare().getInfo() != null) {
			popDialog.setVisibility(View.VISIBLE);
			remindTitle.setText(payShare.getWebShare().getInfo().getTitle());
			remindContent.setText(payShare.getWebShare().getInfo().getSubtitle());
		} else {
			finish();
		}
	}

	/**
	 * 显示优惠券弹窗
	 */
	private void initShareDialogUi() {
		// Without a coupon there is nothing to render, so the activity closes.
		if (payShare.getCoupon() == null) {
			finish();
		} else {
			popDialog.setVisibility(View.VISIBLE);
			// Status "0" shows the title and subtitle lines. Status "1" shows only the type line,
			// filled with the coupon title. Any other status keeps the visibility set by the
			// layout.
			if ("0".equals(payShare.getCoupon().getStatus())) {
				couponType.setVisibility(View.GONE);
				couponTitle.setVisibility(View.VISIBLE);
				couponContent.setVisibility(View.VISIBLE);
				couponTitle.setText(payShare.getCoupon().getTitle());
				couponContent.setText(payShare.getCoupon().getSubtitle());
			} else if ("1".equals(payShare.getCoupon().getStatus())) {
				couponType.setVisibility(View.VISIBLE);
				couponTitle.setVisibility(View.GONE);
				couponContent.setVisibility(View.GONE);
				couponType.setText(payShare.getCoupon().getTitle());
			}
			// These listeners are attached only when the coupon panel is actually shown.
			btnUse.setOnClickListener(new OrderRedPacketUseClickListener(this));
			shareCloseImage.setOnClickListener(new OrderRedPacketShareCloseClickListener(this));
			List<String> extInfo = payShare.getCoupon().getExtInfo();

			// At least three entries are needed. Index 0 fills the title, 1 the content and 2 the
			// kind, and a null entry keeps the layout's text. With, say, two entries the whole
			// contents block is hidden. Entries past the third are ignored.
			if (extInfo != null && extInfo.size() >= 3) {
				if (extInfo.get(0) != null) {
					titleTv.setText(extInfo.get(0));
				}
				if (extInfo.get(1) != null) {
					contentTv.setText(extInfo.get(1));
				}
				if (extInfo.get(2) != null) {
					couponKind.setText(extInfo.get(2));
				}

			} else {
				contents.setVisibility(View.GONE);
			}

		}
	}
}
