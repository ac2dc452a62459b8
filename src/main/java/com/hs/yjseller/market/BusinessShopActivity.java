/*
 * Shows one supplier shop: its header details, a paged list of its goods with pull-to-refresh in
 * both directions, and contact and cloud shortcuts. initUI builds the list, inflates a header
 * holding the shop info and a sort menu, and registers a GoodsStateReceiver. It then fires the
 * first sort tab and requests the shop detail. Server replies arrive in refreshUI, keyed by task
 * id: the detail reply fills the header, and each goods page either replaces or extends the
 * adapter's list. A second sort menu, pinned under the title bar, is shown instead of the header's
 * menu once that menu scrolls off the top. A static badge on the cloud icon shows
 * VKConstants.SHELVES_GOODS_COUNT and can be refreshed from anywhere while this screen exists.
 */
package com.hs.yjseller.market;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.hs.yjseller.R;
import com.hs.yjseller.adapters.BusinessShopGoodsAdapter;
import com.hs.yjseller.base.BaseFragmentActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.entities.ShopAttr;
import com.hs.yjseller.httpclient.FoundRestUsage;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.shopmamager.GoodsManagerActivity;
import com.hs.yjseller.utils.DialogUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.PhoneUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.VKConstants;
import com.hs.yjseller.view.BadgeView;
import com.hs.yjseller.view.SlideGuideMenu;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity
public class BusinessShopActivity extends BaseFragmentActivity
{
	/**
	 * Task ids sent with each request and matched in refreshUI to tell the shop detail reply from
	 * a goods page reply.
	 */
	private final int SHOP_DETAIL_TASK_ID = 1001;
	private final int SHOP_GOODS_LIST_TASK_ID = 1002;
	private final int PRODUCT_DETAIL_RESULT_CODE = 101;
	/**
	 * Extra key for the shop id; it must match the key that BusinessShopActivity_ reads back into
	 * aId.
	 */
	private static final String EXTRA_A_ID_KEY = "aId";
	/**
	 * Static so that refreshTip can update the badge without an instance; it stays null whenever
	 * no shop screen has been initialised or after onDestroy.
	 */
	private static BadgeView productBadgeView;
	@Extra
	String aId;
	@ViewById
	RelativeLayout topReLay;
	@ViewById
	ProgressBar titleProgressBar;
	@ViewById
	TextView titleTxtView;
	@ViewById
	ImageView storeHouse2ImgView;
	@ViewById
	Button rightBtn;
	TextView shopNameTxtView;
	TextView goodsCountTxtView;
	TextView onLineCountTxtView;
	CircleImageView shopCircleImgView;
	@ViewById
	PullToRefreshListView pullToRefreshListView;
	@ViewById
	SlideGuideMenu shopSlideGuideMenu;
	/**
	 * Sort menu inside the list header, which scrolls with the list; shopSlideGuideMenu is its
	 * pinned copy over the list.
	 */
	SlideGuideMenu topSlideGuideMenu;
	private View topView;
	private TextView shopTypeTxtView;
	private LinearLayout shopTypeLinLay;
	private RelativeLayout shopNameReLay;
	LinearLayout attrLinLay;
	private Shop shopDetail;
	/**
	 * Icons for shop attributes, chosen by the attribute's index in the shop's list; an attribute
	 * at index 4 or higher gets no icon.
	 */
	private final int[] ATTR_DRAWABLE_RES = { R.drawable.attr_drawable_res_4, R.drawable.attr_drawable_res_3, R.drawable.attr_drawable_res_2, R.drawable.attr_drawable_res };
	/**
	 * Starts at -1 so the first tab click, position 0, always counts as a change and triggers a
	 * load.
	 */
	private int currSlideMenuPosition = -1;
	/**
	 * Read in refreshUI: when true a reply replaces the goods list, and when false it is appended
	 * for paging.
	 */
	boolean isPullDownToRefresh = true;
	/**
	 * Sort key sent with every goods request; refreshTop sets it from the selected tab.
	 */
	private String orderField;
	private View topEmptyViewRelay;
	private GoodsStateReceiver goodsStateReceiver;

	public static void startActivity(Context context, String aId)
	{
		BusinessShopActivity_.intent(context).extra(EXTRA_A_ID_KEY, aId).start();
	}

	public static void startActivity(Fragment fragment, String aId)
	{
		BusinessShopActivity_.intent(fragment).extra(EXTRA_A_ID_KEY, aId).start();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Clearing the static badge turns later refreshTip calls into no-ops, so the static field
		// no longer holds this destroyed screen's view.
		productBadgeView = null;
		if (goodsStateReceiver != null)
		{
			// The receiver was registered in initUI, so it must be unregistered here or the
			// activity leaks.
			unregisterReceiver(goodsStateReceiver);
		}
	}

	@Override
	public void initUI()
	{
		// The receiver is registered first so that goods changes broadcast while pages load still
		// reach this screen.
		initReceiver();
		titleTxtView.setText(getString(R.string.business_shop_activity_title_txt_view));
		rightBtn.setVisibility(View.VISIBLE);
		rightBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.business_shop_activity_right_btn), null);
		// Builds the header before the listeners below, because topSlideGuideMenu only exists once
		// the header has been inflated.
		initListView();
		topSlideGuideMenu.setOnSlideGuideClick(new SlideGuideClickListener(this));
		shopSlideGuideMenu.setOnSlideGuideClick(new ShopSlideGuideClickListener(this));
		pullToRefreshListView.getRefreshableView().setOnScrollListener(new GoodsListScrollListener(this));
		// Invokes the header menu's click handler for position 0, as if the first tab had been
		// tapped, so the first sort order is selected and loaded.
		topSlideGuideMenu.getOnSlideGuideClick().onSlideGuideClick(0);
		productBadgeView = new BadgeView(this, storeHouse2ImgView);
		productBadgeView.setBadgePosition(2);
		productBadgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10); 
		productBadgeView.setBackgroundResource(R.drawable.home_fragment_badge2);
		productBadgeView.setGravity(Gravity.CENTER);
		// Shows the current shelved-goods count on the new badge right away.
		refreshTip();
		reuqestShopDetail();
	}

	@Override
	public void refreshUI(int taskId, MSG msg)
	{
		super.refreshUI(taskId, msg);
		switch (taskId)
		{
			// The title progress bar is hidden whether the detail request succeeds or fails; the
			// header is filled only on success.
			case SHOP_DETAIL_TASK_ID:
				if (msg.getIsSuccess())
				{
					shopDetail = (Shop) msg.getObj();
					initShopInfo();
				}
				titleProgressBar.setVisibility(View.INVISIBLE);
				break;
			case SHOP_GOODS_LIST_TASK_ID:
				if (msg.getIsSuccess())
				{
					ResponseObj responseObj = (ResponseObj) msg.getObj();
					// The adapter comes back wrapped in a HeaderViewListAdapter because a header
					// view was added, so it must be unwrapped to reach the goods adapter.
					BusinessShopGoodsAdapter adapter = (BusinessShopGoodsAdapter) ((HeaderViewListAdapter) pullToRefreshListView.getRefreshableView().getAdapter()).getWrappedAdapter();
					if (responseObj != null && responseObj.getGoods_lists() != null)
					{
						if (isPullDownToRefresh)
						{
							adapter.getDataList().clear();
						}
						adapter.getDataList().addAll(responseObj.getGoods_lists());
						adapter.notifyDataSetChanged();
					}
					// The page counter advances after every successful reply, even one with no
					// goods, so the next load asks for the following page.
					pageNum++;
				}
				// Ends the refresh animation and re-evaluates the empty tip whether or not the
				// request succeeded.
				pullToRefreshListView.onRefreshComplete();
				switchEmptyView();
				break;
		}
	}

	private void initListView()
	{
		// The header is added before setAdapter, so the ListView wraps the goods adapter in the
		// HeaderViewListAdapter that the casts in this class rely on.
		initHeaderView();
		pullToRefreshListView.getRefreshableView().setDivider(new ColorDrawable(0));
		pullToRefreshListView.getRefreshableView().setCacheColorHint(0);
		// BOTH allows pulling down to reload from the top and pulling up to load the next page.
		pullToRefreshListView.setMode(Mode.BOTH);
		pullToRefreshListView.getRefreshableView().setAdapter(new BusinessShopGoodsAdapter(this));
		pullToRefreshListView.setOnRefreshListener(new ShopRefreshListener(this));
	}

	private void initHeaderView()
	{
		topView = inflater.inflate(R.layout.business_shop_top, null);
		topEmptyViewRelay = topView.findViewById(R.id.shopTopEmptyViewRelay);
		topEmptyViewRelay.setVisibility(View.GONE);
		shopNameReLay = (RelativeLayout) topView.findViewById(R.id.shopNameReLay);
		shopTypeLinLay = (LinearLayout) topView.findViewById(R.id.shopTypeLinLay);
		shopTypeTxtView = (TextView) topView.findViewById(R.id.shopTypeTxtView);
		shopNameTxtView = (TextView) topView.findViewById(R.id.titleTxt);
		goodsCountTxtView = (TextView) topView.findViewById(R.id.goodCount);
		onLineCountTxtView = (TextView) topView.findViewById(R.id.onLineCount);
		shopCircleImgView = (CircleImageView) topView.findViewById(R.id.shopCircleImgView);
		attrLinLay = (LinearLayout) topView.findViewById(R.id.attrLinLay);
		topSlideGuideMenu = (SlideGuideMenu) topView.findViewById(R.id.topSlideGuideMenu);
		initEmptyView();
		pullToRefreshListView.getRefreshableView().addHeaderView(topView);
	}

	private void initReceiver()
	{
		goodsStateReceiver = new GoodsStateReceiver(this);
		IntentFilter intentFilter = new IntentFilter();  
        // Only deletions and shelf changes are delivered here; GoodsStateReceiver updates the
        // matching row in the list.
        intentFilter.addAction("com.hs.yjseller.market.del.goods");
        intentFilter.addAction("com.hs.yjseller.market.downupshelves.goods");
        registerReceiver(goodsStateReceiver, intentFilter);
	}

	/**
	 * Handles a tab tap from either sort menu and mirrors the selection onto the other menu. A tap
	 * is ignored when it repeats the current tab, when it is past the last sort field, or when it
	 * comes from the menu that is currently hidden, because both menus share one selection state.
	 */
	final void slideGuideClick(SlideGuideMenu from, SlideGuideMenu to, int position)
	{
		if (currSlideMenuPosition != position && position < GoodsRestUsage.CLOUD_GOODS_ORDER_FIELD.length && from.getVisibility() == View.VISIBLE)
		{
			currSlideMenuPosition = position;
			to.setSelected(currSlideMenuPosition);
			refreshTop();
		}
	}

	private void switchEmptyView()
	{
		// getCount on the unwrapped adapter counts goods only, not the header, so the tip appears
		// exactly when there are no goods.
		BusinessShopGoodsAdapter adapter = (BusinessShopGoodsAdapter) ((HeaderViewListAdapter) pullToRefreshListView.getRefreshableView().getAdapter()).getWrappedAdapter();
		if (adapter.getCount() == 0)
		{
			topEmptyViewRelay.setVisibility(View.VISIBLE);
		}
		else
		{
			topEmptyViewRelay.setVisibility(View.GONE);
		}
	}

	private void initEmptyView()
	{
		// The empty tip lives inside the header rather than replacing the list, so the shop info
		// stays visible when the shop has no goods.
		TextView topEmptyViewTipTxtView = (TextView) topEmptyViewRelay.findViewById(R.id.emptyViewTipTxtView);
		topEmptyViewTipTxtView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.business_shop_activity_top_empty_view_tip_txt_view), null, null);
		topEmptyViewTipTxtView.setText("该旺铺暂无商品!");
		Button backToConsignmentBtn = (Button) topEmptyViewRelay.findViewById(R.id.toGoodsSquareBtn);
		backToConsignmentBtn.setText("去看看其他货源");
		backToConsignmentBtn.setOnClickListener(new BackToConsignmentListener(this));
	}

	// Shows the pinned menu once the header's menu scrolls above the list top, and keeps it below the title bar
	final void layoutTopMenuView()
	{
		// Example: if the header top is -300 and the menu sits 250 inside it, menuTop is -50, so
		// the pinned menu shows. After clamping to 0 and adding a 48 px title bar, it is laid out
		// at 48. If the header top is -100 instead, menuTop is 150 and the header's own menu stays
		// visible.
		int menuTop = topView.getTop() + topSlideGuideMenu.getTop();
		if (menuTop < 0)
		{
			shopSlideGuideMenu.setVisibility(View.VISIBLE);
			topSlideGuideMenu.setVisibility(View.INVISIBLE);
		}
		else
		{
			shopSlideGuideMenu.setVisibility(View.INVISIBLE);
			topSlideGuideMenu.setVisibility(View.VISIBLE);
		}
		menuTop = Math.max(menuTop, 0);
		menuTop += topReLay.getMeasuredHeight();
		shopSlideGuideMenu.layout(0, menuTop, shopSlideGuideMenu.getMeasuredWidth(), menuTop + shopSlideGuideMenu.getMeasuredHeight());
	}

	private void refreshTop()
	{
		// Out-of-range positions, including the initial -1, change nothing. A valid position
		// stores the sort field and starts a top refresh, which reloads the list from its first
		// page.
		if (currSlideMenuPosition >= 0 && currSlideMenuPosition < FoundRestUsage.LABELS_GOODS.length)
		{
			orderField = FoundRestUsage.LABELS_GOODS[currSlideMenuPosition];
			pullToRefreshListView.setTopRefreshing();
		}
	}

	private void initShopInfo()
	{
		// Fills the header from the detail reply; a null detail leaves the header as it is.
		if (shopDetail != null)
		{
			shopNameTxtView.setText(shopDetail.getName());
			goodsCountTxtView.setText(shopDetail.getGoodsCount());
			onLineCountTxtView.setText(shopDetail.getHotValue());
			// A missing shop type or a type of "0" hides the type badge.
			if (Util.isEmpty(shopDetail.getShopType()) || "0".equals(shopDetail.getShopType()))
			{
				shopTypeLinLay.setVisibility(View.GONE);
			}
			else
			{
				shopTypeLinLay.setVisibility(View.VISIBLE);
				shopTypeTxtView.setText(shopDetail.getShopTypeTxt());
				// The widths are 0 until the views have been laid out, so the name is only limited
				// in width when both have been measured; it then gets what the type badge leaves
				// free.
				int nameWP = shopNameReLay.getWidth();
				int typeWP = shopTypeLinLay.getWidth();
				if (nameWP != 0 && typeWP != 0)
				{
					shopNameTxtView.setMaxWidth(nameWP - typeWP);
				}
			}
			com.nostra13.universalimageloader.core.DisplayImageOptions options = new Builder().cacheOnDisk(true).cacheInMemory(true).build();
			ImageLoaderUtil.displayImage(this, shopDetail.getLogo(), shopCircleImgView, options);
			// Attribute views are rebuilt from scratch on each detail reply so that repeated
			// replies do not stack duplicates.
			attrLinLay.removeAllViews();
			if (shopDetail.getAttr() != null)
			{
				for (int i = 0; i < shopDetail.getAttr().size(); i++)
				{
					ShopAttr attr = (ShopAttr) shopDetail.getAttr().get(i);
					// Attributes whose state is "false" in any letter case are skipped. The icon
					// index still follows the attribute's position in the list, not the count
					// shown.
					if ("false".equalsIgnoreCase(attr.getState()))
					{
						continue;
					}
					View view = inflater.inflate(R.layout.business_shop_goods_header, null);
					TextView attrTxtView = (TextView) view.findViewById(R.id.attrTxtView);
					// For example, a four-character name "ABCD" is shown as "AB" over "CD".
					StringBuffer sb = new StringBuffer(attr.getName());
					// Longer attribute names wrap after the second character
					if (attr.getName().length() > 2)
					{
						sb.insert(2, "\n");
					}
					attrTxtView.setText(sb.toString());
					if (i < ATTR_DRAWABLE_RES.length)
					{
						attrTxtView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(ATTR_DRAWABLE_RES[i]), null, null, null);
					}
					// Zero width with weight 1 shares the row equally among all shown attributes.
					LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
					view.setLayoutParams(param);
					attrLinLay.addView(view);
				}
			}
		}
	}

	/**
	 * Safe to call at any time: it does nothing without a badge.
	 */
	public static synchronized void refreshTip() 
	{
		if (null != productBadgeView)
		{
			if (VKConstants.SHELVES_GOODS_COUNT < 0)
			{
				// A negative global count is clamped to 0 and written back, so the badge never
				// shows a negative number.
				VKConstants.SHELVES_GOODS_COUNT = 0;
			}
			int cartProductSum = VKConstants.SHELVES_GOODS_COUNT;
			String cartProductSumStr = "" + cartProductSum;
			productBadgeView.setText(cartProductSumStr);
			// The badge is toggled only when its visibility must change. For example, a count of 0
			// hides a badge that is showing, and a count of 3 shows a hidden badge with the text
			// "3".
			if (cartProductSum == 0 && productBadgeView.isBadgeViewShow())
			{
				productBadgeView.hide(true);
			}
			else if (cartProductSum != 0 && !productBadgeView.isBadgeViewShow())
			{
				productBadgeView.show(true);
			}
		}
	}

	final void reuqestShopDetail()
	{
		titleProgressBar.setVisibility(View.VISIBLE);
		// The reply comes back through refreshUI under SHOP_DETAIL_TASK_ID, which hides the
		// progress bar again.
		FoundRestUsage.shopDetail(SHOP_DETAIL_TASK_ID, getIdentification(), this, aId);
	}

	final void requestShopProduct()
	{
		// Requests the current page in the current sort order; refreshUI advances pageNum after
		// each successful reply.
		FoundRestUsage.searchShopGoodsList(SHOP_GOODS_LIST_TASK_ID, getIdentification(), this, aId, orderField, "" + pageNum);
	}

	@Click
	public void callPhoneClick()
	{
		// With no detail loaded yet or an empty phone list, a toast is shown instead of dialling.
		if (shopDetail == null || shopDetail.getPhoneList().size() == 0)
		{
			ToastUtil.showCenterForBusiness(this, "抱歉,该供应商暂无联系方式");
			return;
		}
		if (shopDetail.getPhoneList().size() > 1)
		{
			// With several numbers, the list is copied before one extra trailing item is appended,
			// so the shop's own list is not changed. The dialog listener receives the same array
			// to map the tapped index to a number.
			List<String> phones = new ArrayList<String>(shopDetail.getPhoneList());
			phones.add("取消");
			String[] items = new String[phones.size()];
			for (int i = 0; i < phones.size(); i++)
			{
				items[i] = phones.get(i);
			}
			DialogUtil.show(this, null, items, new PhoneDialogClickListener(this, items));
		}
		else
		{
			// With exactly one number, shopDetail.getPhone() is dialled rather than the list
			// entry.
			PhoneUtil.callPhoneDial(this, shopDetail.getPhone());
		}
	}

	@Click
	public void advisoryClick()
	{
		ConsultTransitActivity.startActivityShopConsult(this, aId);
	}
	
	@Click
	public void cloudClick()
	{
		GoodsManagerActivity.startActivity(this);
	}
}
