/*
 * Shows one shop customer's details: a header with avatar, name, phone, address and an order
 * summary, above a pull-to-refresh list of that customer's orders. Callers open it through
 * startActivity, which passes the customer id as an extra. onCreate then builds the views in a
 * fixed order: plain views first, then the header, then the list setup. Finally it enters the
 * refreshing state. The listener and response-handler helpers are each built with this activity.
 * They share its shopUserObject, page_num and user_id, and reach the package-private request,
 * update and animation methods.
 */
package com.hs.yjseller.customermanager;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.hs.yjseller.R;
import com.hs.yjseller.adapters.CustomerDetailAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.GetOrderListObject;
import com.hs.yjseller.entities.GetShopUserObject;
import com.hs.yjseller.entities.ShopUserObject;
import com.hs.yjseller.holders.ShopUserHolder;
import com.hs.yjseller.httpclient.IJsonHttpResponseHandler;
import com.hs.yjseller.httpclient.ShopUserRestUsage;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshSwipeMenuListView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CustomerDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	PullToRefreshSwipeMenuListView pullToRefreshListView;
	View menuLinLay;
	private View topView;
	private View topMenuLinLay;// 中部菜单模块
	private RelativeLayout topHeaderLayout;// 头信息模块
	private LinearLayout topPhoneLayout;// 电话模块
	private LinearLayout topAddressLayout; // 地址模块
	private View topEmptyViewRelay;
	private CircleImageView headImg;
	private TextView userName;
	TextView userPhone;
	TextView userAddress;
	private TextView orderHeaderTxtView;// 头上的标题
	TextView orderTxtView;
	private static final String EXTRA_GET_USER_ID = "user_id";
	String user_id;
	ShopUserObject shopUserObject = new ShopUserObject();
	/**
	 * Page counter for requestOrderList, starting at 1 and sent as a string with a fixed page size
	 * of 10.
	 */
	int page_num = 1;
	Runnable hiddenTipTxtViewAnimRunable = new HiddenTipRunnable(this);
	RelativeLayout topReLay;
	TextView tipsTxtView;
	ShopUserHolder holder;

	private IJsonHttpResponseHandler total_sum_iJsonHttpResponseHandler = new TotalSumResponseHandler(this, false);
	private IJsonHttpResponseHandler orderlist_iJsonHttpResponseHandler = new OrderListResponseHandler(this, false);
	private View.OnLongClickListener topHeaderLayoutClick = new NickNameLongClickListener(this);
	private View.OnClickListener topPhoneLayoutClick = new PhoneClickListener(this);
	private View.OnClickListener topAddressLayoutClick = new AddressClickListener(this);
	private DialogInterface.OnClickListener addressListener = new AddressDialogListener(this);
	private DialogInterface.OnClickListener headimgListener = new HeadImgDialogListener(this);

	public static void startActivity(Context context, String user_id) {
		Intent intent = new Intent(context, CustomerDetailActivity.class);
		intent.putExtra(EXTRA_GET_USER_ID, user_id);
		context.startActivity(intent);

	}

	/**
	 * Sends the detail request only for a real id: empty, null or "0" skips the network call. In
	 * that case the refresh is ended and the empty view shown at once, so the spinner does not
	 * stay up. The open id and yunjie id are read from shopUserObject, which starts as a fresh
	 * ShopUserObject.
	 */
	final void requestUserTotalSum() {
		if (!Util.isEmpty(user_id) && !"0".equals(user_id)) {
			GetShopUserObject getShopUserObject = new GetShopUserObject();
			getShopUserObject.setShop_id(globalHolder.getUser().shop_id);
			getShopUserObject.setUser_id(user_id);
			getShopUserObject.setOpen_id(shopUserObject.getOpenid());
			getShopUserObject.setYunjie_id(shopUserObject.getYunjie_id());
			ShopUserRestUsage.detail(this, getShopUserObject, total_sum_iJsonHttpResponseHandler);
		} else {
			pullToRefreshListView.onRefreshComplete();
			switchEmptyView();
		}
	}

	/**
	 * Unlike requestUserTotalSum, this does no check on user_id. The customer's openid is sent as
	 * the wechat id.
	 */
	final void requestOrderList() {
		GetOrderListObject orderListObject = new GetOrderListObject();
		orderListObject.setUser_id(user_id);
		orderListObject.setYunjie_id(shopUserObject.getYunjie_id());
		orderListObject.setWechat_id(shopUserObject.getOpenid());
		orderListObject.setPage_num(String.valueOf(page_num));
		orderListObject.setPage_size("10");
		ShopUserRestUsage.order_list(this, orderListObject, orderlist_iJsonHttpResponseHandler);
	}

	final void updateOrderInfo() {
		// Counts and amounts are wrapped in #F95538 and labels in #000000. With quantity 3 and
		// total 120 the text reads label, 3, item, sum, 120, yuan, with only the numbers tinted.
		String button_4_content_string = "<font color='#000000'>" + getString(R.string.eleven) + "</font> " + "<font color='#F95538'>"
				+ shopUserObject.getOrder_sum_quantity() + "</font> " + "<font color='#000000'>" + getString(R.string.item) + "</font> "
				+ "<font color='#000000'>" + getString(R.string.sum) + "</font> " + "<font color='#F95538'>"
				+ shopUserObject.getOrder_total_amount() + "</font> " + "<font color='#000000'>" + getString(R.string.yuan) + "</font> ";
		CharSequence sequence = Html.fromHtml(button_4_content_string);
		orderTxtView.setText(sequence);
		// The same CharSequence goes to the pinned menu bar and to the copy inside the header, so
		// both always show identical totals.
		orderHeaderTxtView.setText(sequence);
		// An empty nickname falls back to the "暂无" placeholder rather than a blank line.
		userName.setText(Util.isEmpty(shopUserObject.getNick_name()) ? "暂无" : shopUserObject.getNick_name());
		userPhone.setText(shopUserObject.getMobile());
		userAddress.setText(shopUserObject.getAddress());

		// The default portrait shows both while loading and when the head image URL is empty.
		// Images fade in over 200 ms and are cached in memory and on disk.
		ImageLoaderUtil.displayImage(this, shopUserObject.getHead_img(), headImg,
				new Builder().displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(200, true, true, false)).cacheInMemory(true).cacheOnDisk(true)
						.showImageOnLoading(R.drawable.default_head_portrait).showImageForEmptyUri(R.drawable.default_head_portrait).build());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yj_customer_detail_layout);
		// May be null if the extra is missing; requestUserTotalSum then takes its empty branch.
		user_id = getIntent().getStringExtra(EXTRA_GET_USER_ID);
		holder = ShopUserHolder.getHolder();
		initView();
		initListView();
		// No data is requested directly here; the screen starts in the top-refreshing state.
		// onActivityResult reuses the same call to reload.
		pullToRefreshListView.setTopRefreshing();
	}

	public void initView() {
		topReLay = (RelativeLayout) findViewById(R.id.layout_top);
		menuLinLay = findViewById(R.id.lin_btn_menu);
		pullToRefreshListView = (PullToRefreshSwipeMenuListView) findViewById(R.id.pull_listview);
		orderTxtView = (TextView) findViewById(R.id.btn_menu_four);
		tipsTxtView = (TextView) findViewById(R.id.toast);
	}

	private void initHeaderView() {
		// Inflated with no parent because it becomes a list header view rather than a child of a
		// layout.
		topView = inflater.inflate(R.layout.yj_customer_detail_header, null);
		topEmptyViewRelay = topView.findViewById(R.id.yj_ll_empty);
		// Hidden until switchEmptyView finds the adapter empty.
		topEmptyViewRelay.setVisibility(View.GONE);
		View layout_title = topView.findViewById(R.id.layout_title);
		layout_title.setVisibility(View.GONE);
		topMenuLinLay = topView.findViewById(R.id.top_lin_btn_menu);
		topHeaderLayout = (RelativeLayout) topView.findViewById(R.id.layout_top_user);
		topHeaderLayout.setOnLongClickListener(topHeaderLayoutClick);
		// 电话
		topPhoneLayout = (LinearLayout) topView.findViewById(R.id.ll_phone);
		topPhoneLayout.setOnClickListener(topPhoneLayoutClick);
		// 地址
		topAddressLayout = (LinearLayout) topView.findViewById(R.id.ll_address);
		topAddressLayout.setOnClickListener(topAddressLayoutClick);

		userName = (TextView) topView.findViewById(R.id.tv_user_name);
		userPhone = (TextView) topView.findViewById(R.id.tv_user_mobile);
		userAddress = (TextView) topView.findViewById(R.id.tv_user_address);
		headImg = (CircleImageView) topView.findViewById(R.id.iv_user_pic);
		orderHeaderTxtView = (TextView) topView.findViewById(R.id.btn_header_four);

		// BOTH allows pulling down from the top and pulling up from the bottom.
		pullToRefreshListView.setMode(Mode.BOTH);
		initEmptyView();
		// The empty view lives inside this header, so the "no purchases" message scrolls together
		// with the customer info.
		pullToRefreshListView.getRefreshableView().addHeaderView(topView);
	}

	private void initListView() {
		initHeaderView();
		pullToRefreshListView.getRefreshableView().setOnItemClickListener(this);
		pullToRefreshListView.getRefreshableView().setDivider(new ColorDrawable(0));
		pullToRefreshListView.getRefreshableView().setCacheColorHint(0);
		pullToRefreshListView.getRefreshableView().setSelector(new ColorDrawable(0));
		// The header must already be added at this point, since older Android list views refuse
		// addHeaderView after setAdapter.
		pullToRefreshListView.getRefreshableView().setAdapter(new CustomerDetailAdapter(this));
		pullToRefreshListView.setOnRefreshListener(new RefreshListener(this));

		pullToRefreshListView.getRefreshableView().setOnScrollListener(new ScrollListener(this));
		pullToRefreshListView.getRefreshableView().setOnItemClickListener(new CustomerDetailItemClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 601:
			if (resultCode == RESULT_OK) {
				// Only a successful result flagged with isStateChange triggers a reload; other
				// results leave the list untouched.
				if (data.getBooleanExtra("isStateChange", false)) {
					pullToRefreshListView.setTopRefreshing();
				}
			}
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	final void switchEmptyView() {
		// Counts the adapter's own items, so the header does not count. When empty, the empty view
		// is stretched to fill from the address block to the list's bottom. For a 1200 px list
		// with the address ending at 700 px, it gets 500 px.
		if (((CustomerDetailAdapter) pullToRefreshListView.getRefreshableView().getBaseAdapter()).getCount() == 0) {
			topEmptyViewRelay.getLayoutParams().height = pullToRefreshListView.getHeight() - topAddressLayout.getBottom();
			topEmptyViewRelay.setVisibility(View.VISIBLE);
		} else {
			topEmptyViewRelay.setVisibility(View.GONE);
		}
	}

	private void initEmptyView() {
		TextView textView = (TextView) topEmptyViewRelay.findViewById(R.id.TextView);
		textView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.empty_view_warn), null, null);
		textView.setText("客户没有购买记录哦!");
	}

	// Pins the menu bar below the top bar once the header's menu scrolls out of view
	final void layoutTopMenuView() {
		// better is the header's top, negative once scrolled up, plus the menu's offset inside the
		// header. With header top -300 and menu offset 250 it is -50, so the header menu has
		// scrolled under the top bar.
		int better = topView.getTop() + topMenuLinLay.getTop();
		if (better < 0) {
			menuLinLay.setVisibility(View.VISIBLE);
			// INVISIBLE rather than GONE keeps the header menu's space, so rows do not jump when
			// the pinned bar takes over.
			topMenuLinLay.setVisibility(View.INVISIBLE);
		} else {
			menuLinLay.setVisibility(View.INVISIBLE);
			topMenuLinLay.setVisibility(View.VISIBLE);
		}
		// Clamped at 0 so the pinned bar never rises above the top bar. Continuing the example
		// with a 120 px top bar, it is laid out at y = 120. When better is 80, it sits at 200,
		// over the header menu, but stays invisible.
		better = Math.max(better, 0) + topReLay.getMeasuredHeight();
		menuLinLay.layout(0, better, menuLinLay.getMeasuredWidth(), better + menuLinLay.getMeasuredHeight());
	}

	final void showTipTxtViewAnim() {
		// A tag of "0" switches the tip off entirely. Otherwise it fades in over 400 ms only if it
		// is not already visible at full alpha.
		if (!"0".equals(tipsTxtView.getTag()) && (tipsTxtView.getVisibility() != View.VISIBLE || tipsTxtView.getAlpha() != 1)) {
			com.nineoldandroids.animation.ObjectAnimator animator = com.nineoldandroids.animation.ObjectAnimator.ofFloat(tipsTxtView, "alpha", 0, 1);
			animator.setDuration(400);
			animator.addListener(new TipsShowAnimListener(this));
			animator.start();
		}
	}

	final void hiddenTipTxtViewAnim() {
		// Mirror of showTipTxtViewAnim. It fades out only if the tip is not already invisible at
		// zero alpha, and the same "0" tag blocks it.
		if (!"0".equals(tipsTxtView.getTag()) && (tipsTxtView.getVisibility() != View.INVISIBLE || tipsTxtView.getAlpha() != 0)) {
			com.nineoldandroids.animation.ObjectAnimator animator = com.nineoldandroids.animation.ObjectAnimator.ofFloat(tipsTxtView, "alpha", 1, 0);
			animator.setDuration(400);
			animator.addListener(new TipsToggleAnimListener(this));
			animator.start();
		}
	}

	void address() {
		// The two labels, copy and call, are handed over together with addressListener. Keep their
		// order in step with how that listener handles choices.
		String[] triggers = {
				this.getString(R.string.copy), this.getString(R.string.app_menu_call_phone) };
		D.show(this, "", triggers, addressListener);
	}

	void headImg() {
		// Four labels in this order: view picture, send SMS, copy, call. They are passed with
		// headimgListener, so any reordering must match that listener.
		String[] triggers = { this.getString(R.string.app_menu_view_pic),
				this.getString(R.string.app_menu_sms_send),
				this.getString(R.string.copy), this.getString(R.string.app_menu_call_phone) };
		D.show(this, "", triggers, headimgListener);
	}

}
