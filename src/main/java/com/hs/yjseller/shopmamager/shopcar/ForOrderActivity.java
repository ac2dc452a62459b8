/*
 * Shows a promotion page whose id comes from the launching segue, loads it from the server and
 * flattens it into one mixed list of menu, banner, sort-tab and product rows for a recycler view.
 * Each request carries a request id, and refreshUI routes the reply by that id: page replies
 * rebuild the lists, cart replies patch one product row and the bottom tips, and SKU replies open
 * the SKU dialog. A floating copy of the sort tab is shown once the list scrolls past the
 * adapter's own tab. The two copies are kept in step through synViewStatus, and the anchor array
 * maps each category to its list row. Taps on rows reach this activity through the adapter's
 * listener callbacks, and the chosen row is held in currentPos until its cart reply arrives.
 */
package com.hs.yjseller.shopmamager.shopcar;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.internal.LinkedTreeMap;
import com.hs.yjseller.PromotionDialogActivity;
import com.hs.yjseller.R;
import com.hs.yjseller.adapters.ForOrderAdapter;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Model.ShopCart.ShopCar;
import com.hs.yjseller.entities.Model.ShopCart.ShopCarAddOrEdit;
import com.hs.yjseller.entities.PromotionClassifyInfo;
import com.hs.yjseller.entities.PromotionDetail;
import com.hs.yjseller.entities.PromotionGetCartInfoResp;
import com.hs.yjseller.entities.PromotionGetPageInfoResp;
import com.hs.yjseller.entities.PromotionGoodsInfo;
import com.hs.yjseller.entities.PromotionInfo;
import com.hs.yjseller.entities.PromotionPageInfo;
import com.hs.yjseller.entities.PromotionProduct;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.CartRestUsage;
import com.hs.yjseller.httpclient.PromotionPageRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.module.fightgroup.view.GDetailSkuSelectDialogOld;
import com.hs.yjseller.task.TaskManager;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.MoreDropDownView;
import com.hs.yjseller.view.UIComponent.ExRecyclerView.ExRecyclerView;
import com.hs.yjseller.view.UIComponent.ForOrderSortTabView;
import com.wellatra.library.groups.uikit.model.motion.action.Action;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Screen for one or more promotions; receives adapter callbacks for cart buttons, promotion menu
 * tabs and category sort tabs.
 */
public class ForOrderActivity extends BaseActivity implements
		ForOrderAdapter.AddorRemoveCartListener,
		ForOrderAdapter.MenuViewTabChangListener,
		ForOrderAdapter.SortViewTabChangeListener {
	// 购物车操作类型
	private static final int REMOVE_CART = 0;
	private static final int ADD_CART = 1;

	/**
	 * Request ids; refreshUI switches on them to tell which reply arrived.
	 */
	private final int REQ_ID_GET_PAGEINFO = 1000;
	private final int REQ_ID_EDIT_SHOPCAR = 1001;
	private final int REQ_ID_GET_GOODS_SKUINFO = 1002;
	ExRecyclerView fororder_recyclerView;// recyclerview

	ForOrderSortTabView pinnedView;// 排序view

	ForOrderAdapter fororderAdapter;// 适配器

	/**
	 * Index into promotionIds of the promotion currently shown; also used to pick the promotion id
	 * for cart edits.
	 */
	private int currentMenuViewIndex;// 当前menuview
	private String currentMenuViewTitle;

	/**
	 * Promotion id read from the segue link info; if it ends up empty the activity closes without
	 * loading.
	 */
	private String seguePromotionId;// segue方式传的促销单id

	private ArrayList<PromotionInfo> promotionList = new ArrayList<PromotionInfo>();// 活动信息
	private ArrayList<PromotionProduct> promotionProductList = new ArrayList<PromotionProduct>();// 活动商品数据
	/**
	 * Rows handed to the adapter: promotionList entries first, then promotionProductList entries,
	 * rebuilt on every page reply.
	 */
	ArrayList<Object> infoList = new ArrayList<Object>();// 刷新的数据

	/**
	 * Ids of all promotions in the last page reply, in menu order; holds a single id when only one
	 * promotion came back.
	 */
	private List<String> promotionIds = new ArrayList<String>();// 促销页集合

	/**
	 * Set by addCart and cleared by removeCart; decides whether a successful cart reply shows the
	 * added-to-cart toast.
	 */
	private boolean isAddShopCart;// 点击加入购物车按钮
	boolean isClickSortTabView;// 点击排序切换
	private boolean isOutOfDate;// 会否过期
	private PromotionDetail bottomStatusInfo;// 底部相关信息
	/**
	 * True only when the current promotion has two or more categories, so a sort tab row and the
	 * floating copy exist.
	 */
	private boolean hasPinnedView = false;// 是否有排序view

	private GDetailSkuSelectDialogOld normalSkuSelectDialog;// 普通活动sku选择弹窗

	/**
	 * List row of the last add or remove tap; cart replies are applied to this row.
	 */
	int currentPos;// 当前点击的item
	/**
	 * Product at currentPos when the cart request was sent, kept so the reply can check the row
	 * still holds it.
	 */
	private PromotionProduct cartProduct;// 购物车请求对应的商品

	private RelativeLayout bottom_status_layout;// 底部标签
	private TextView current_info_tv, next_info_tv;// 当前活动，下一个活动
	private ImageView more_icon;// 说明图标
	private TextView into_cart;// 购物车

	private RelativeLayout empty_layout;// 空状态
	private ImageView empty_icon;
	private TextView empty_text;
	private TextView empty_button;

	private TextView titleTxtView;// 标题

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.for_order_layout);
		// The page can only load with both link info and an aid; otherwise the screen closes at
		// once.
		if (segue != null && segue.getLinkInfo() != null
				&& segue.getAid() != null) {
			HashMap<String, Object> promMap = segue.getLinkInfo();
			if (promMap != null) {
				LinkedTreeMap<String, Object> promotionMap = (LinkedTreeMap<String, Object>) promMap
						.get("promotion");
				if (promotionMap != null) {
					Object promotionIdTemp = promotionMap.get("promotionId");
					if (promotionIdTemp != null) {
						String promotinId = promotionIdTemp.toString();
						if (promotinId != null) {
							// A numeric id in a parsed map can come as text such as "1200.0": the
							// first replace removes the zeros at the end ("1200."), the second
							// removes the dot ("1200"). The dot check keeps whole ids like "1200"
							// from losing their zeros.
							if (promotinId.indexOf(".") > 0) {
								promotinId = promotinId.replaceAll("0+?$", "");// 去掉多余的0
								promotinId = promotinId.replaceAll("[.]$", "");// 如最后一位是.则去掉
							}
							seguePromotionId = promotinId;
						}
					}
				}
			}
			if (Util.isEmpty(seguePromotionId)) {
				backNoAnim();
			} else {
				initView();
				requestInfo();
				IStatistics.getInstance(this).pageStatistic(
						"discount", "pv", "view");
			}
		} else {
			backNoAnim();
		}
	}

	/**
	 * 初始化
	 */
	private void initView() {
		// Views must be bound before the init helpers below, which configure them.
		fororder_recyclerView = (ExRecyclerView) findViewById(R.id.fororder_recyclerView);
		pinnedView = (ForOrderSortTabView) findViewById(R.id.for_order_sortTabView);
		bottom_status_layout = (RelativeLayout) findViewById(R.id.bottom_status_layout);
		current_info_tv = (TextView) findViewById(R.id.current_info_tv);
		next_info_tv = (TextView) findViewById(R.id.next_info_tv);
		more_icon = (ImageView) findViewById(R.id.more_icon);
		into_cart = (TextView) findViewById(R.id.into_cart);
		empty_layout = (RelativeLayout) findViewById(R.id.empty_layout);
		empty_icon = (ImageView) findViewById(R.id.empty_icon);
		empty_text = (TextView) findViewById(R.id.empty_text);
		empty_button = (TextView) findViewById(R.id.empty_button);
		initTitlebar();
		initPinnedView();
		initRecyclerView();
		initSkuView();
		initEmptyView();
	}

	/**
	 * 初始化title
	 */
	private void initTitlebar() {
		titleTxtView = (TextView) findViewById(R.id.titlebar_title);
		titleTxtView.setText("优惠活动");
		titleTxtView.setVisibility(View.VISIBLE);
		findViewById(R.id.titlebar_back).setOnClickListener(this);
		MoreDropDownView drop = (MoreDropDownView) findViewById(R.id.titlebar_more);
		drop.setVisibility(View.GONE);
	}

	/**
	 * 初始化recyclerview
	 */
	private void initRecyclerView() {
		fororderAdapter = new ForOrderAdapter(this);
		fororderAdapter.setSortTabChangeListener(this);
		fororderAdapter.setMenuViewTabChangeListener(this);
		fororderAdapter.setAddorRemoveCartListener(this);
		// Pinning inside the list is turned off because this activity shows its own floating sort
		// tab instead.
		fororder_recyclerView.initialize(2).pinnedEnable(false);
		fororder_recyclerView.setAdapter(fororderAdapter);
		fororder_recyclerView
				.setOnExScrollListener(new ForOrderRecyclerScrollListener(this));
	}

	private boolean ispinnedViewShow;

	/**
	 * Called with the first visible list position; shows the floating sort tab once the adapter's
	 * tab row has scrolled to or past the top and hides it when scrolling back. The shown flag
	 * makes each change happen once, and INVISIBLE keeps the tab's space in the layout.
	 */
	public void FirstVisibiltyItem(int i) {
		if (i >= fororderAdapter.getPinnedPosition() && !ispinnedViewShow
				&& hasPinnedView) {
			pinnedView.setVisibility(View.VISIBLE);
			ispinnedViewShow = true;
		} else if (i < fororderAdapter.getPinnedPosition() && ispinnedViewShow
				&& hasPinnedView) {
			pinnedView.setVisibility(View.INVISIBLE);
			ispinnedViewShow = false;
		}
	}

	// 第一个可见的界面已经停止静止时,刷新menu
	public void checkFirstStateIdleVisibiltyItem(int position) {
		// With one category or none there is no tab to move. Otherwise this finds the category
		// segment holding the position: segment i runs from anchor[i] plus the pinned offset up
		// to, but not including, anchor[i + 1] plus the offset. The first segment also takes any
		// position above it, and the last takes everything after its start.
		if (anchor != null && anchor.length > 1) {
			for (int i = 0; i < anchor.length; i++) {
				if (i == 0
						&& position < (anchor[i + 1] + getPinnedViewPos())) {
					moveSortMenuView(position, i);
					return;
				}
				if (i < anchor.length - 1
						&& position >= (anchor[i] + getPinnedViewPos())
						&& position < (anchor[i + 1] + getPinnedViewPos())) {
					moveSortMenuView(position, i);
					return;
				}
				if (i == anchor.length - 1
						&& position >= anchor[i] + getPinnedViewPos()) {
					moveSortMenuView(position, i);
					return;
				}
			}
		}
	}

	/**
	 * 改变recyclerview中menuview的当前选中项
	 * 
	 * @param position
	 *            刷新时第一个可见的界面
	 * @param i
	 *            i的下标
	 */
	private void moveSortMenuView(int position, int i) {
		// Passes position + 2, which isNeedMoveToNext subtracts back out.
		if (isNeedMoveToNext(position + 2, i)) {
			refreshMenuView(i + 1);
		} else {
			refreshMenuView(i);
		}
	}

	/**
	 * 判断是否需要选中下一个menu
	 * 
	 * @param i
	 *            position第一个可见的界面
	 * @param i2
	 *            i的下标
	 * @return
	 */
	private boolean isNeedMoveToNext(int i, int i2) {
		// adapterOffset works out to anchor[i2 + 1] + pinned offset - first visible position, the
		// child index of the next category's header. Example: anchor 6, offset 2, first visible 7
		// gives child 1. The next tab is picked only when that header is among the first three
		// visible children and its top has reached the floating tab's bottom edge.
		if (i2 + 1 < anchor.length) {
			int adapterOffset = anchor[i2 + 1] + getPinnedViewPos() - i + 2;
			if (i < infoList.size() && adapterOffset <= 2) {
				if(fororder_recyclerView.getLayoutManager().getChildAt(adapterOffset) != null)
				{
					int top = fororder_recyclerView.getLayoutManager()
							.getChildAt(adapterOffset).getTop();
					if (pinnedView != null && hasPinnedView && ispinnedViewShow
							&& top <= pinnedView.getHeight()) {
						return true;
					}
				}
			}
		}
		return false;
	}

	int mIndex;// 需要定位的item
	int offsetY;// 需要定位的偏移
	boolean moveDown;
	boolean moveUp;

	/**
	 * 将列表滚动到指定的item
	 * @param n
	 * @param distance
	 */
	public void smoothMoveToPosition(int n, int distance) {
		// Three cases: a target at or above the first visible row is scrolled to directly; a
		// visible target is scrolled by its top minus distance so it lands just below the floating
		// tab; a target below the screen is scrolled toward. The direction flags and target are
		// left in fields.
		mIndex = n;
		offsetY = distance;
		int firstItem = fororder_recyclerView.getFirstVisiblePosition();
		int lastItem = fororder_recyclerView.getLastVisiblePosition();
		if (n <= firstItem) {
			moveUp = true;
			fororder_recyclerView.smoothScrollToPosition(n);
		} else if (n <= lastItem) {
			moveDown = true;
			int top = fororder_recyclerView.getChildAt(n - firstItem).getTop();
			fororder_recyclerView.smoothScrollBy(0, top - distance);
		} else {
			moveDown = true;
			fororder_recyclerView.smoothScrollToPosition(n);
		}
	}

	/**
	 * 刷新相关的menuview
	 * @param menuIndex
	 */
	private void refreshMenuView(int menuIndex) {
		// Moves the floating tab to the category, then copies its state into the adapter's in-list
		// tab so both show the same selection.
		pinnedView.scrollToPosition(menuIndex, false);
		synViewStatus(pinnedView, fororderAdapter.getCurrForOrderSortTabView());
	}

	/**
	 * 初始化自定义排序menuview
	 */
	private void initPinnedView() {
		// Sets up only the floating tab; the in-list tab reports through the adapter's sort
		// listener instead.
		pinnedView.setPullToMoreLineCount(5);
		pinnedView.setOnItemClickListener(new ForOrderSortTabClickListener(
				this));
		pinnedView
				.setOnMenuViewScrollLister(new ForOrderSortTabScrollListener(
						this));
	}

	/**
	 * 将targetView的选中项和滚动位置同步为sourceView的状态
	 * 
	 * @param sourceView
	 * @param targetView
	 */
	final void synViewStatus(ForOrderSortTabView sourceView,
			ForOrderSortTabView targetView) {
		if (null != sourceView && null != targetView) {
			targetView.scrollToPosition(sourceView.getCurrMenuIndex(), false);
			targetView.setMenuViewScrollOffsetX(sourceView.getMenuViewScrollX());
		}
	}
	/**
	 * 初始化规格选择
	 */
	private void initSkuView() {
		normalSkuSelectDialog = new GDetailSkuSelectDialogOld(this);
		// Cart edits chosen in the SKU dialog come back through this listener.
		normalSkuSelectDialog
				.setOnPromtionEditCartListener(new ForOrderPromotionCartListener(
						this));
	}

	/**
	 * 初始化底部状态
	 * @param bottomStatusInfo2
	 */
	private void initBottomStatusView(PromotionDetail bottomStatusInfo2) {
		// Does nothing when the promotion has no detail, leaving the bottom bar as it was. The
		// help icon gets the segue action as its tag only when an icon URL exists; onClick reads
		// that tag.
		if (bottomStatusInfo2 != null) {
			bottom_status_layout.setVisibility(View.VISIBLE);
			if (!Util.isEmpty(bottomStatusInfo2.getCurrentPromotionInfo())) {
				String currentInfo = bottomStatusInfo2.getCurrentPromotionInfo();
				current_info_tv.setText(Html.fromHtml(currentInfo));
			}
			if (!Util.isEmpty(bottomStatusInfo2.getNextPromotionInfo())) {
				String nextInfo = bottomStatusInfo2.getNextPromotionInfo();
				next_info_tv.setText(Html.fromHtml(nextInfo));
			}
			if (!Util.isEmpty(bottomStatusInfo2.getQuestionSymbolUrl())) {
				ImageLoaderUtil.displayImage(this, bottomStatusInfo2.getQuestionSymbolUrl(),
						more_icon);
				more_icon
						.setTag(bottomStatusInfo2.getAppSegue().getAction());
				more_icon.setOnClickListener(this);
			}
			into_cart.setOnClickListener(this);
		}
	}

	/**
	 * 初始化空状态
	 */
	private void initEmptyView() {
		// The empty text set here is replaced by refreshEmptyView according to whether the
		// promotion has expired.
		empty_icon.setImageResource(R.drawable.gdetail_no_data_icon);
		empty_text.setText("啊哦，活动结束了,再逛逛吧~");
		empty_button.setVisibility(View.GONE);
	}

	/**
	 * menuview选中后，滚动相应的位置
	 * @param menuIndex
	 */
	final void smoothScrollToPostion(int menuIndex) {
		// The last category's header cannot be scrolled up to the top when two or fewer rows
		// follow it, so the list scrolls to its final row instead. Example: 20 rows, last anchor
		// 14, offset 3 gives 20 - 1 - 17 = 2, so it scrolls to row 19.
		if (menuIndex == anchor.length - 1
				&& (infoList.size() - 1 - (anchor[menuIndex] + getPinnedViewPos())) <= 2) {
			fororder_recyclerView.smoothScrollToPosition(infoList.size() - 1);
		} else {
			int anchorPos = anchor[menuIndex];//menuview 在第几行
			// The floating tab's height is the landing offset, so the header is not hidden under
			// it.
			smoothMoveToPosition(anchorPos + getPinnedViewPos(), hasPinnedView ? pinnedView.getHeight() : 0);
		}
	}

	
	private int getPinnedViewPos() {
		// Row of the in-list sort tab in recycler positions; one more when the recycler has a
		// header view, since anchors are counted without it.
		int pinnedPos = fororderAdapter.getPinnedPosition();
		return fororder_recyclerView.hasHeaderView() ? pinnedPos + 1 : pinnedPos;
	}
	
	/**
	 * 启动加载促销页数据
	 */
	private void requestInfo() {
		// The progress dialog is dismissed in refreshUI whatever the reply.
		showProgressDialog();
		PromotionPageInfo info = new PromotionPageInfo();
		info.setAid(segue.getAid());
		info.setPromotionId(seguePromotionId);
		info.setWid(GlobalHolder.getHolder().getUser().wid);
		PromotionPageRestUsage
				.getPageInfo(REQ_ID_GET_PAGEINFO, getIdentification(), this,
						info);
	}

	/**
	 * 请求promotionid对应的促销页
	 * @param promotionIdIndex
	 */
	private void getpackageInfoByPos(int promotionIdIndex) {
		// Loads another promotion from the menu; if the stored id is empty the request goes
		// without a promotion id.
		showProgressDialog();
		PromotionPageInfo info = new PromotionPageInfo();
		info.setAid(segue.getAid());
		if (promotionIds != null && !Util.isEmpty(promotionIds.get(promotionIdIndex)))
			info.setPromotionId(promotionIds.get(promotionIdIndex));
		info.setWid(GlobalHolder.getHolder().getUser().wid);
		PromotionPageRestUsage.getPageInfo(REQ_ID_GET_PAGEINFO,
				getIdentification(), this, info);
	}

	/**
	 * 获取活动商品sku的相关信息
	 * @param goodsId
	 * @param group_id
	 * @param activity_id
	 */
	private void requestSkuInfo(String goodsId, String group_id, String activity_id) {
		// The reply arrives as REQ_ID_GET_GOODS_SKUINFO and opens the SKU dialog.
		PromotionPageRestUsage.getPromotionGoodSkuInfo(this,
				REQ_ID_GET_GOODS_SKUINFO, getIdentification(), goodsId, activity_id, group_id);
	}

	/**
	 * 编辑购物车
	 * @param sc
	 * @param operation_type
	 */
	final void requsetCart(ShopCar sc, int operation_type) {
		// Snapshots the tapped product. The goods id and promotion id are filled in only when the
		// row is a product, and the promotion id comes from the currently selected menu index.
		cartProduct = infoList.size()>currentPos && infoList.get(currentPos) instanceof PromotionProduct ? (PromotionProduct)infoList.get(currentPos) : null;
		if(infoList.size()>currentPos && infoList.get(currentPos) instanceof PromotionProduct)
		{
			if(((PromotionProduct)infoList.get(currentPos)).getGoodsInfo() != null)
			{
				sc.setGoods_id(((PromotionProduct)infoList.get(currentPos)).getGoodsInfo().getWp_goods_id());
			}
			sc.setAid(segue.getAid());
			sc.setPromotion_id(promotionIds.get(currentMenuViewIndex));
		}
		ShopCarAddOrEdit call = new ShopCarAddOrEdit();
		call.addShopCar(sc);
		call.setFrom_where("1");
		call.setOperation_type(operation_type);
		call.setWid(GlobalHolder.getHolder().getUser().wid);
		CartRestUsage.PromotionCartEdit(this, REQ_ID_EDIT_SHOPCAR,
				getIdentification(), call);
	}

	@Override
	public void refreshUI(int taskId, MSG result) {
		// Refresh completion and dialog dismissal run for every reply, including failures.
		super.refreshUI(taskId, result);
		fororder_recyclerView.onRefreshComplete();
		dismissProgressDialog();
		switch (taskId) {
		case REQ_ID_GET_PAGEINFO://加载活动页信息
			if (result.getIsSuccess()) {
				// Both tab strips and the banner are cleared before new data arrives, so tabs from
				// the previous promotion do not linger.
				if(pinnedView != null)
				{
					pinnedView.cleanDatas();
				}
				if(fororderAdapter.getCurrForOrderSortTabView() != null)
				{
					fororderAdapter.getCurrForOrderSortTabView().cleanDatas();
				}
				if(fororderAdapter.getBannerViewHolder() != null)
				{
					fororderAdapter.getBannerViewHolder().cleanDatas();
				}
				PromotionGetPageInfoResp resp = (PromotionGetPageInfoResp) result
						.getObj();
				// refreshPromotionInfo sets bottomStatusInfo, so it must run before
				// initBottomStatusView.
				refreshPromotionInfo(resp.getPromotionInfos());
				fororderAdapter.setScene(resp.getScene());
				initBottomStatusView(bottomStatusInfo);
			}
			break;
		case REQ_ID_EDIT_SHOPCAR://编辑购物车
			if (result.getIsSuccess()) {
				refresgProductInfoAndBottomState((PromotionGetCartInfoResp) result.getObj());
				if (isAddShopCart) {
					ToastUtil
							.showCenterForBusiness(ForOrderActivity.this, "已加入到购物车");
				}
			}
			break;
		case REQ_ID_GET_GOODS_SKUINFO://加载商品sku信息
			if (result.getIsSuccess()) {
				initGoodsSkuSelect((MarketProduct) result.getObj());
			}
			break;
		}
		// For page requests the list and empty state are rebuilt even when the request failed,
		// using whatever lists are held at that time.
		if (taskId == REQ_ID_GET_PAGEINFO) {
			refreshRecyclerView();
			refreshEmptyView();
		}
	}

	/**
	 * 刷新商品，及底部信息
	 * @param obj
	 */
	private void refresgProductInfoAndBottomState(PromotionGetCartInfoResp obj) {
		// Updates the bottom tips from the cart reply; empty fields keep their previous text.
		PromotionDetail promotionTip = obj.getPromotionTip();
		if(promotionTip != null)
		{
			if (!Util.isEmpty(promotionTip.getCurrentPromotionInfo())) {
				current_info_tv.setText(Html.fromHtml(promotionTip.getCurrentPromotionInfo()));
			}
			if (!Util.isEmpty(promotionTip.getNextPromotionInfo())) {
				next_info_tv.setText(Html.fromHtml(promotionTip.getNextPromotionInfo()));
			}
			if (!Util.isEmpty(promotionTip.getQuestionSymbolUrl())) {
				ImageLoaderUtil.displayImage(this, promotionTip.getQuestionSymbolUrl(),
						more_icon);
			}
		}
		// The row is updated only while currentPos still holds the product this cart request was
		// sent for.
		if(cartProduct != null && cartProduct.getGoodsInfo() != null && infoList.size()>currentPos && infoList.get(currentPos) == cartProduct)
		{
			// Writes the reply's quantity, tag and stock into the product model;
			// notifyDataSetChanged then redraws the row.
			int number = obj.getNumber();
			((PromotionProduct)infoList.get(currentPos)).getGoodsInfo().setTotalGoods(number);//已选的sku数量
			if(obj.getSelfTag() != null)
			{
				((PromotionProduct)infoList.get(currentPos)).getGoodsInfo().setSelfTag(obj.getSelfTag());
			}
			if(!Util.isEmpty(obj.getStock()))
			{
				((PromotionProduct)infoList.get(currentPos)).getGoodsInfo().setStock(obj.getStock());
			}
		}
		fororderAdapter.notifyDataSetChanged();
	}

	/**
	 * 显示sku规格选择弹窗
	 * @param obj
	 */
	private void initGoodsSkuSelect(MarketProduct obj) {
		// The product's buy limit is passed to the dialog along with the segue.
		normalSkuSelectDialog.initSkuData(obj, obj
				.getBuy_limitInt(), true, segue);
		normalSkuSelectDialog.showDialog(4);
	}

	/**
	 * 刷新促销页数据
	 */
	private void refreshRecyclerView() {
		// Reuses the same list object, rebuilt in order: promotion rows, then product rows. When
		// both are empty the adapter is not updated.
		if (infoList != null) {
			infoList.clear();
		}
		if (promotionList != null && promotionList.size() > 0) {
			infoList.addAll(promotionList);
		}
		if (promotionProductList != null && promotionProductList.size() > 0) {
			infoList.addAll(promotionProductList);
		}
		if (infoList.size() > 0) {
			fororderAdapter.setInfoList(infoList);
			fororderAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 刷新空状态
	 */
	private void refreshEmptyView() {
		empty_layout.setVisibility(View.GONE);
		// The empty state shows only when there are no product rows. With more than one promotion
		// it gets a 35dp top margin, leaving room for the menu row above it.
		if (promotionProductList.size() == 0) {
			bottom_status_layout.setVisibility(View.GONE);
			if (isOutOfDate) {
				empty_text.setText("啊哦，活动结束了，再逛逛吧～");
			} else {
				empty_text.setText("暂无活动商品哦，再逛逛吧~");
			}
			if (promotionIds.size() > 1) {
				((RelativeLayout.LayoutParams) empty_layout.getLayoutParams())
						.setMargins(0, Util.dpToPx(getResources(), 35), 0, 0);
				empty_layout.setVisibility(View.VISIBLE);
			} else {
				((RelativeLayout.LayoutParams) empty_layout.getLayoutParams())
						.setMargins(0, 0, 0, 0);
				empty_layout.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 初始化相关的数据
	 * @param promotionInfos
	 */
	private void refreshPromotionInfo(List<PromotionInfo> promotionInfos) {
		// Every page reply starts from a clean state: lists, ids, selection, anchors and the
		// pinned flag are reset.
		promotionList.clear();
		promotionProductList.clear();
		promotionIds.clear();
		currentMenuViewIndex = 0;
		currentMenuViewTitle = null;
		anchor = null;
		hasPinnedView = false;
		if (promotionInfos != null && promotionInfos.size() > 0) {
			// A single promotion gets no menu row; its title becomes the screen title.
			if (promotionInfos.size() == 1 && promotionInfos.get(0) != null) {
				titleTxtView.setText(promotionInfos.get(0).getPromotionTitle());
				promotionIds.add(promotionInfos.get(0).getPromotionId());
				currentMenuViewTitle = promotionInfos.get(0).getPromotionTitle();
				isOutOfDate = promotionInfos.get(0).isOutOfDate();
			} else {
				PromotionInfo promotionMenuInfo = new PromotionInfo();
				ArrayList<PromotionInfo> promotionMenuInfoList = new ArrayList<PromotionInfo>();// menuview的标签
				// Builds one menu entry per promotion and records every id. If several are active,
				// the last active one becomes the current index.
				for (int i = 0; i < promotionInfos.size(); i++) {
					PromotionInfo itemInfo = new PromotionInfo();
					itemInfo.setPromotionTitle(promotionInfos.get(i)
							.getPromotionTitle());
					itemInfo.setPromotionId(promotionInfos.get(i).getPromotionId());
					promotionIds.add(promotionInfos.get(i).getPromotionId());
					promotionMenuInfoList.add(itemInfo);
					if (promotionInfos.get(i).isActive()) {
						currentMenuViewIndex = i;
						currentMenuViewTitle = promotionInfos.get(i).getPromotionTitle();
						isOutOfDate = promotionInfos.get(i).isOutOfDate();
					}
				}
				// 只有在多活动的情况下才加载menuview
				promotionMenuInfo.setType(6);
				promotionMenuInfo.setPromotionInfos(promotionMenuInfoList);
				promotionMenuInfo.setCurrentActivity(currentMenuViewIndex);
				promotionList.add(promotionMenuInfo);
			}
			// The current promotion supplies the banner (only when it has banner URLs), the bottom
			// tips and the categories.
			PromotionInfo pi = promotionInfos.get(currentMenuViewIndex);
			if(pi !=null && pi.getBannerImgUrl()!=null && pi.getBannerImgUrl().size()>0){
				pi.setType(13);
				promotionList.add(pi);
			}
			bottomStatusInfo = pi.getPromotionDetail();
			if (pi != null && pi.getClassifyInfos() != null
					&& pi.getClassifyInfos().size() > 0) {
				refreshClassifyInfo(pi.getClassifyInfos());
				PromotionInfo classifiInfo = new PromotionInfo();
				ArrayList<PromotionInfo> classifiInfoList = new ArrayList<PromotionInfo>();
				for(int j =0;j<pi.getClassifyInfos().size();j++)
				{
					PromotionInfo pis = new PromotionInfo();
					pis.setPromotionTitle(pi.getClassifyInfos().get(j).getClassifyName());
					pis.setPromotionId(pi.getClassifyInfos().get(j).getClassifyId());
					classifiInfoList.add(pis);
				}
				classifiInfo.setType(17);//设置为排页面
				classifiInfo.setPromotionInfos(classifiInfoList);//传入页面数据
				// With a single category no sort tab is added, though refreshClassifyInfo has
				// still built its product rows and anchor.
				if(classifiInfo.getPromotionInfos().size() == 1)
				{
					hasPinnedView = false;
				}else
				{
					hasPinnedView = true;
					pinnedView.setData(classifiInfo);
					promotionList.add(classifiInfo);
				}
			}
		}
	}
	/**
	 * For each category, the product-list size before its header row is added, plus one; adding
	 * the pinned offset gives its list position.
	 */
	private int anchor[];// 标签相对位置
	/**
	 * 刷新促销页选品信息
	 * @param classifyInfoList
	 */
	private void refreshClassifyInfo(List<PromotionClassifyInfo> classifyInfoList) {
		if (classifyInfoList != null && classifyInfoList.size() > 0) {
			anchor = new int[classifyInfoList.size()];
			for (int i = 0; i < classifyInfoList.size(); i++) {
				// Example: a first category with 3 goods gives anchor 1, rows 0 to 3 and a blank
				// filler at 4, so the next anchor is 6.
				anchor[i] = promotionProductList.size() + 1;
				PromotionClassifyInfo bean = classifyInfoList.get(i);
				PromotionProduct pp = new PromotionProduct();
				pp.setClassifyName(bean.getClassifyName());
				pp.setClassifyId(bean.getClassifyId());
				pp.setType(201);
				promotionProductList.add(pp);
				if (bean.getGoodsInfos() != null
						&& bean.getGoodsInfos().size() > 0) {
					for (PromotionGoodsInfo pinfo : bean.getGoodsInfos()) {
						PromotionProduct pprd = new PromotionProduct();
						// Each goods item is tagged with its promotion and category titles, and
						// wrapped as a product row.
						pinfo.setActivityTitle(currentMenuViewTitle);
						pinfo.setClassifyTitle(bean.getClassifyName());
						pprd.setGoodsInfo(pinfo);
						pprd.setType(200);
						promotionProductList.add(pprd);
					}
					// An odd goods count gets one empty product row, so each category holds an
					// even number of goods rows.
					if (bean.getGoodsInfos().size() % 2 == 1){
						PromotionProduct pprd = new PromotionProduct();
						pprd.setType(200);
						promotionProductList.add(pprd);
					}
				}
			}
		}
	}

	@Override
	public void onSortViewTabChanged(int index) {
		// Called when the in-list tab is tapped: the floating copy is synced, then the list
		// scrolls to that category.
		isClickSortTabView = true;
		synViewStatus(fororderAdapter.getCurrForOrderSortTabView(), pinnedView);
		smoothScrollToPostion(index);
	}

	@Override
	public void onSortViewScrollXChanged(int menuScrollOffsetX) {
		synViewStatus(fororderAdapter.getCurrForOrderSortTabView(), pinnedView);
	}

	/**
	 * 展开更多活动分类菜单
	 */
	@Override
	public void onSortViewPullToMoreClick() {
		// Works only while the in-list tab is still below the top: the list is scrolled by that
		// child's top so the tab reaches the top, then the floating tab opens its popup.
		if(fororder_recyclerView.getFirstVisiblePosition() < getPinnedViewPos())
		{
			View childView = fororder_recyclerView.getLayoutManager().getChildAt(getPinnedViewPos() - fororder_recyclerView.getFirstVisiblePosition());
			fororder_recyclerView.scrollBy(0, childView.getTop());
			if(pinnedView!=null)
			{
				pinnedView.showPopupWindow();
			}
		}
	}
	/**
	 * 加入购物车
	 */
	@Override
	public void addCart(int pos) {
		// Adding goes through the SKU dialog first: this only requests SKU info. The cart edit
		// itself comes from the dialog's listener.
		isAddShopCart = true;
		if (infoList != null && infoList.size() > pos) {
			currentPos = pos;
			Object obj = infoList.get(pos);
			if (obj instanceof PromotionProduct) {
				PromotionGoodsInfo pinfo = ((PromotionProduct) obj).getGoodsInfo();
				if (pinfo != null) {
					requestSkuInfo(pinfo.getWp_goods_id(), pinfo.getTopic(), pinfo.getActivityId());
				}
			}
		}
	}
	/**
	 * 删除购物车数据
	 */
	@Override
	public void removeCart(int pos) {
		// Removal skips the dialog and sends a quantity of 1 with the remove code.
		isAddShopCart = false;
		if (infoList != null && infoList.size() > pos) {
			currentPos = pos;
			ShopCar sc = new ShopCar();
			sc.setGoods_num("1");
			sc.setAid(segue.getAid());
			requsetCart(sc, REMOVE_CART);
		}
	}

	/**
	 * 点击不同的menuview加载不同的促销页
	 */
	@Override
	public void onMenuViewTabChanged(int pos) {
		// The index is stored before the request, so later cart edits use this promotion's id even
		// before its page loads.
		currentMenuViewIndex = pos;
		getpackageInfoByPos(pos);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.titlebar_back:
			finish();
			break;
		case R.id.more_icon:
			// The tag is the segue action set in initBottomStatusView; the dialog title and
			// content come from its tips.
			Action action = (Action) v.getTag();
			PromotionDialogActivity.startActivity(this, action.getSegue()
					.getTips().getDialog().getTitle(), action.getSegue()
					.getTips().getDialog().getContent());
			break;
		case R.id.into_cart:
			IStatistics.getInstance(this).pageStatistic(
					"discount", "toCart", "tap");
			VkerApplication.getInstance().goToMainActivityShopCarFragment();
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		ImageLoaderUtil.resumeLoadImg();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The SKU dialog is unregistered from the task manager so it stops getting task results
		// after the screen is gone.
		if (normalSkuSelectDialog != null) {
			TaskManager.getInstance().unRegisterUIController(
					normalSkuSelectDialog);
		}
	}
}
