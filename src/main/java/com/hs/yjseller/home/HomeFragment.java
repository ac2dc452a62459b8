/*
 * Builds a scrollable home screen as a pull-to-refresh list whose header, the separately inflated
 * mBanner, holds a notice view, an auto-scrolling banner, a quick-buy grid, four activity images,
 * a hall section, a web view and a separator title. onActivityCreated builds the views, then
 * starts the home request. Both network replies come back through refreshUI, keyed by request id;
 * a home reply is stored in homeInfoResp and refresh redraws each header part and the list from
 * it. Sign-in state cached in isLogin decides when onResume or onHiddenChanged fetches again.
 * extInfo, parsed from the miaosha part, decides which picture and segue the sec-kill and
 * world-buy images use.
 */
package com.hs.yjseller.home;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.BuyerHomeAdapter;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Model.marketing.MarketingPageInfo;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;
import com.hs.yjseller.entities.resp.GetBuyerHomeResp;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.home.receiver.UnReadMsgCountReceiver;
import com.hs.yjseller.httpclient.MarketingRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.market.shoppingguide.GoodsCategoriesActivity;
import com.hs.yjseller.module.search.GlobalSearchResultActivity;
import com.hs.yjseller.share_sdk.qrcode.CaptureActivity;
import com.hs.yjseller.share_sdk.qrcode.Utils.ResultUtils;
import com.hs.yjseller.utils.FloatRoute;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.BackToTopImageView;
import com.hs.yjseller.view.BadgeView;
import com.hs.yjseller.view.HmsCountDownView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;
import com.hs.yjseller.view.jakewharton.viewpagerindicator.InfiniteIndicatorLayout;
import com.hs.yjseller.view.jakewharton.viewpagerindicator.InfiniteIndicatorLayout.IndicatorPosition;
import com.hs.yjseller.view.jakewharton.viewpagerindicator.slideview.BaseSliderView;
import com.hs.yjseller.view.jakewharton.viewpagerindicator.slideview.BaseSliderView.OnSliderClickListener;
import com.hs.yjseller.view.jakewharton.viewpagerindicator.slideview.DefaultSliderView;
import com.hs.yjseller.view.noticeView.NoticeView;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.hs.yjseller.webview.View.MdAppWebView;
import com.wellatra.library.net.bean.model.MultiActionItem;

import java.util.List;

public class HomeFragment extends AbsHomeFragment implements View.OnClickListener,
		CaptureActivity.ResultCallBack, OnSliderClickListener {
	private final int MIN_X_DISTANCE = 50;// X轴最小可视距离
	/**
	 * Request ids handed to MarketingRestUsage and matched again in the switch of refreshUI, so
	 * the two values must stay distinct.
	 */
	private final int REQ_ID_GET_HOMEINFO = 1001;
	private final int REQ_ID_NOTICE_DETAIL = 1002;
	private View mRootView = null;
	/**
	 * Last successful home reply; it stays null until the first REQ_ID_GET_HOMEINFO success, which
	 * is why onClick checks it before most activity images act.
	 */
	GetBuyerHomeResp homeInfoResp = null;
	// modular Banner(former TuiJian)
	private RelativeLayout mBanner = null;
	/**
	 * Found in initBanner; onResume and onPause start and stop its auto-scroll, so initView must
	 * have run before the first onResume.
	 */
	InfiniteIndicatorLayout mBannerLayout;
	// modular Activity banner
	private ImageView bg_sec_kill = null, bg_one_buy = null, bg_brand = null,
			bg_world_buy = null;
	// modular Hall
	private RelativeLayout layout_hall = null;
	ImageView iv_hall_header = null;
	ImageView iv_hall_header_only_wanghan = null;
	private LinearLayout layout_blocks = null;// blocks container linear layout
	private ImageView iv_hall_mask = null;
	private ImageView[] iv_blocks = new ImageView[6];
	private ImageView[] iv_country = new ImageView[5];
	private LinearLayout layout_country = null;
	// modular Self-definition url (WebView)
	MdAppWebView webView = null;

	/**
	 * refreshGrid pads every row out to this many cells, so cells keep the same width even in a
	 * short last row.
	 */
	private final int GRID_COLUMN = 5;// 快捷购入口网格列数
	private LinearLayout layout_grid = null;
	private NoticeView noticeView;

	private RelativeLayout layout_seperate = null;
	private TextView tv_seperate = null;
	private HmsCountDownView hms_view = null;
	// modular List
	private BuyerHomeAdapter mListAdapter = null;
	private PullToRefreshListView list_view = null;
	/**
	 * Registered in initTitleBar and unregistered in onDestroy against the same activity.
	 */
	private UnReadMsgCountReceiver shopCarReceiver;

	// modular Wanghan

	ImageView iv_wanghan = null;
	private BackToTopImageView backTopImgView;// 返回顶部的image

	private boolean pic_wanghan_is_show = false;

	int[] viewPosition = null;
	int[] peopleViewPos = null;// 人在屏幕中的坐标
	/**
	 * Written only when the first miaosha extInfo string parses as an int, so otherwise it keeps
	 * the value from an earlier reply; a negative value swaps the sec-kill and world-buy pictures
	 * and segues.
	 */
	private int extInfo = 0;

	FloatRoute webViewFloatRoute = new FloatRoute();
	/**
	 * Set by requestNoticeViewData and cleared only in onPause and when the fragment is hidden, so
	 * at most one notice request starts per visible period.
	 */
	private boolean isRequestingRefresh;

	boolean isWebInterceptTouch = false;
	/**
	 * Sign-in state at the last home fetch; a mismatch with the current state triggers a new
	 * fetch.
	 */
	private boolean isLogin = false;

	public HomeFragment() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mRootView = inflater.inflate(R.layout.fragment_home, container, false);
		return mRootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// isLogin starts false, so assigning only when signed in gives the same result as
		// assigning the call directly.
		if (GlobalHolder.getHolder().hasSignIn()) {
			isLogin = GlobalHolder.getHolder().hasSignIn();
		}
		// Views are built before the request so refreshUI always finds them when the reply
		// arrives.
		initView();
		getHomeInfo();
		VkerApplication.getInstance().setPageName("home");
		IStatistics.getInstance(getActivity()).pageStatistic(
				VkerApplication.getInstance().getPageName(), "pv", "view");
	}

	@Override
	public void onResume() {
		super.onResume();
		if (!isHidden()) {
			VkerApplication.getInstance().setPageName("home");
			// Refetches only when the user signed in or out since the last fetch, then records the
			// new state so the next resume does not fetch again.
			if (GlobalHolder.getHolder().hasSignIn() != isLogin) {
				getHomeInfo();
				isLogin = GlobalHolder.getHolder().hasSignIn();
			}
		}
		// Runs even while hidden; the isRequestingRefresh guard stops a second request until
		// onPause or hiding clears it.
		requestNoticeViewData();
		mBannerLayout.startAutoScroll();
		hms_view.start();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Clearing the flag lets the next onResume or show request notice data again.
		isRequestingRefresh = false;
		mBannerLayout.stopAutoScroll();
		hms_view.stop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The receiver exists only if initTitleBar ran, hence the null check.
		if (shopCarReceiver != null) {
			UnReadMsgCountReceiver.unRegisterNewMsgReceiver(getActivity(),
					shopCarReceiver);
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			VkerApplication.getInstance().setPageName("home");
			IStatistics.getInstance(getActivity()).pageStatistic(
					VkerApplication.getInstance().getPageName(), "pv", "view");
			// Same sign-in comparison as onResume, because showing a hidden fragment does not go
			// through onResume.
			if (GlobalHolder.getHolder().hasSignIn() != isLogin) {
				getHomeInfo();
				isLogin = GlobalHolder.getHolder().hasSignIn();
			}
			requestNoticeViewData();
		} else {
			isRequestingRefresh = false;
		}
	}

	/**
	 * Order matters: initTitleBar sets backTopImgView and initHeaderView inflates mBanner, and
	 * initListView uses both; initWebView then searches mBanner.
	 */
	private void initView() {
		initTitleBar();
		initHeaderView();
		initListView();
		initWebView();
		iv_wanghan = (ImageView) mRootView.findViewById(R.id.iv_wanghan);
		iv_wanghan.setVisibility(View.INVISIBLE);

	}

	/**
	 * 初始化title
	 */
	private void initTitleBar() {
		TextView tv_scan = (TextView) mRootView.findViewById(R.id.tv_scan);
		TextView tv_search = (TextView) mRootView.findViewById(R.id.tv_search);
		TextView tv_shopcar = (TextView) mRootView
				.findViewById(R.id.tv_shopcar);
		LinearLayout activity_main_right = (LinearLayout) mRootView
				.findViewById(R.id.activity_main_right);
		backTopImgView = (BackToTopImageView) mRootView
				.findViewById(R.id.activity_main_back_top);
		// The badge attaches to the right-hand title container; the receiver registered below gets
		// this badge to update with the cart count.
		BadgeView badge2 = new BadgeView(getActivity(), activity_main_right);// 购物车消息气泡
		badge2.setBadgePosition(2);
		badge2.setTextSize(10);
		badge2.setBackgroundResource(R.drawable.home_fragment_badge2);
		badge2.setGravity(Gravity.CENTER);
		shopCarReceiver = UnReadMsgCountReceiver
				.registerShopCartCountReceiver(getActivity(), badge2);
		tv_scan.setOnClickListener(this);
		tv_search.setOnClickListener(this);
		tv_shopcar.setOnClickListener(this);
	}

	private void initBadgeView() {
	}

	/**
	 * 初始化head
	 */
	private void initHeaderView() {
		// Inflated with no parent, so ListView-compatible layout params are set by hand before it
		// becomes the list header.
		mBanner = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(
				R.layout.fragment_home_banner, null);
		mBanner.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT,
				AbsListView.LayoutParams.WRAP_CONTENT));
		initNoticeView();
		initBanner();
		initGrid();
		initActivity();
		initHall();
		initSeperate();
	}

	/**
	 * 初始化轮播滚动view
	 */
	private void initNoticeView() {
		noticeView = (NoticeView) mBanner
				.findViewById(R.id.fragment_home_notice_view);
	}

	/**
	 * 初始化推荐商品
	 */
	private void initBanner() {
		mBannerLayout = (InfiniteIndicatorLayout) mBanner
				.findViewById(R.id.indicator_circle_pink);
		mBannerLayout.setIndicatorPosition(IndicatorPosition.Center_Bottom);
	}

	/**
	 * 初始化快捷购网格
	 */
	private void initGrid() {
		layout_grid = (LinearLayout) mBanner
				.findViewById(R.id.fragment_home_layout_grid);
		// Hidden until refreshGrid finds quick-buy items.
		layout_grid.setVisibility(View.GONE);
	}

	private void initActivity() {
		bg_sec_kill = (ImageView) mBanner
				.findViewById(R.id.fragment_home_bg_sec_kill);
		bg_one_buy = (ImageView) mBanner
				.findViewById(R.id.fragment_home_bg_one_buy);
		bg_brand = (ImageView) mBanner
				.findViewById(R.id.fragment_home_bg_brand);
		bg_world_buy = (ImageView) mBanner
				.findViewById(R.id.fragment_home_bg_world_buy);
		bg_sec_kill.setOnClickListener(this);
		bg_one_buy.setOnClickListener(this);
		bg_brand.setOnClickListener(this);
		bg_world_buy.setOnClickListener(this);
		hms_view = (HmsCountDownView) mBanner
				.findViewById(R.id.fragment_home_hms_miaosha);
	}

	private void initHall() {
		layout_hall = (RelativeLayout) mBanner
				.findViewById(R.id.fragment_home_layout_hall);
		iv_hall_header = (ImageView) mBanner
				.findViewById(R.id.fragment_home_hall_header);
		iv_hall_header_only_wanghan = (ImageView) mBanner
				.findViewById(R.id.fragment_home_hall_header_only_wanghan);
		layout_blocks = (LinearLayout) mBanner
				.findViewById(R.id.fragment_home_hall_blocks);
		layout_country = (LinearLayout) mBanner
				.findViewById(R.id.fragment_home_hall_country);
		iv_hall_mask = (ImageView) mBanner
				.findViewById(R.id.fragment_home_hall_mask);

		// All hall views start hidden; refreshSelfUrl reads these visibilities to pick the web
		// view's anchor.
		layout_hall.setVisibility(View.GONE);
		iv_hall_header.setVisibility(View.GONE);
		iv_hall_header_only_wanghan.setVisibility(View.GONE);
		layout_blocks.setVisibility(View.GONE);
		layout_country.setVisibility(View.GONE);
		iv_hall_mask.setVisibility(View.GONE);

		iv_hall_header.setOnClickListener(new HallHeaderClickListener(this));

		iv_hall_header_only_wanghan
				.setOnClickListener(new HallHeaderOnlyWanghanClickListener(this));
	}

	private void clickHallHeader() {
	}

	private void initBlocks() {
	}

	private void initCountries() {
	}

	private void initSeperate() {
		layout_seperate = (RelativeLayout) mBanner
				.findViewById(R.id.home_fragment_layout_seperate);
		tv_seperate = (TextView) mBanner.findViewById(R.id.home_tv_seperate);
		layout_seperate.setVisibility(View.GONE);
	}

	private void initListView() {
		mListAdapter = new BuyerHomeAdapter(getActivity());
		list_view = (PullToRefreshListView) mRootView
				.findViewById(R.id.fragment_home_listView);
		// The header is added before setAdapter, which older ListView versions require for header
		// views.
		list_view.getRefreshableView().addHeaderView(mBanner);

		backTopImgView.setListView(list_view.getRefreshableView());
		list_view.setAdapter(mListAdapter);
		// Only pulling down from the top of the list starts a refresh.
		list_view.setMode(Mode.PULL_FROM_START);
		list_view
				.setOnRefreshListener(new HomeInfoRefreshListener(HomeFragment.this));
		list_view
				.setOnItemClickListener(new ListItemClickListener(HomeFragment.this));

		list_view
				.setOnScrollListener(new BackToTopScrollListener(HomeFragment.this));

	}

	/**
	 * Shows the back-to-top image once the estimated scroll reaches three list heights; for a
	 * 800px list the threshold is 2400. The height check keeps an unmeasured list, height 0, from
	 * passing at scroll 0.
	 */
	final void showBackToTopBtn(AbsListView listView) {
		int listViewHeight = list_view.getMeasuredHeight();
		if (getScrollY(listView) >= listViewHeight * 3 && listViewHeight > 0) {// 表示滚动的距离已经大于三个屏幕的高度
			backTopImgView.showBackToTopImg();
		} else {
			backTopImgView.hideBackToTopImg();
		}
	}

	/**
	 * Estimates scroll distance from the banner header's top. When its absolute top differs from
	 * the stored headerViewPosition, it stores and returns that offset. When unchanged, it uses
	 * the first visible child: -top + height * (firstPosition - 1) + banner height, assuming equal
	 * row heights and subtracting one for the header slot. At rest the child is the banner: 0 + H
	 * * -1 + H = 0. With position 4, rows 300px, top -100, banner 1200: 100 + 900 + 1200 = 2200.
	 */
	public int getScrollY(AbsListView listView) {
		int scrollY = 0;
		View c = mBanner;
		int firstVisiblePosition = Math.abs(c.getTop());
		if (firstVisiblePosition == headerViewPosition) {
			View child = listView.getChildAt(0);
			if (null != child) {
				int firstPosition = listView.getFirstVisiblePosition();
				int itemHeight = child.getHeight();
				int top = -child.getTop();
				scrollY = top + itemHeight * (firstPosition - 1)
						+ mBanner.getMeasuredHeight();
			}
		} else {
			headerViewPosition = firstVisiblePosition;
			scrollY = firstVisiblePosition;

		}
		return scrollY;
	}

	/** 记录header视图 */
	private int headerViewPosition;

	private void initWebView() {
		webView = (MdAppWebView) mBanner
				.findViewById(R.id.fragment_home_web_view);
		webView.setOnTouchListener(new SelfUrlWebViewTouchListener(HomeFragment.this));

	}

	private void calcPeopleRealPosition() {
		mBannerLayout.getViewTreeObserver().addOnGlobalLayoutListener(
				new BannerPositionLayoutListener(HomeFragment.this));
	}

	private void animatePeople() {
	}

	/**
	 * Does nothing before a reply exists. The refresh-tips title replaces all three pull labels,
	 * and its color is applied only when the color string is non-empty.
	 */
	private void refresh() {
		if (homeInfoResp != null) {
			// 刷新下拉刷新的提示文字
			if (homeInfoResp.getRefresh_tips() != null
					&& !Util.isEmpty(homeInfoResp.getRefresh_tips().getTitle())) {
				list_view.getLoadingLayoutProxy().setPullLabel(
						homeInfoResp.getRefresh_tips().getTitle());
				list_view.getLoadingLayoutProxy().setRefreshingLabel(
						homeInfoResp.getRefresh_tips().getTitle());
				list_view.getLoadingLayoutProxy().setReleaseLabel(
						homeInfoResp.getRefresh_tips().getTitle());
				if (!Util.isEmpty(homeInfoResp.getRefresh_tips().getColor())) {
					list_view
							.getLoadingLayoutProxy()
							.setTextColor(
									Color.parseColor(homeInfoResp.getRefresh_tips()
											.getColor()));
				}
			}
			refreshBanner();
			refreshGrid();
			refreshList();
			refreshActivity();
			refreshSelfUrl();
			refreshSeperate();
		}
	}

	private void refreshBanner() {
		// Old slides are cleared first so repeated refreshes do not stack banners.
		mBannerLayout.cleanData();
		List<MaterialInfo> bannerInfoList = homeInfoResp.getTuijian()
				.getMaterialList();
		for (int i = 0; i < bannerInfoList.size(); i++) {
			BaseSliderView sliderView = new DefaultSliderView(getActivity());
			// Each slide carries its MaterialInfo under "banner" and its index under "position";
			// onSliderClick reads both back from the bundle.
			sliderView
					.image(bannerInfoList.get(i).getPictureUrl())
					.setOnSliderClickListener(this)
					.getBundle()
					.putSerializable("banner", bannerInfoList.get(i));
			sliderView
					.getBundle()
					.putInt("position", i);
			mBannerLayout.addSlider(sliderView);
		}
		mBannerLayout.setInfinite(true);
		mBannerLayout.notifyDataChange();
		mBannerLayout.startAutoScroll();
	}

	private void refreshGrid() {
		layout_grid.removeAllViews();
		if (homeInfoResp.getSykuaijie() != null
				&& homeInfoResp.getSykuaijie().getMaterialList().size() > 0) {
			layout_grid.setVisibility(View.VISIBLE);
			List<MaterialInfo> sykuaijieList = homeInfoResp.getSykuaijie()
					.getMaterialList();
			// Ceiling division: 7 items give (7 + 4) / 5 = 2 rows.
			int rows = (sykuaijieList.size() + GRID_COLUMN - 1) / GRID_COLUMN;
			for (int row = 0; row < rows; row++) {
				LinearLayout gridRow = new LinearLayout(getActivity());
				gridRow.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
				gridRow.setOrientation(LinearLayout.HORIZONTAL);
				gridRow.setBackgroundColor(Color.WHITE);
				if (row == 0) {
					gridRow.setPadding(0, 8, 0, 0);
				}
				if (row == rows - 1) {
					gridRow.setPadding(0, 0, 0, 8);
				}
				int groupCount = row * GRID_COLUMN;
				// Items left for this row, capped at GRID_COLUMN; with 7 items, row 0 gets 5 and
				// row 1 gets 7 - 5 = 2.
				int count = sykuaijieList.size() - row * GRID_COLUMN > GRID_COLUMN ? GRID_COLUMN
						: sykuaijieList.size() - row * GRID_COLUMN;// row情况下的最大数量
				// Columns past count get a null-info cell, so the last row still holds GRID_COLUMN
				// equal-weight cells; with 7 items, row 1 has 3 empty cells.
				for (int column = 0; column < GRID_COLUMN; column++) {
					if (column >= count) {
						gridRow.addView(createGridRow(groupCount + column, null));
					} else {
						gridRow.addView(createGridRow(groupCount + column,
								sykuaijieList.get(groupCount + column)));
					}
				}
				layout_grid.addView(gridRow);
			}
		} else {
			layout_grid.setVisibility(View.GONE);
		}
	}

	/**
	 * 创建快捷购中的一个格子
	 */
	private LinearLayout createGridRow(int index, MaterialInfo info) {
		// Width 0 with weight 1 lets the cells share the row equally; the tag holds the flat index
		// row * GRID_COLUMN + column into the sykuaijie list.
		LinearLayout gridCell = new LinearLayout(getActivity());
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				0, Util.dpToPx(getResources(), 70f), 1f);
		gridCell.setLayoutParams(layoutParams);
		gridCell.setTag(index);
		gridCell.setOrientation(LinearLayout.VERTICAL);
		gridCell.setGravity(Gravity.CENTER);

		ImageView categoryImageView = new ImageView(getActivity());
		LinearLayout.LayoutParams iparams = new LinearLayout.LayoutParams(
				Util.dpToPx(getResources(), 45f),
				Util.dpToPx(getResources(), 45f));
		categoryImageView.setLayoutParams(iparams);
		categoryImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// An image loads and a title is added only when info and the matching string are present,
		// so empty cells show a blank 45dp image.
		if (info != null && !Util.isEmpty(info.getPictureUrl())) {
			ImageLoaderUtil.displayImage(getActivity(), info.getPictureUrl(),
					categoryImageView);
		}
		gridCell.addView(categoryImageView);

		if (info != null && !Util.isEmpty(info.getTitle())) {
			TextView categoryTextView = new TextView(getActivity());
			LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			categoryTextView.setLayoutParams(lparams);
			categoryTextView.setText(info.getTitle());
			categoryTextView.setTextColor(getResources().getColor(
					R.color.YaoyueTheme_gray2));
			categoryTextView.setTextSize(12f);
			categoryTextView.setPadding(4, 4, 0, 0);
			categoryTextView.setSingleLine(true);
			categoryTextView.setEllipsize(TextUtils.TruncateAt.END);
			gridCell.addView(categoryTextView);
		}
		gridCell.setOnClickListener(new QuickBuyCellClickListener(HomeFragment.this));
		return gridCell;
	}

	/**
	 * A null or empty list leaves the adapter's current items in place.
	 */
	private void refreshList() {
		List goods = homeInfoResp.getHome_zhuanchang();
		if (goods != null && goods.size() > 0) {
			mListAdapter.setListAndNotifyDataSetChanged(goods);
		}
	}

	/**
	 * With a non-negative extInfo, sec-kill shows the miaosha picture and a countdown to that
	 * value. With a negative one, it shows the pintuan picture and hides the countdown. With no
	 * extInfo, the countdown shows with destination 0.
	 */
	private void refreshActivity() {
		if (homeInfoResp.getMiaosha() != null) {
			// 倒计时时间
			if (homeInfoResp.getMiaosha().getExtInfo() != null
					&& homeInfoResp.getMiaosha().getExtInfo().size() > 0) {
				try {
					// Any parse failure or missing pintuan part is caught and only printed,
					// leaving extInfo and the image as they were.
					extInfo = Integer.parseInt(homeInfoResp
							.getMiaosha().getExtInfo().get(0));
					if (extInfo < 0) {
						ImageLoaderUtil.displayImage(getActivity(),
								homeInfoResp.getPintuan().getPictureUrl(),
								bg_sec_kill);
						hms_view.setVisibility(View.GONE);
					} else {
						ImageLoaderUtil.displayImage(getActivity(),
								homeInfoResp.getMiaosha().getPictureUrl(),
								bg_sec_kill);
						if (hms_view != null) {
							hms_view.setVisibility(View.VISIBLE);
							hms_view.setDestTime(Long
									.parseLong(homeInfoResp
											.getMiaosha().getExtInfo().get(0)));
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				ImageLoaderUtil.displayImage(getActivity(), homeInfoResp
						.getMiaosha().getPictureUrl(), bg_sec_kill);
				if (hms_view != null) {
					hms_view.setVisibility(View.VISIBLE);
					hms_view.setDestTime(Long.parseLong("0"));
				}
			}

		}
		// Each optional part updates its image only when the reply contains it.
		if (homeInfoResp.getYiyuangou() != null)
			ImageLoaderUtil.displayImage(getActivity(), homeInfoResp
					.getYiyuangou().getPictureUrl(), bg_one_buy);
		if (homeInfoResp.getPinpaiguan() != null)
			ImageLoaderUtil.displayImage(getActivity(), homeInfoResp
					.getPinpaiguan().getPictureUrl(), bg_brand);
		if (homeInfoResp.getPintuan() != null) {
			// extInfo is a field that outlives each response; the miaosha picture is used here only
			// when this response has a miaosha part.
			if (extInfo < 0 && homeInfoResp.getMiaosha() != null) {
				ImageLoaderUtil.displayImage(getActivity(), homeInfoResp
						.getMiaosha().getPictureUrl(), bg_world_buy);
			} else {
				ImageLoaderUtil.displayImage(getActivity(), homeInfoResp
						.getPintuan().getPictureUrl(), bg_world_buy);
			}
		}
	}

	private void refreshHall() {

	}

	/**
	 * The self-url picture URL is loaded as the web page. The web view goes below the wanghan-only
	 * header if visible, else below the hall if visible, else below the fixed id. addRule on these
	 * params replaces any earlier BELOW rule.
	 */
	private void refreshSelfUrl() {
		MaterialInfo selfUrlInfo = homeInfoResp.getSelf_url_value();
		if (selfUrlInfo != null
				&& !Util.isEmpty(selfUrlInfo.getPictureUrl())) {
			webView.setVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams webViewLayoutParams = (RelativeLayout.LayoutParams) webView
					.getLayoutParams();
			if (layout_hall.getVisibility() == View.VISIBLE
					|| iv_hall_header_only_wanghan.getVisibility() == View.VISIBLE) {
				if (iv_hall_header_only_wanghan.getVisibility() == View.VISIBLE) {
					webViewLayoutParams
							.addRule(RelativeLayout.BELOW, R.id.fragment_home_hall_header_only_wanghan);
				} else {
					webViewLayoutParams.addRule(RelativeLayout.BELOW,
							R.id.fragment_home_layout_hall);
				}
			} else {
				webViewLayoutParams.addRule(RelativeLayout.BELOW,
						2131624093);
			}
			webView.setLayoutParams(webViewLayoutParams);
			webView.loadUrl(selfUrlInfo.getPictureUrl());
			webView.setWebViewClient(new SelfUrlWebViewClient(this,
					getActivity(), new WebViewNativeMethodController(
							getActivity(), webView)));
		} else {
			webView.setVisibility(View.GONE);
		}
	}

	private void refreshSeperate() {
		if (homeInfoResp.getHome_special_title() != null
				&& !Util.isEmpty(homeInfoResp.getHome_special_title())) {
			layout_seperate.setVisibility(View.VISIBLE);
			tv_seperate.setText(homeInfoResp.getHome_special_title());
		} else {
			layout_seperate.setVisibility(View.GONE);
		}
	}

	/**
	 * Asks for the "BuyerHome" channel; the reply reaches refreshUI under REQ_ID_GET_HOMEINFO.
	 */
	final void getHomeInfo() {
		MarketingPageInfo pageInfo = new MarketingPageInfo();
		pageInfo.setChannel("BuyerHome");
		MarketingRestUsage.getBuyerInfo(REQ_ID_GET_HOMEINFO,
				getIdentification(), getActivity(), pageInfo);
	}

	private void requestNoticeViewData() {
		if (isRequestingRefresh) {
			return;
		}
		isRequestingRefresh = true;
		MarketingRestUsage.requestNoticeData(REQ_ID_NOTICE_DETAIL,
				getIdentification(), getActivity(), "BuyerHome");
	}

	/**
	 * onRefreshComplete runs for every reply, success or not, so the pull spinner stops even when
	 * only the notice reply arrives. A failed home reply keeps the previous homeInfoResp.
	 */
	@Override
	public void refreshUI(int reqid, MSG msg) {
		super.refreshUI(reqid, msg);
		list_view.onRefreshComplete();
		switch (reqid) {
		case REQ_ID_GET_HOMEINFO:
			if (msg.getIsSuccess()) {
				homeInfoResp = (GetBuyerHomeResp) msg.getObj();
				refresh();
			}
			break;
		case REQ_ID_NOTICE_DETAIL:
			if (msg.getIsSuccess()) {
				MultiActionItem item = (MultiActionItem) msg.getObj();
				noticeView.setAction(item);
			}
			break;
		}
	}

	/**
	 * Sec-kill and world-buy follow the same extInfo test as their pictures in refreshActivity.
	 * With a negative value, sec-kill goes to the pintuan segue and world-buy to the miaosha
	 * segue; otherwise each uses its own.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_scan:
			// Scan and brand both open GoodsCategoriesActivity, with 0 here and 1 for brand.
			GoodsCategoriesActivity.startActivity(getActivity(), 0);
			IStatistics.getInstance(getActivity()).pageStatistic(
					VkerApplication.getInstance().getPageName(), "scan", "tap");
			break;
		case R.id.tv_search:
			GlobalSearchResultActivity.startActivity(getActivity());
			IStatistics.getInstance(getActivity()).pageStatistic(
					VkerApplication.getInstance().getPageName(), "search",
					"tap");
			break;
		case R.id.tv_shopcar:
			VkerApplication.getInstance().goToMainActivityShopCarFragment();
			IStatistics.getInstance(getActivity()).pageStatistic(
					VkerApplication.getInstance().getPageName(), "cart", "tap");
			break;
		case R.id.fragment_home_bg_sec_kill:
			if (homeInfoResp != null) {
				IStatistics.getInstance(getActivity()).pageStatistic(
						VkerApplication.getInstance().getPageName(), "pintuan",
						"tap");
				WebViewNativeMethodController webViewNativeMethodController = new WebViewNativeMethodController(
						getActivity(), null);
				if (extInfo < 0) {
					if (homeInfoResp.getPintuan() != null
							&& homeInfoResp.getPintuan().getSegue() != null) {
						webViewNativeMethodController
								.segueAppSpecifiedPages(homeInfoResp
										.getPintuan().getSegue());
					}
				} else if (homeInfoResp.getMiaosha() != null
						&& homeInfoResp.getMiaosha().getSegue() != null) {
					webViewNativeMethodController
							.segueAppSpecifiedPages(homeInfoResp
									.getMiaosha().getSegue());
				}
			}
			break;
		case R.id.fragment_home_bg_world_buy:
			if (homeInfoResp != null) {
				WebViewNativeMethodController webViewNativeMethodController = new WebViewNativeMethodController(
						getActivity(), null);
				// Mirrors the picture choice in refreshActivity, including the miaosha null check,
				// so the tap goes where the shown image points.
				if (extInfo < 0 && homeInfoResp.getMiaosha() != null) {
					if (homeInfoResp.getMiaosha().getSegue() != null) {
						webViewNativeMethodController
								.segueAppSpecifiedPages(homeInfoResp
										.getMiaosha().getSegue());
					}
				} else if (homeInfoResp.getPintuan() != null
						&& homeInfoResp.getPintuan().getSegue() != null) {
					webViewNativeMethodController
							.segueAppSpecifiedPages(homeInfoResp
									.getPintuan().getSegue());
				}
			}
			IStatistics.getInstance(getActivity()).pageStatistic(
					VkerApplication.getInstance().getPageName(), "miaosha",
					"tap");
			break;
		case R.id.fragment_home_bg_one_buy:
			if (homeInfoResp != null) {
				IStatistics.getInstance(getActivity())
						.pageStatisticWithMarketing("home",
								"indiana", "tap", 0,
								homeInfoResp.getYiyuangou());
				WebViewNativeMethodController webViewNativeMethodController = new WebViewNativeMethodController(
						getActivity(), null);
				if (homeInfoResp.getYiyuangou().getSegue() != null)
					webViewNativeMethodController
							.segueAppSpecifiedPages(homeInfoResp.getYiyuangou()
									.getSegue());
			}
			break;
		case R.id.fragment_home_bg_brand:
			GoodsCategoriesActivity.startActivity(getActivity(), 1);
			IStatistics.getInstance(getActivity()).pageStatistic(
					VkerApplication.getInstance().getPageName(), "brandhall",
					"tap");
			break;
		}
	}

	/**
	 * Reads back the MaterialInfo and index that refreshBanner stored in the slide's bundle; the
	 * tap is always logged, but navigation needs both info and its segue.
	 */
	@Override
	public void onSliderClick(BaseSliderView slider) {
		MaterialInfo info = (MaterialInfo) slider.getBundle().getSerializable(
				"banner");
		IStatistics.getInstance(getActivity()).pageStatisticWithMarketing(
				VkerApplication.getInstance().getPageName(), "banner", "tap",
				slider.getBundle().getInt("position"), info);
		WebViewNativeMethodController webViewNativeMethodController = new WebViewNativeMethodController(
				getActivity(), null);
		if (info != null && info.getSegue() != null)
			webViewNativeMethodController.segueAppSpecifiedPages(info
					.getSegue());
	}

	/**
	 * 回传扫描结果
	 */
	@Override
	public boolean result(String result) {
		return ResultUtils.processResult(getActivity(), result);
	}

}
