/*
 * Lists the seller's own goods in a pull-to-refresh swipe-menu list, filtered and sorted by a sort
 * menu, and keeps that list in step with product changes made on other screens. initUI registers a
 * GoodsStateReceiver and builds a list header holding the action buttons, the sort menu and an
 * empty placeholder. It then calls onMenuDismiss with the starting tab, which stores the filter
 * fields and, when the order field is non-empty, starts a refresh from the top. Requests go out
 * through the REST helpers tagged with a task id, and refreshUI routes each response by that id to
 * the adapter, to the shared counts in VKConstants or to the sort menu data. Two sort menu
 * layouts, one in the header and one floating, are kept in the same state by cloning on each
 * dismiss.
 */
package com.hs.yjseller.shopmamager;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.ShopManagerGoodsAdapter;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.database.UserSimpleDB;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.httpclient.CategoryRestUsage;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.market.AddSelfRunActivity;
import com.hs.yjseller.market.CategoriesActivity;
import com.hs.yjseller.market.PreviewActivity;
import com.hs.yjseller.market.ProductOperateActivity;
import com.hs.yjseller.market.SearchActivity;
import com.hs.yjseller.market.receiver.GoodsReceiverUtil;
import com.hs.yjseller.market.swipemenu.SwipeMenuCreatorImpl;
import com.hs.yjseller.shopmamager.house.MoveHouseActivity;
import com.hs.yjseller.shopmamager.house.StartGoodsNeedMoveActivity;
import com.hs.yjseller.utils.GoodsTipUtil;
import com.hs.yjseller.utils.MathUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.VKConstants;
import com.hs.yjseller.view.GoodsSortMenuLayout;
import com.hs.yjseller.view.GoodsSortMenuLayout.OnSortMenuDismissListener;
import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenu;
import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenuListView.OnMenuItemClickListener;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshSwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity
public class GoodsManagerActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, OnSortMenuDismissListener, OnMenuItemClickListener {
	/**
	 * Each async request carries one of these task ids so refreshUI can tell the responses apart,
	 * so the ids must stay distinct.
	 */
	private final int QUERY_WEICUSTOMER_PRODUCT_TASK_ID = 1001;
	private final int DELETE_PRODUCT_TASK_ID = 1002;
	private final int SHELVES_COUNT_TASK_ID = 1003;
	private final int GOODS_COUNT_TASK_ID = 1004;
	private final int CATEGORY_LIST_TASK_ID = 1005;
	
	private static final String EXTRA_DEFAULT_SLIDEMENU_POSITION_KEY = "defaultSlideMenuPosition";
	/**
	 * These positions index VKConstants.SHOP_MANAGE_GUIDE_MENUS in initUI and select the starting
	 * tab of the sort menu.
	 */
	private static final int SLIDEMENU_POSITION_SALES = 0;
	private static final int SLIDEMENU_POSITION_NO_SHELVES = 1;
	/**
	 * Header view inflated in initHeaderView and added to the list, so it scrolls with the items
	 * and shifts item positions by the header count.
	 */
	private View topView;
	@ViewById
	RelativeLayout topReLay;

	@ViewById
	PullToRefreshSwipeMenuListView pullToRefreshListView;
	
	private GoodsSortMenuLayout goodsSortMenuLayout;
	
	/**
	 * Second copy of the sort menu outside the list; onMenuDismiss clones whichever layout was
	 * dismissed into the other.
	 */
	@ViewById
	GoodsSortMenuLayout goodsSortMenuLayoutTemp;
	
	/**
	 * Floating menu shown in place of topMenuLinLay once the header's menu scrolls above the list
	 * top; layoutTopMenuView positions it.
	 */
	@ViewById
	View menuLinLay;
	
	private View topMenuLinLay;
	
	/**
	 * Empty placeholder inside the header; switchEmptyView sizes it to fill the list height below
	 * the menu when there are no items.
	 */
	private View topEmptyViewRelay;
	
	
	
	/**
	 * The tag holds the shown count as a string, and the value "0" makes both tip animations
	 * return early.
	 */
	@ViewById
	TextView tipsTxtView;
	TextView orderTxtView;


	
	/**
	 * Starting tab: SLIDEMENU_POSITION_SALES (0) unless the activity was started through
	 * startActivityNoShelves (1).
	 */
	@Extra
	int defaultSlideMenuPosition = SLIDEMENU_POSITION_SALES;
	


	/**
	 * When true, a successful product query clears the adapter before adding the page and, on the
	 * shelves tab, stores the total as the shelves count; when false, the page is appended.
	 */
	boolean isPullDownToRefresh = true;

	private boolean isOrderBySelectClick = false;
	
	/**
	 * True for the on-sale tab; requestProduct sends it as "1" or "0", and GoodsStateReceiver
	 * reads it to decide whether a changed item leaves this tab.
	 */
	boolean isShelves;
	private String orderField;

	public static void startActivity(Context context){
		GoodsManagerActivity_.intent(context).start();
	}
	
	/**
	 * Opens the activity on the tab for goods not on shelves.
	 */
	public static void startActivityNoShelves(Context context){
		GoodsManagerActivity_.intent(context).extra(EXTRA_DEFAULT_SLIDEMENU_POSITION_KEY, SLIDEMENU_POSITION_NO_SHELVES).start();
	}
	private final int CLOUD_GOODS_REQUEST_CODE = 101;
	private final int ADD_PRODUCT_REQUEST_CODE = 103;
	
	public static final int EDIT_PRODUCT_REQUEST_CODE = 104;
	public static final int PRODUCT_OPERATE_REQUEST_CODE = 105;
	public static final int PRODUCT_DETAIL_REQUEST_CODE = 102;
	
	/**
	 * For request code 106 the returned product's status and shelves are copied onto the first
	 * list item with the same non-empty master_goods_id, and the list is redrawn. Other codes are
	 * ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 106:
			 if(resultCode == RESULT_OK && data != null){
				 MarketProduct marketProduct = (MarketProduct) data.getSerializableExtra("marketProduct");
				 ShopManagerGoodsAdapter adapter = (ShopManagerGoodsAdapter)pullToRefreshListView.getRefreshableView().getBaseAdapter();
				 if(marketProduct != null && adapter != null){
					 int count = adapter.getCount();
					 for(int i = 0; i < count; i++){
						 MarketProduct marketProduct2 = adapter.getItem(i);
						 if(marketProduct2 != null){
							 if(!Util.isEmpty(marketProduct2.getMaster_goods_id()) && marketProduct2.getMaster_goods_id().equals(marketProduct.getMaster_goods_id())){
								 marketProduct2.setStatus(marketProduct.getStatus());
								 marketProduct2.setShelves(marketProduct.getShelves());
								 adapter.notifyDataSetChanged();
								 break;
							 }
						 }
					 }
				 }
			 }
			break;
		default:
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	/**
	 * Item whose delete request is pending; delProduct sets it before sending the request, and
	 * refreshUI reads it to remove the row and adjust counts, so only one delete is tracked at a
	 * time.
	 */
	private MarketProduct delMarketProduct;
	private GoodsStateReceiver goodsStateReceiver;
	
	/**
	 * Unregisters the receiver that initUI registered, so no broadcast reaches a destroyed
	 * activity.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (goodsStateReceiver != null)
			unregisterReceiver(goodsStateReceiver);
	}

	/**
	 * Order matters: initListView builds the header that assigns goodsSortMenuLayout, which the
	 * next lines use for the starting position and the first onMenuDismiss.
	 */
	@Override
	public void initUI() {
		IStatistics.getInstance(this).pageStatistic("good_manage", "pv", "view");
		initReceiver();
		initListView();
		
		pullToRefreshListView.getRefreshableView().setOnScrollListener(new GoodsScrollListener(this));
		pullToRefreshListView.getViewTreeObserver().addOnGlobalLayoutListener(new TopViewLayoutListener(this));
		goodsSortMenuLayout.setSelectedLeftMenuPosition(defaultSlideMenuPosition);
		// With defaultSlideMenuPosition 1, the boolean of SHOP_MANAGE_GUIDE_MENUS[1] becomes
		// isShelves, the sort starts with the first CLOUD_GOODS_ORDER_FIELD, and every filter is
		// null.
		onMenuDismiss(goodsSortMenuLayout, VKConstants.SHOP_MANAGE_GUIDE_MENUS[defaultSlideMenuPosition].isValueBoolean(), GoodsRestUsage.CLOUD_GOODS_ORDER_FIELD[0]
						, null, null, null, null, null, null);
	}

	@Override
	public void refreshUI(int taskId, MSG msg) {
		// Every task ends in dismissProgressDialog below, whether or not it succeeded.
		super.refreshUI(taskId, msg);
		switch (taskId) {
		case GOODS_COUNT_TASK_ID:
			if(msg.getIsSuccess()){
				MarketProduct sum = (MarketProduct) msg.getObj();
				// The count is parsed only when it is numeric, so a malformed value leaves the
				// previous global count unchanged.
				if(sum != null && MathUtil.isNumber(sum.getCount())){
					VKConstants.WARE_HOSE_GOODS_COUNT = Integer.parseInt(sum.getCount());
				}
			}
			break;
		case SHELVES_COUNT_TASK_ID:
			if(msg.getIsSuccess()){
				MarketProduct shelvesSum = (MarketProduct) msg.getObj();
				if(shelvesSum != null && MathUtil.isNumber(shelvesSum.getCount())){
					VKConstants.SHELVES_GOODS_COUNT = Integer.parseInt(shelvesSum.getCount());
				}
			}
			break;
		case CATEGORY_LIST_TASK_ID:
			if (msg.getIsSuccess()) {
				ResponseObj responseObj = (ResponseObj) msg.getObj();
				if (responseObj != null) {
					// Both sort menus always get the same data, and an empty or missing list is
					// passed as null.
					ArrayList list = (ArrayList) responseObj.getDatalist();
					if (list != null && list.size() > 0) {
						goodsSortMenuLayout.initGoodsSortMenuData(list);
						goodsSortMenuLayoutTemp.initGoodsSortMenuData(list);
					} else {
						goodsSortMenuLayout.initGoodsSortMenuData(null);
						goodsSortMenuLayoutTemp.initGoodsSortMenuData(null);
					}
				} else {
					goodsSortMenuLayout.initGoodsSortMenuData(null);
					goodsSortMenuLayoutTemp.initGoodsSortMenuData(null);
				}
			}
			break;
		case QUERY_WEICUSTOMER_PRODUCT_TASK_ID:
			if (msg.getIsSuccess()) {
				ResponseObj responseObj = (ResponseObj) msg.getObj();
				ShopManagerGoodsAdapter adapter = (ShopManagerGoodsAdapter) pullToRefreshListView.getRefreshableView()
						.getBaseAdapter();

				// On a pull-down on the shelves tab with total_results 12 and 10 returned items,
				// SHELVES_GOODS_COUNT becomes 12, the adapter is cleared, the 10 items are added
				// and pageNum advances for the next page.
				List<MarketProduct> datalist = responseObj != null ? responseObj
						.getData_lists() : null;
				if (datalist != null) {
					if (isPullDownToRefresh) {
						if(isShelves){
							VKConstants.SHELVES_GOODS_COUNT = responseObj.getTotal_results();
						}
						adapter.getDataList().clear();
					}
					adapter.getDataList().addAll(datalist);
					adapter.notifyDataSetChanged();
					pageNum++;
				} else {
					// A missing page or a failed request sets the tip tag to "0", which suppresses
					// the tip animations.
					tipsTxtView.setTag("0");
				}
			} else {
				tipsTxtView.setTag("0");
			}
			// The refresh spinner is stopped on every outcome, and the placeholder is re-evaluated
			// against the new item count.
			pullToRefreshListView.onRefreshComplete();
			switchEmptyView();
			break;
		case DELETE_PRODUCT_TASK_ID:
			if (msg.getIsSuccess()) {
				ShopManagerGoodsAdapter adapter = (ShopManagerGoodsAdapter) pullToRefreshListView.getRefreshableView()
						.getBaseAdapter();
				// The held item is removed locally; the shelves count drops only if it was on
				// shelves ("1"), the warehouse count always drops, and a delete broadcast is sent
				// with its ids.
				adapter.getDataList().remove(delMarketProduct);
				adapter.notifyDataSetChanged();
				if("1".equals(delMarketProduct.getShelves())){
					GoodsTipUtil.shelvesSubGoodsCount();
				}
				GoodsTipUtil.wareHoseSubGoodsCount();
				GoodsReceiverUtil.sendDelGoodsReceiver(this,
						delMarketProduct.getId(),
						delMarketProduct.getWk_itemid());
				ToastUtil.showCenterForBusiness(this, "删除成功");
			} else {
				ToastUtil.showCenter(this, "删除失败,请重试");
			}
			break;

		default:
			break;
		}
		dismissProgressDialog();
	}

	/**
	 * These four actions are the ones GoodsStateReceiver handles: delete, shelf change, edit and a
	 * full refresh.
	 */
	private void initReceiver() {
		goodsStateReceiver = new GoodsStateReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.hs.yjseller.market.del.goods");
		intentFilter.addAction("com.hs.yjseller.market.downupshelves.goods");
		intentFilter.addAction("com.hs.yjseller.market.edit.goods");
		intentFilter.addAction(GoodsReceiverUtil.REFRESH_GOODS_ACTION);
		this.registerReceiver(goodsStateReceiver, intentFilter);
	}
	
	

	/**
	 * Finds the header's views and wires its buttons to onClick. Mode.BOTH allows pull from the
	 * top and from the bottom. initEmptyView needs topEmptyViewRelay, so it must run after that
	 * view is found.
	 */
	private void initHeaderView() {
		topView = inflater.inflate(R.layout.layout_goods_order_header, null);
		topEmptyViewRelay = topView.findViewById(R.id.layViewEmpty);
		topEmptyViewRelay.setVisibility(View.GONE);
		

		topMenuLinLay = topView.findViewById(R.id.linMenuCheck);
		goodsSortMenuLayout = (GoodsSortMenuLayout) topView.findViewById(R.id.goodsSortMenuLayout);
		
		topView.findViewById(R.id.addLin).setOnClickListener(this);
		topView.findViewById(R.id.cagetoryLin).setOnClickListener(this);
		topView.findViewById(R.id.bulkLin).setOnClickListener(this);
		topView.findViewById(R.id.previewLin).setOnClickListener(this);
		topView.findViewById(R.id.searchLin).setOnClickListener(this);
		

		pullToRefreshListView.setMode(Mode.BOTH);
		initEmptyView();
		pullToRefreshListView.getRefreshableView().addHeaderView(topView);
	}

	/**
	 * Sets up the swipe menu, click handlers, a transparent divider and the adapter, and registers
	 * this activity as the dismiss listener on both sort menus so their states stay cloned.
	 */
	private void initListView() {
		initHeaderView();

		
		pullToRefreshListView.getRefreshableView().setMenuCreator(new SwipeMenuCreatorImpl(this));
		pullToRefreshListView.getRefreshableView().setOnMenuItemClickListener(this);
		pullToRefreshListView.getRefreshableView().setOnItemClickListener(this);
		pullToRefreshListView.getRefreshableView().setDivider(new ColorDrawable(0x00000000));
		pullToRefreshListView.getRefreshableView().setCacheColorHint(0x00000000);
		ShopManagerGoodsAdapter goodsAdapter = new ShopManagerGoodsAdapter(
				this);
		pullToRefreshListView.getRefreshableView().setAdapter(goodsAdapter);
		pullToRefreshListView
				.setOnRefreshListener(new GoodsRefreshListener(this));
		goodsSortMenuLayout.setOnSortMenuDismissListener(this);
		goodsSortMenuLayoutTemp.setOnSortMenuDismissListener(this);
	}


	
	boolean isIniting = true;

	Runnable hiddenTipTxtViewAnimRunable = new HiddenTipTxtViewAnimRunnable(this);

	/**
	 * The text and tag come from the shared counts. For example, with a warehouse count of 20 and
	 * a shelves count of 8, the other tab shows 12 items not on shelves. Negative results are
	 * clamped to 0.
	 */
	final void showTipTxtViewAnim() {
		int count = 0;
		if(isShelves){
			if(VKConstants.SHELVES_GOODS_COUNT < 0){
				VKConstants.SHELVES_GOODS_COUNT = 0;
			}
			count = VKConstants.SHELVES_GOODS_COUNT;
			tipsTxtView.setText("共" + count + "件商品销售中");
			tipsTxtView.setTag("" + count);
		}else{
			count = VKConstants.WARE_HOSE_GOODS_COUNT - VKConstants.SHELVES_GOODS_COUNT;
			if(count < 0){
				count = 0;
			}
			tipsTxtView.setText("共" + count + "件商品未上架");
			tipsTxtView.setTag("" + count);
		}
		// A count of "0" shows no tip, and a tip already fully visible is not faded in again.
		if ("0".equals(tipsTxtView.getTag())) {
			return;
		}
		if (tipsTxtView.getVisibility() == View.VISIBLE
				&& tipsTxtView.getAlpha() == 1) {
			return;
		}

		// fade the tip in
		com.nineoldandroids.animation.ObjectAnimator animator = com.nineoldandroids.animation.ObjectAnimator
				.ofFloat(tipsTxtView, "alpha", new float[]{0.0F, 1.0F});
		animator.setDuration(400L);
		animator.addListener(new ShowTipAnimListener(this));
		animator.start();
	}

	/**
	 * Mirrors showTipTxtViewAnim: a "0" tag or a tip that is already invisible with alpha 0 skips
	 * the fade out.
	 */
	final void hiddenTipTxtViewAnim() {
		if ("0".equals(tipsTxtView.getTag())) {
			return;
		}
		if (tipsTxtView.getVisibility() == View.INVISIBLE
				&& tipsTxtView.getAlpha() == 0) {
			return;
		}

		// fade the tip out
		com.nineoldandroids.animation.ObjectAnimator animator = com.nineoldandroids.animation.ObjectAnimator
				.ofFloat(tipsTxtView, "alpha", new float[]{1.0F, 0.0F});
		animator.setDuration(400L);
		animator.addListener(new HideTipAnimListener(this));
		animator.start();
	}

	/**
	 * With no items, the placeholder height is the list height minus the bottom of the menu in the
	 * header; for example 1000 - 300 gives 700 pixels, so the placeholder fills the visible rest.
	 */
	private void switchEmptyView() {
		ShopManagerGoodsAdapter goodsAdapter = (ShopManagerGoodsAdapter) pullToRefreshListView.getRefreshableView().getBaseAdapter();
		if (goodsAdapter.getCount() == 0) {
			topEmptyViewRelay.getLayoutParams().height = pullToRefreshListView.getHeight() - (topMenuLinLay.getBottom());
			topEmptyViewRelay.setVisibility(View.VISIBLE); 
		} else {
			topEmptyViewRelay.setVisibility(View.GONE);
		}
	}

	/**
	 * Fills the placeholder inside the header with an image, a message and an add-goods button.
	 */
	private void initEmptyView() {
		
		TextView textView = (TextView) topEmptyViewRelay.findViewById(R.id.txtView);
		textView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.img_collection_goods), null, null);
		textView.setText("您还没有此类商品哦!");
		Button addGoodsBtn = (Button) topEmptyViewRelay.findViewById(R.id.btn_add_goods);
		addGoodsBtn.setText("添加商品");
		addGoodsBtn.setOnClickListener(new AddGoodsClickListener(this));
		
	}
	


	// Pins the floating menu below the title bar once the header menu scrolls out of view
	final void layoutTopMenuView(){
		// topView.getTop() turns negative as the header scrolls up, so the sum is the menu's top
		// inside the list. For example, -150 + 100 = -50 means the menu is hidden and the floating
		// copy shows.
		int topMenuLinLayRelayTop = topView.getTop() + topMenuLinLay.getTop();
		if(topMenuLinLayRelayTop < 0){
			menuLinLay.setVisibility(View.VISIBLE);
			topMenuLinLay.setVisibility(View.INVISIBLE);
		}else{
			menuLinLay.setVisibility(View.INVISIBLE);
			topMenuLinLay.setVisibility(View.VISIBLE);
		}
		// The floating menu sits at the header menu's position but never above the title bar. For
		// example, y = 0 and a title height of 120 place it at 120.
		int y = Math.max(topMenuLinLayRelayTop, 0);
		int h = y + topReLay.getMeasuredHeight();
		menuLinLay.layout(0, h, menuLinLay.getMeasuredWidth(), h + menuLinLay.getMeasuredHeight());
	}
	/**
	 * Sends two independent requests; their results update the global counts separately in
	 * refreshUI.
	 */
	final void requestCount() {
		requestShelvesCount();
		requestGoodsSumCount();
	}

	private void requestShelvesCount() {
		GoodsRestUsage.shopGoodsShelvesCount(SHELVES_COUNT_TASK_ID, getIdentification(), this);
	}
	private void requestGoodsSumCount() {
		GoodsRestUsage.shopGoodsCount(GOODS_COUNT_TASK_ID, getIdentification(), this);
	}

	final void requestCategory() {
		CategoryRestUsage.categoryLists(CATEGORY_LIST_TASK_ID, getIdentification(), this);
	}

	


	
	/**
	 * Sends the current filter fields with the page number; the order direction is always "DESC"
	 * and the shelf filter is "1" or "0" from isShelves.
	 */
	final void requestProduct() {
		GoodsRestUsage.weiCategoryGoodsNoCategoryId(this,
				QUERY_WEICUSTOMER_PRODUCT_TASK_ID, getIdentification(),
				pageNum, is_recommend, is_top, orderField, categorys, "DESC", 
				isShelves ? "1" : "0", wp_commission_ratio, product_type, source);
	}

	
	/**
	 * The progress dialog shown here is dismissed in refreshUI when the delete response arrives.
	 */
	public void requestDelProduct(String wk_itemids) {
		showProgressDialog();
		GoodsRestUsage.delete(DELETE_PRODUCT_TASK_ID,
				getIdentification(), this, wk_itemids);
	}

	private void delProduct(int position) {
		ShopManagerGoodsAdapter shopManagerGoodsAdapter = (ShopManagerGoodsAdapter) pullToRefreshListView.getRefreshableView().getBaseAdapter();
		MarketProduct marketProduct = shopManagerGoodsAdapter.getItem(position);
		if (marketProduct != null) {
			delMarketProduct = marketProduct;
			requestDelProduct(marketProduct.getWk_itemid());
		}
	}

	/**
	 * Swipe menu index 0 deletes the row at this position; every other index is ignored.
	 */
	@Override
	public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
		switch (index) {
			case 0:
				delProduct(position);
				break;
			default:
				break;
		}
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
		// List positions include header rows. For example, with one header, position 1 maps to
		// adapter item 0.
		int index = position - pullToRefreshListView.getRefreshableView().getHeaderViewsCount();
		MarketProduct marketProduct = ((ShopManagerGoodsAdapter)pullToRefreshListView.getRefreshableView().getBaseAdapter()).getItem(index);
		if(marketProduct != null){
			ProductOperateActivity.startActivity(this, marketProduct);
		}
	}
	   
	@Click
	public void preViewClick(){
		// Only the title, location and logo of the current shop are copied into the Shop sent to
		// the preview screen.
		Shop shop = new Shop();
		shop.setTitle(VkerApplication.getInstance().getShop().getTitle());
		shop.setLocation(VkerApplication.getInstance().getShop().getLocation());
		shop.setLogo(VkerApplication.getInstance().getShop().getLogo());
		Intent intent = new Intent(this, PreviewActivity.class);
		intent.putExtra("title", shop.getTitle());
		intent.putExtra("url", shop.getLocation());
		intent.putExtra("shop", shop);
		startActivity(intent);
	}
	
	@Click
	public void searchClick(){
			SearchActivity.startActivityGoodSelf(this);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.addLin:
				IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(),"addgoods","tap");
				AddSelfRunActivity.startAddActivity(this);
				break;
			case R.id.bulkLin:
				IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(),"bulk","tap");
				GoodsBatchManageActivity.startActivity(this);
				break;
			case R.id.previewLin:
				// The stored "move_house_id" flag decides which of the two move screens opens.
				if(UserSimpleDB.getUserBooleanFalse(this, "move_house_id")){
					StartGoodsNeedMoveActivity.startActivity(this);
				}else{
					MoveHouseActivity.startActivity(this);
				}
				break;
			case R.id.cagetoryLin:
				IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(),"category","tap");
				CategoriesActivity.startActivity(this, "商品分类", false);
				break;
			case R.id.searchLin:
				CategoriesActivity.startActivity(this, "自定义排序", true);
				break;
			default:
				break;
		}
	}
	
	private String wp_commission_ratio = null;
	private String is_recommend = null;
	private String is_top = null;
	private String product_type = null;
	private String source = null;
	private String categorys = null;
	
	/**
	 * Whichever sort menu was dismissed, the other clones its state, and its filter values replace
	 * the stored ones used by requestProduct. A refresh from the top starts only when orderField
	 * is non-empty.
	 */
	@Override
	public void onMenuDismiss(GoodsSortMenuLayout goodsSortMenuLayout, boolean isShelves,
							  String orderField, String wp_commission_ratio, String is_recommend,
							  String is_top, String product_type, String source, String categorys) {
		if(goodsSortMenuLayout == this.goodsSortMenuLayout){
			this.goodsSortMenuLayoutTemp.cloneStatus(goodsSortMenuLayout);
		}else{
			this.goodsSortMenuLayout.cloneStatus(goodsSortMenuLayout);
		}
		this.isShelves = isShelves;
		this.orderField = orderField;
		this.wp_commission_ratio = wp_commission_ratio;
		this.is_recommend = is_recommend;
		this.is_top = is_top;
		this.product_type = product_type;
		this.source = source;
		this.categorys = categorys;
		if(!Util.isEmpty(orderField)){
			pullToRefreshListView.setTopRefreshing();
		}
	}
	
	
	
	
}
