/*
 * Shows search results for one of several search kinds: marketplace goods, shops, seller orders by
 * buyer name or phone, the seller's own goods, and shelved goods to pick from. The search type and
 * its arguments decide which view, adapter, request and empty message are used. initUI reads the
 * arguments and calls initList, which wires either the pull-to-refresh swipe list or the staggered
 * goods grid and calls setTopRefreshing on the visible one. The pull listeners reset or keep
 * pageNum and call loadMore, which sends the request for the current type. Responses come back to
 * refreshUI by task id, which replaces or appends the adapter data, advances pageNum and toggles
 * the empty placeholder.
 */
package com.hs.yjseller.market;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.ProsperShopV3Adapter;
import com.hs.yjseller.adapters.SearchResultGoodsV3Adapter;
import com.hs.yjseller.adapters.ShopManagerGoodsAdapter;
import com.hs.yjseller.base.BaseFragment;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.httpclient.FoundRestUsage;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.httpclient.OrderRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.market.swipemenu.SwipeMenuCreatorImpl;
import com.hs.yjseller.ordermanager.base.adapter.SellerOrderAdapter;
import com.hs.yjseller.utils.FloatRoute;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.VKConstants;
import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenu;
import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenuListView.OnMenuItemClickListener;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshStaggeredGridView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshSwipeMenuListView;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.util.Iterator;

@EFragment
public class SearchResultFragment extends BaseFragment implements AdapterView.OnItemClickListener, OnMenuItemClickListener{
	/**
	 * Shops, orders, own goods and selectable goods use this list; marketplace goods use
	 * goodsGridView, and initList makes exactly one of the two visible for those types.
	 */
	@ViewById
	protected PullToRefreshSwipeMenuListView pullToRefreshListView;
	@ViewById
	protected PullToRefreshStaggeredGridView goodsGridView;

	/**
	 * The empty placeholder: initList sets its text, icon and button per search type, and
	 * switchEmptyView shows it when the visible adapter has no rows.
	 */
	@ViewById
	protected Button emptyBtn;
	@ViewById
	protected TextView emptyTxtView;
	@ViewById
	protected RelativeLayout emptyRelay;

	/**
	 * refreshUI uses these task ids to tell which request a response belongs to; both own-goods
	 * search types share SEARCH_GOODS_SELF_LISTS_TASK_ID.
	 */
	private final int SEARCH_PRODUCT_TASK_ID = 1001;
	private final int SEARCH_ORDER_TASK_ID = 1002;
	private final int SEARCH_SHOP_LISTS_TASK_ID = 1003;
	private final int SEARCH_GOODS_SELF_LISTS_TASK_ID = 1004;
	private final int DELETE_SELF_PRODUCT_TASK_ID=1005;

	/**
	 * Bundle keys written by the two factories and read back in initUI.
	 */
	private static final String LABEL_KEY = "label";
	private static final String ORDER_TYPE_KEY = "orderType";
	private static final String KEY_WORD_KEY = "keyWord";
	private static final String CATEGORY_ID_KEY = "categoryId";
	private static final String CAT_ID_KEY = "catId";
	private static final String SEARCH_TYPE_INT_KEY = "searchTypeInt";
	private static final String DEFAULT_SWITCH_TYPE_KEY = "defaultSwitchType";
	private static final String AID_KEY = "aId";
	private static final String CLASSIFY_ID_KEY = "classifyId";

	private String categoryId;
	private String catId;
	private String keyWord;
	private String label;
	private String classifyId;
	private String aId;
	/**
	 * Holds the product whose delete request is in flight; delProduct sets it, and a successful
	 * DELETE_SELF_PRODUCT_TASK_ID response removes exactly this object from the list.
	 */
	private MarketProduct delMarketProduct;

	private String orderType;
	/**
	 * Compared against VKConstants search types to pick the view, adapter, empty message, click
	 * handling and request.
	 */
	int searchTypeInt;

	/**
	 * These values double as column counts: initList passes a defaultSwitchType other than NONE or
	 * GRID straight to setColumnCount, and switchListGrid returns the new column count.
	 */
	public static final int SWITCH_TYPE_LIST_INT = 1;
	public static final int SWITCH_TYPE_GRID_INT = 2;
	public static final int SWITCH_TYPE_NONE_INT = -1;

	/**
	 * Only the list's pull listener sets this; true makes the next list response replace the data
	 * instead of appending to it.
	 */
	boolean isPullDownToRefresh = true;
	SearchResultGoodsV3Adapter searchResultGoodsV3Adapter;
	private int defaultSwitchType = SWITCH_TYPE_NONE_INT;
	private FloatRoute touchFloatRoute = new FloatRoute();
	@ViewById
	protected ImageView backTopImgView;
	/**
	 * isAniming keeps show and hide of the back-to-top button from overlapping;
	 * lastFirstVisibleItem stores the grid's previous first visible position so onScroll can tell
	 * the scroll direction.
	 */
	boolean isAniming;
	int lastFirstVisibleItem;

	/**
	 * All arguments go into the bundle; aId and classifyId are not set, so requestProduct later
	 * takes its non-shop branch.
	 */
	public static SearchResultFragment_ newInstance(String keyWord, String label, String orderType, String catId, String categoryId, int searchTypeInt, int defaultSwitchType) {
		SearchResultFragment_ searchResultFragment = new SearchResultFragment_();
		Bundle bundle = new Bundle();
		bundle.putString(LABEL_KEY, label);
		bundle.putString(ORDER_TYPE_KEY, orderType);
		bundle.putString(KEY_WORD_KEY, keyWord);
		bundle.putString(CATEGORY_ID_KEY, categoryId);
		bundle.putString(CAT_ID_KEY, catId);
		bundle.putInt(SEARCH_TYPE_INT_KEY, searchTypeInt);
		bundle.putInt(DEFAULT_SWITCH_TYPE_KEY, defaultSwitchType);
		searchResultFragment.setArguments(bundle);
		return searchResultFragment;
	}

	/**
	 * The search type is forced to goods, and catId and categoryId are left out; a non-empty aId
	 * sends requestProduct to the shop-scoped search.
	 */
	public static SearchResultFragment_ newInstanceInWpShopGoods(String aId, String keyWord, String label, String orderType,
														String classifyId, int defaultSwitchType) {
		SearchResultFragment_ searchResultFragment = new SearchResultFragment_();
		Bundle bundle = new Bundle();
		bundle.putString(AID_KEY, aId);
		bundle.putString(LABEL_KEY, label);
		bundle.putString(ORDER_TYPE_KEY, orderType);
		bundle.putString(KEY_WORD_KEY, keyWord);
		bundle.putString(CLASSIFY_ID_KEY, classifyId);
		bundle.putInt(SEARCH_TYPE_INT_KEY, VKConstants.GOODSSEARCHTYPE.getType());
		bundle.putInt(DEFAULT_SWITCH_TYPE_KEY, defaultSwitchType);
		searchResultFragment.setArguments(bundle);
		return searchResultFragment;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * With no arguments the fields keep their initial values, for example defaultSwitchType stays
	 * SWITCH_TYPE_NONE_INT; initList must run after the fields are read because it branches on
	 * them.
	 */
	@Override
	public void initUI() {
		if(getArguments() != null) {
			aId = getArguments().getString(AID_KEY);
			keyWord = getArguments().getString(KEY_WORD_KEY);
			label = getArguments().getString(LABEL_KEY);
			orderType = getArguments().getString(ORDER_TYPE_KEY);
			categoryId = getArguments().getString(CATEGORY_ID_KEY);
			catId = getArguments().getString(CAT_ID_KEY);
			classifyId = getArguments().getString(CLASSIFY_ID_KEY);
			searchTypeInt = getArguments().getInt(SEARCH_TYPE_INT_KEY);
			defaultSwitchType = getArguments().getInt(DEFAULT_SWITCH_TYPE_KEY);
		}
		initList();
	}

	@Override
	public void refreshUI(int taskId, MSG msg) {
		super.refreshUI(taskId, msg);
		switch (taskId) {
		case SEARCH_PRODUCT_TASK_ID:
			if(msg.getIsSuccess()) {
				ResponseObj obj = (ResponseObj) (msg.getObj());
				if(obj != null) {
					if(obj != null && obj.getGoods_lists() != null && searchResultGoodsV3Adapter != null) {
						//判断是否是第一次拉
						if(goodsGridView.isPullDownToRefresh()) {
							searchResultGoodsV3Adapter.getDataList().clear();
						}
						searchResultGoodsV3Adapter.getDataList().addAll(obj.getGoods_lists());
						searchResultGoodsV3Adapter.notifyDataSetChanged();
						// pageNum only advances when a list arrives. For example, a pull-down sets
						// it to 1, page 1 arrives and it becomes 2, so the next pull-up asks for
						// page 2; after a failure the same page is requested again.
						pageNum++;
					}
				}
			}
			goodsGridView.onRefreshComplete();
			switchEmptyView();
			break;
		case SEARCH_ORDER_TASK_ID:
			if(msg.getIsSuccess()) {
				ResponseObj obj = (ResponseObj) (msg.getObj());
				if(obj != null) {
					if(obj.getDatalist() != null) {
						// initList installs SellerOrderAdapter for the name and phone types, which
						// are the only ones that send this task.
						SellerOrderAdapter baseAdapter = (SellerOrderAdapter) pullToRefreshListView.getRefreshableView().getBaseAdapter();
						if(isPullDownToRefresh) {
							baseAdapter.getDataList().clear();
						}
						baseAdapter.getDataList().addAll(obj.getDatalist());
						baseAdapter.notifyDataSetChanged();
						pageNum++;
					}
				}
			}
			pullToRefreshListView.onRefreshComplete();
			switchEmptyView();
			break;

		case SEARCH_SHOP_LISTS_TASK_ID:
			if(msg.getIsSuccess()) {
				ResponseObj obj = (ResponseObj) (msg.getObj());
				if(obj != null) {
					if(obj != null && obj.getShop_lists() != null) {
						ProsperShopV3Adapter baseAdapter = (ProsperShopV3Adapter) pullToRefreshListView.getRefreshableView().getBaseAdapter();
						if(isPullDownToRefresh) {
							baseAdapter.getDataList().clear();
						}
						baseAdapter.getDataList().addAll(obj.getShop_lists());
						baseAdapter.notifyDataSetChanged();
						pageNum++;
					}
				}
			}
			pullToRefreshListView.onRefreshComplete();
			switchEmptyView();
			break;
		case SEARCH_GOODS_SELF_LISTS_TASK_ID:
			if(msg.getIsSuccess()) {
				ResponseObj obj = (ResponseObj) (msg.getObj());
				// Both own-goods types install ShopManagerGoodsAdapter, so this cast holds for
				// either of them.
				ShopManagerGoodsAdapter baseAdapter = (ShopManagerGoodsAdapter) pullToRefreshListView.getRefreshableView().getBaseAdapter();
				if(obj != null) {
					if(obj != null && obj.getData_lists() != null) {
						//判断是否是第一次拉
						if(isPullDownToRefresh) {
							baseAdapter.getDataList().clear();
						}
						baseAdapter.getDataList().addAll(obj.getData_lists());
						baseAdapter.notifyDataSetChanged();
						pageNum++;
					}
				}
			}
			pullToRefreshListView.onRefreshComplete();
			switchEmptyView();
			break;
		case DELETE_SELF_PRODUCT_TASK_ID:
			// Removal goes by object identity of the remembered product, so no list reload is
			// needed; the progress dialog from requestDelProduct is dismissed whether or not the
			// delete succeeds.
			if (msg.getIsSuccess()) {
				ShopManagerGoodsAdapter baseAdapter = (ShopManagerGoodsAdapter) pullToRefreshListView.getRefreshableView().getBaseAdapter();
				baseAdapter.getDataList().remove(delMarketProduct);
				baseAdapter.notifyDataSetChanged();
				ToastUtil.showCenter(getActivity(),"删除成功");
			}else {
				ToastUtil.showCenter(getActivity(),"删除失败,请重试");
			}
			dismissProgressDialog();
			break;
		}
	}


	private void initList() {
		emptyRelay.setVisibility(View.GONE);
		// The swipe delete menu is turned on only for own goods; item clicks are listened to for
		// own goods and selectable goods.
		if (searchTypeInt == VKConstants.GOODS_SELF_SEARCHTYPE.getType()) {
			pullToRefreshListView.getRefreshableView().setEnableSwipeMenu(true);
			pullToRefreshListView.getRefreshableView().setMenuCreator(new SwipeMenuCreatorImpl(getActivity()));
			pullToRefreshListView.getRefreshableView().setOnMenuItemClickListener(this);
			pullToRefreshListView.getRefreshableView().setOnItemClickListener(this);
		} else if (searchTypeInt == VKConstants.SELECT_GOODS_SEARCHTYPE.getType()) {
			pullToRefreshListView.getRefreshableView().setEnableSwipeMenu(false);
			pullToRefreshListView.getRefreshableView().setOnItemClickListener(this);
		} else {
			pullToRefreshListView.getRefreshableView().setEnableSwipeMenu(false);
		}
		// BOTH allows a pull-down refresh from page 1 and a pull-up load of the next page.
		pullToRefreshListView.setMode(Mode.BOTH);
		// Dividers are removed here; the shop branch below puts back a 1px gray divider.
		pullToRefreshListView.getRefreshableView().setDivider(new ColorDrawable(0));
		pullToRefreshListView.getRefreshableView().setDividerHeight(0);
		pullToRefreshListView.getRefreshableView().setCacheColorHint(0);
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase refreshView) {
				isPullDownToRefresh = true;
				// The reset must happen before loadMore so the refresh asks for page 1 and its
				// response clears the old rows.
				pageNum = 1;
				loadMore();
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase refreshView) {
				isPullDownToRefresh = false;
				// pageNum is left as refreshUI advanced it, so this requests the next page and
				// appends to the list.
				loadMore();
			}
		});

		// The grid listeners are attached for every type, even when the grid stays hidden.
		initGridView();

		if (searchTypeInt == VKConstants.GOODSSEARCHTYPE.getType()) {
			emptyTxtView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.emptybox_heart), null, null);
			emptyTxtView.setText("还没有商品哦~");
			emptyBtn.setText("去逛逛");
			emptyBtn.setVisibility(View.VISIBLE);
			emptyBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					ConsignmentActivity.startActivityMenuIndex(getActivity());
				}
			});
			// Only marketplace goods use the grid, and only this branch creates
			// searchResultGoodsV3Adapter; its label is passed to the adapter.
			pullToRefreshListView.setVisibility(View.GONE);
			goodsGridView.setVisibility(View.VISIBLE);
			searchResultGoodsV3Adapter = new SearchResultGoodsV3Adapter(this).setLabel(label);
			goodsGridView.getRefreshableView().setAdapter(searchResultGoodsV3Adapter);
		} else if (searchTypeInt == VKConstants.SHOPSEARCHTYPE.getType()) {
			emptyTxtView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.emptybox_shops), null, null);
			emptyTxtView.setText("还没有店铺哦~");
			emptyBtn.setText("去逛逛");
			emptyBtn.setVisibility(View.VISIBLE);
			emptyBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					ConsignmentActivity.startActivity(getActivity());
				}
			});
			// Shop rows get back a 1px divider in divider_gray_b.
			pullToRefreshListView.getRefreshableView().setDivider(new ColorDrawable(getResources().getColor(R.color.divider_gray_b)));
			pullToRefreshListView.getRefreshableView().setDividerHeight(1);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			goodsGridView.setVisibility(View.GONE);
            ProsperShopV3Adapter baseAdapter = new ProsperShopV3Adapter(this).setLabel(label);
			pullToRefreshListView.getRefreshableView().setAdapter(baseAdapter);
		} else if (searchTypeInt == VKConstants.NAME_SEARCHTYPE.getType() || searchTypeInt == VKConstants.PHONE_SEARCHTYPE.getType()) {
			emptyTxtView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_orderlist_nullorder), null, null);
			emptyTxtView.setText("掌柜,您还没有此类订单!");
			emptyBtn.setVisibility(View.GONE);
			pullToRefreshListView.setVisibility(View.VISIBLE);
			goodsGridView.setVisibility(View.GONE);
			SellerOrderAdapter baseAdapter = new SellerOrderAdapter(this);
			pullToRefreshListView.getRefreshableView().setAdapter(baseAdapter);
		}else if (searchTypeInt == VKConstants.GOODS_SELF_SEARCHTYPE.getType() || searchTypeInt == VKConstants.SELECT_GOODS_SEARCHTYPE.getType()) {
			emptyTxtView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.emptybox_heart), null, null);
			emptyTxtView.setText("您还没有此类商品哦~");
			emptyBtn.setText("去逛逛");
			emptyBtn.setVisibility(View.VISIBLE);
			emptyBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
                    ConsignmentActivity.startActivityMenuIndex(getActivity());
				}
			});
			pullToRefreshListView.setVisibility(View.VISIBLE);
			goodsGridView.setVisibility(View.GONE);
			ShopManagerGoodsAdapter adapter=new ShopManagerGoodsAdapter(this);
			pullToRefreshListView.getRefreshableView().setAdapter(adapter);

		}

		// setTopRefreshing runs on the visible view. For the grid, NONE or GRID keeps the default
		// layout in grid mode; any other value becomes the column count, for example
		// SWITCH_TYPE_LIST_INT gives one column.
		if(pullToRefreshListView.getVisibility() == View.VISIBLE) {
			pullToRefreshListView.setTopRefreshing();
		} else {
			if(defaultSwitchType == SWITCH_TYPE_NONE_INT || defaultSwitchType == SWITCH_TYPE_GRID_INT) {
				searchResultGoodsV3Adapter.setSwitchType(SWITCH_TYPE_GRID_INT);
			} else {
				int span = defaultSwitchType;
				goodsGridView.getRefreshableView().setColumnCount(span);
				searchResultGoodsV3Adapter.setSwitchType(span);
			}
			goodsGridView.setTopRefreshing();
		}
	}

	/**
	 * Checks the adapter of whichever view is visible; a count of 0 shows the placeholder, and any
	 * rows hide it.
	 */
	private void switchEmptyView() {
		Adapter listAdapter = null;
		if(pullToRefreshListView.getVisibility() == View.VISIBLE) {
			listAdapter = pullToRefreshListView.getRefreshableView().getBaseAdapter();
		} else {
			listAdapter = goodsGridView.getRefreshableView().getAdapter();
		}
		if(listAdapter.getCount() == 0) {
			emptyRelay.setVisibility(View.VISIBLE);
		} else {
			emptyRelay.setVisibility(View.GONE);
		}
	}

	/**
	 * Unlike the list listener, these listeners leave isPullDownToRefresh alone; refreshUI reads
	 * the grid's own pull state.
	 */
	private void initGridView() {
		goodsGridView.setMode(Mode.BOTH);
		goodsGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				pageNum = 1;
				loadMore();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
				loadMore();
			}
		});

		goodsGridView.getRefreshableView().setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				if(firstVisibleItem < lastFirstVisibleItem) {//滑动超过标准,显示回到top按钮
					showBackTopView();
				} else if(firstVisibleItem > lastFirstVisibleItem) {//有启动上拉事件
					hiddenBackTopView();
				}

				lastFirstVisibleItem = firstVisibleItem;
			}
		});
	}

	/**
	 * Asks the host to show its top layout only when the host is a SearchResultActivity, and
	 * always hides the back-to-top button.
	 */
	final void showTopLayAnim() {
		if(getActivity() instanceof SearchResultActivity) {
			((SearchResultActivity)getActivity()).showTopLayout();
		}
		hiddenBackTopView();
	}

	/**
	 * Clicks are ignored while the button is animating. The scroll to position 0 is posted 200 ms
	 * later, while the header and button changes start at once.
	 */
	@Click
	public void backTopClick() {
		if(isAniming) {
			return;
		}

		goodsGridView.postDelayed(new Runnable() {
            @Override
            public void run() {
				goodsGridView.getRefreshableView().scrollToPositionWithAnim(0);
            }
        }, 200);
        showTopLayAnim();
	}

	/**
	 * Returns early if an animation is running or the button is already visible. The button starts
	 * below its resting place by its bottom margin plus its measured height and slides up to 0.
	 * For example, a margin of 20 and a height of 80 animate translationY from 100 to 0 over 300
	 * ms.
	 */
	final void showBackTopView() {
		if(isAniming || backTopImgView.getVisibility() == View.VISIBLE) {
			return;
		}
		int delta = 0;
		int yDelta = 0;
		ViewGroup.LayoutParams layoutParams = backTopImgView.getLayoutParams();
		if(layoutParams instanceof RelativeLayout.LayoutParams) {
			RelativeLayout.LayoutParams relayLayoutParams = (RelativeLayout.LayoutParams) layoutParams;
			delta = relayLayoutParams.bottomMargin;
		}
		yDelta = delta + backTopImgView.getMeasuredHeight();
		ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(backTopImgView, "translationY", yDelta, 0).setDuration(300);
		objectAnimator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
				isAniming = true;
				// The button is made visible at the start so the whole slide-in can be seen.
				backTopImgView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				backTopImgView.clearAnimation();
				isAniming = false;
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}
		});
		objectAnimator.start();
	}

	/**
	 * Mirrors showBackTopView: it slides the button down by its bottom margin plus its height. The
	 * button is set INVISIBLE only when the animation ends, so the slide-out stays visible until
	 * then.
	 */
	private void hiddenBackTopView() {
		if(isAniming || backTopImgView.getVisibility() == View.INVISIBLE) {
			return;
		}

		int delta = 0;
		int yDelta = 0;
		ViewGroup.LayoutParams layoutParams = backTopImgView.getLayoutParams();
		if(layoutParams instanceof RelativeLayout.LayoutParams) {
			RelativeLayout.LayoutParams relayLayoutParams = (RelativeLayout.LayoutParams) layoutParams;
			delta = relayLayoutParams.bottomMargin;
		}
		yDelta = delta + backTopImgView.getMeasuredHeight();
		ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(backTopImgView, "translationY", 0, yDelta).setDuration(300);
		objectAnimator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
				isAniming = true;
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				backTopImgView.clearAnimation();
				backTopImgView.setVisibility(View.INVISIBLE);
				isAniming = false;
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}
		});
		objectAnimator.start();

	}

	/**
	 * Switches between 2 columns with the staggergridview_itemmargin margin and 1 column with no
	 * margin, then tells the adapter the new count and returns it. The result matches
	 * SWITCH_TYPE_GRID_INT or SWITCH_TYPE_LIST_INT; without a goods adapter it changes nothing and
	 * returns GRID.
	 */
	public int switchListGrid() {
		if(searchResultGoodsV3Adapter == null) {
			return SWITCH_TYPE_GRID_INT;
		}
		if(goodsGridView.getRefreshableView().getmColumnCountPortrait() == 2) {
			goodsGridView.getRefreshableView().setColumnCountAndItemMargin(1, 0);
		} else {
			goodsGridView.getRefreshableView().setColumnCountAndItemMargin(2, getResources().getDimensionPixelSize(R.dimen.staggergridview_itemmargin));
		}
		searchResultGoodsV3Adapter.setSwitchType(goodsGridView.getRefreshableView().getmColumnCountPortrait());
		searchResultGoodsV3Adapter.notifyDataSetChanged();
		return goodsGridView.getRefreshableView().getmColumnCountPortrait();
	}

	private void requestProduct() {
		// With aId set, the search is scoped to that shop. The keyword is sent only when no
		// classifyId is given, and the API name follows the same choice. The page view is logged
		// with pageNum before each request.
		if(!Util.isEmpty(aId)) {
			String search = null;
			if(Util.isEmpty(classifyId)) {
				search = keyWord;
			}
			String apiFuncName = Util.isEmpty(classifyId)?"SearchAidGoods":"SearchClassifyGoods";
			IStatistics.getInstance(getActivity()).pageStatisticWithGoodsList("goodlist", "pv", "view", classifyId, search, label, null, aId, null, null, null, pageNum + "");
			FoundRestUsage.searchProsperProductInWpShop(SEARCH_PRODUCT_TASK_ID, getIdentification(), getActivity(), search, classifyId, label, orderType, aId, pageNum + "", apiFuncName);
		} else {
			IStatistics.getInstance(getActivity()).pageStatisticWithGoodsList("goodlist", "pv", "view", categoryId, keyWord, label, null, null, null, null, null, pageNum + "");
			// SearchGoods is used only when both catId and categoryId are empty; otherwise
			// SearchCategoryGoods is used.
			String apiFuncName = Util.isEmpty(catId) && Util.isEmpty(categoryId)?"SearchGoods":"SearchCategoryGoods";
			FoundRestUsage.searchProsperProduct(SEARCH_PRODUCT_TASK_ID, getIdentification(), getActivity(), catId, categoryId, keyWord, label, orderType, pageNum + "", apiFuncName);
		}
	}

	/**
	 * Own goods are queried by keyword and page; the select type uses requestGoodsSelfShelves
	 * instead, and both answer to the same task id.
	 */
	private void requestGoodsSelf(){

		GoodsRestUsage.queryWeiCustomerProduct(SEARCH_GOODS_SELF_LISTS_TASK_ID, getIdentification(), getActivity(), keyWord, pageNum + "");
	}

	private void requestGoodsSelfShelves(){
		GoodsRestUsage.queryWeiCustomerShelvesProductKeyWord(SEARCH_GOODS_SELF_LISTS_TASK_ID, getIdentification(), getActivity(), keyWord, pageNum + "");
	}

	private void requestShop() {
		IStatistics.getInstance(getActivity()).pageStatisticWithShopList(keyWord, label, pageNum + "");
		FoundRestUsage.searchShopList(SEARCH_SHOP_LISTS_TASK_ID, getIdentification(), getActivity(), keyWord, label, pageNum + "");
	}

	/**
	 * The keyword goes into either the name slot or the phone slot by search type, and the other
	 * slot is sent as null.
	 */
	private void requestOrder() {
		String search_name = null;
		String search_phone = null;
		if(searchTypeInt == VKConstants.NAME_SEARCHTYPE.getType()) {
			search_name = keyWord;
		} else if(searchTypeInt == VKConstants.PHONE_SEARCHTYPE.getType()) {
			search_phone = keyWord;
		}
		OrderRestUsage.searchOrderList(SEARCH_ORDER_TASK_ID, getIdentification(), getActivity(), 0, pageNum + "", search_name, search_phone);
	}

	/**
	 * The progress dialog shown here is dismissed in refreshUI when the
	 * DELETE_SELF_PRODUCT_TASK_ID response arrives.
	 */
	public void requestDelProduct(String wk_itemid) {
		showProgressDialog();
		GoodsRestUsage.delete(DELETE_SELF_PRODUCT_TASK_ID, getIdentification(), getActivity(), wk_itemid);
	}

	/**
	 * The product is remembered before the request so refreshUI can remove it on success; a null
	 * item sends nothing.
	 */
	private void delProduct(int position) {
		ShopManagerGoodsAdapter adapter=(ShopManagerGoodsAdapter)pullToRefreshListView.getRefreshableView().getBaseAdapter();
		MarketProduct product = adapter.getItem(position);
		if(product!=null){
			delMarketProduct = product;
			requestDelProduct(product.getWk_itemid());
		}
	}

	/**
	 * Sends one request for the current search type; a type that matches no branch sends nothing.
	 */
	final void loadMore() {
		if(searchTypeInt == VKConstants.GOODSSEARCHTYPE.getType()) {
			requestProduct();
		} else if(searchTypeInt == VKConstants.SHOPSEARCHTYPE.getType()) {
			requestShop();
		} else if(searchTypeInt == VKConstants.NAME_SEARCHTYPE.getType() || searchTypeInt == VKConstants.PHONE_SEARCHTYPE.getType()) {
			requestOrder();
		}else if (searchTypeInt == VKConstants.GOODS_SELF_SEARCHTYPE.getType()) {
			requestGoodsSelf();
		}else if (searchTypeInt == VKConstants.SELECT_GOODS_SEARCHTYPE.getType()) {
			requestGoodsSelfShelves();
		}


	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// AdapterView positions count header views, so they are subtracted to get the adapter
		// index.
		position = position - pullToRefreshListView.getRefreshableView().getHeaderViewsCount();
		// Only own goods open the product operation screen; the select type accepts the click and
		// does nothing.
		if (searchTypeInt == VKConstants.GOODS_SELF_SEARCHTYPE.getType()) {
			ShopManagerGoodsAdapter baseAdapter = (ShopManagerGoodsAdapter) pullToRefreshListView.getRefreshableView().getBaseAdapter();
			MarketProduct product = baseAdapter.getItem(position);
			if (product!=null) {
				ProductOperateActivity.startActivity(getActivity(), product);
			}
		}else if (searchTypeInt == VKConstants.SELECT_GOODS_SEARCHTYPE.getType()) {

		}
	}

	@Override
	public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // Menu index 0 is delete; other indexes are ignored, and false is always returned.
        switch (index) {
            case 0:
                delProduct(position);
                break;
        }
        return false;
	}

	/**
	 * Finds the product named in the broadcast and updates it in place by action. Own goods match
	 * on wk_itemid, goods match on id, and shops are searched through each shop's product list.
	 * The data always comes from the list adapter.
	 */
	@Deprecated
	public class GoodsStateReceiver extends BroadcastReceiver {

		@SuppressWarnings("rawtypes")
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null) {
				MarketProduct mp2 = (MarketProduct) intent
						.getSerializableExtra("marketProduct");
				if (mp2 == null) {
					return;
				}
				CustomBaseAdapter adapter = (CustomBaseAdapter) pullToRefreshListView
						.getRefreshableView().getBaseAdapter();
				if (adapter != null) {
					int count = adapter.getCount();
					if(searchTypeInt==VKConstants.GOODS_SELF_SEARCHTYPE.getType()){
						MarketProduct mp = null;
						// mp is reset to null after each item that doesn't match, so after the
						// loop it is non-null only when a match was found.
						for (int i = 0; i < count; i++) {
							mp = (MarketProduct) adapter.getItem(i);
							if (mp != null
									&& !Util.isEmpty(mp2.getWk_itemid())
									&& mp2.getWk_itemid().equals(mp.getWk_itemid())) {
								break;
							}
							mp = null;
						}

						if (mp != null) {
							// The delete action removes the row, and the edit action copies title,
							// index image and sku into the existing object.
							if ("com.hs.yjseller.market.del.goods".equals(intent.getAction())) {
								adapter.getDataList().remove(mp);
								adapter.notifyDataSetChanged();
							} else if("com.hs.yjseller.market.edit.goods".equals(intent.getAction())){
								mp.setTitle(mp2.getTitle());
								mp.setIndex_image(mp2.getIndex_image());
								mp.setSku(mp2.getSku());
								adapter.notifyDataSetChanged();
							}
						}
					}else if(searchTypeInt==VKConstants.GOODSSEARCHTYPE.getType()){
						MarketProduct mp = null;
						for (int i = 0; i < count; i++) {
							mp = (MarketProduct) adapter.getItem(i);
							if (mp != null
									&& mp.getId() != null
									&& mp.getId().equals(mp2.getId())) {
								break;
							}
							mp = null;
						}

						if (mp != null) {
							// For marketplace goods a delete keeps the row: it clears wk_itemid
							// and sets storage and approve status to "0". A shelves action copies
							// the id, buy URL, status and shelves values instead.
							if ("com.hs.yjseller.market.del.goods".equals(intent.getAction())) {
								mp.setWk_itemid(null);
								mp.setStorage_status("0");
								mp.setApprove_status("0");
								adapter.notifyDataSetChanged();
							} else if("com.hs.yjseller.market.downupshelves.goods".equals(intent.getAction())){
								mp.setWk_itemid(mp2.getWk_itemid());
								mp.setBuy_url(mp2.getBuy_url());
								mp.setStorage_status(mp2.getStatus());
								mp.setApprove_status(mp2.getShelves());
								adapter.notifyDataSetChanged();
							}
						}
					}else if(searchTypeInt==VKConstants.SHOPSEARCHTYPE.getType()){
						Shop shop = null;
						MarketProduct mp = null;
						// The inner break only leaves the while loop, so the check after it also
						// breaks the outer for loop once a product matches.
						for (int i = 0; i < count; i++) {
							shop = (Shop) adapter.getItem(i);
							if (shop != null
									&& shop.getMarketProductList() != null) {

								Iterator<MarketProduct> iterator = shop
										.getMarketProductList().iterator();
								while (iterator.hasNext()) {
									mp = iterator.next();
									if (mp.getId() != null
											&& mp.getId().equals(mp2.getId())) {
										break;
									}
									mp = null;
								}
								if (mp != null) {
									break;
								}
							}
						}

						if (mp != null) {
							if ("com.hs.yjseller.market.del.goods".equals(intent.getAction())) {
								mp.setWk_itemid(null);
								mp.setStorage_status("0");
								mp.setApprove_status("0");
								adapter.notifyDataSetChanged();
							} else if("com.hs.yjseller.market.downupshelves.goods".equals(intent.getAction())){
								mp.setWk_itemid(mp2.getWk_itemid());
								mp.setBuy_url(mp2.getBuy_url());
								mp.setStorage_status(mp2.getStatus());
								mp.setApprove_status(mp2.getShelves());
								adapter.notifyDataSetChanged();
							}
						}
					}
				}
			}
		}
	}
}
