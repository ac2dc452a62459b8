/*
 * Lets the user move shop products into or out of one category, either the shop-recommended list
 * or the pinned list as chosen by the category name. Two paged tabs show the products in the
 * category and the products outside it. initUI sets up the tab menu and both lists, and
 * initListView sends the first page request for each. refreshUI receives every network result by
 * task id: it appends pages, and a first-page reload resets the edit state. onBtnClicked records
 * each move in three maps keyed by item id, saveClick turns those maps into add and remove push
 * requests, and hasModified decides whether leaving asks for confirmation.
 */
package com.hs.yjseller.market;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.util.ArrayMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.CategoryGoodsAdapter;
import com.hs.yjseller.adapters.CategoryGoodsAdapter$OnButtonClick;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.Category;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.utils.DialogUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.SlideGuideMenu;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 编辑分类属性界面 Activity
 */
@EActivity
public class CategoriesEditAttrActivity extends BaseActivity
		implements CategoryGoodsAdapter$OnButtonClick {

	public static final String EXTRA_EDIT_ATTR_KEY = "editAttr";
	public static final String EXTRA_CATEGORY_NOT_CLASS_KEY = "notClass";

	@Extra
	Category editCategory;

	@ViewById
	EditText categoryEditTxt;

	@ViewById
	Button rightBtn;
	@ViewById
	TextView titleTxtView;

	@ViewById
	PullToRefreshListView pullToRefreshListViewDel,
			pullToRefreshListViewAdd; // 本类商品，非本类商品

	@ViewById
	SlideGuideMenu select_menu_view;
	@ViewById
	ProgressBar titleProgressBar;
	/**
	 * These task ids route each GoodsRestUsage callback to its branch in refreshUI.
	 */
	private final int WEI_CATEGORY_GOODS_DEL_TASK_ID = 1001;
	private final int WEI_CATEGORY_GOODS_ADD_TASK_ID = 1002;
	private final int SAVE_TASK_ID_ADD = 1003;
	private final int SAVE_TASK_ID_DEL = 1004;

	/**
	 * Set from the server total on the first page, then changed by one for each move in
	 * onBtnClicked, so the count shown includes unsaved moves.
	 */
	public int totalNumDel; // 本类商品总数
	/**
	 * True while there are unsaved moves. saveClick clears it when no list load is in progress,
	 * and a failed save sets it again.
	 */
	boolean hasModified = false;

	int currentPosition = -1;

	private CategoryGoodsAdapter adapterAdd, adapterDel;
	/**
	 * The next page to request for each list, starting at 1. Each successful page with data
	 * increments it, and loading page 1 resets that list.
	 */
	private int pageNumDel = 1, pageNumAdd = 1; // 页码
	public int totalNumAdd; // 非本类商品总数

	/**
	 * selectedMap holds products from outside the category that were moved in, delSelectedMap
	 * holds original members that were moved out, and oldSelectedMap holds every loaded
	 * in-category product so that the two cases can be told apart.
	 */
	private ArrayMap<String, MarketProduct> selectedMap = new ArrayMap<String, MarketProduct>(); // 点击加入该分类的集合
	private ArrayMap<String, MarketProduct> oldSelectedMap = new ArrayMap<String, MarketProduct>(); // 原始集合
	private ArrayMap<String, MarketProduct> delSelectedMap = new ArrayMap<String, MarketProduct>(); // 点击从该分类删除的集合

	/**
	 * 直接跳转该界面
	 * 
	 * @param context
	 *            上下文
	 * @param requestCode
	 *            请求返回码
	 * @param category
	 *            分类对象
	 */
	public static void startActivityForResult(Context context, int requestCode,
			Category category) {
		CategoriesEditAttrActivity_.intent(context).extra(EXTRA_EDIT_ATTR_KEY,
				category).startForResult(requestCode);
	}
 
	/**
	 * Runs after the views are bound. editCategory must be non-null here because its name fills
	 * the name field, which is made non-focusable so the name cannot be typed over. It ends by
	 * building both lists, which also sends the first loads.
	 */
	@Override
	public void initUI() {
		titleTxtView.setText("编辑分类");
		rightBtn.setText("保存");
		rightBtn.setVisibility(View.VISIBLE);
		categoryEditTxt.setText(editCategory.getName());
		categoryEditTxt.setFocusable(false);
		// Bubble tip offset and padding are given in dp and converted to pixels for this screen.
		select_menu_view.setBubbleTipOffset(DensityUtil.dp2px(this, 40.0F));
		select_menu_view.setBubbleTipTxtPaddingLeft(DensityUtil.dp2px(this, 5.0F));
		select_menu_view.setBubbleTipTxtPaddingRight(DensityUtil
				.dp2px(this, 5.0F));
		select_menu_view
				.setOnSlideGuideClick(new CategoriesEditAttrSlideGuideListener(
						this));
		select_menu_view
				.setMenuNameList(new CategoriesEditAttrTabList(this));
		select_menu_view.loadMenu();
		initListView();
	}

	@Override
	public void refreshUI(int taskId, MSG msg) {
		super.refreshUI(taskId, msg);
		switch (taskId) {
		case WEI_CATEGORY_GOODS_DEL_TASK_ID:
			if (msg.getIsSuccess()) {
				ResponseObj obj = (ResponseObj) msg.getObj();
				if (obj != null && obj.getData_lists() != null) {
					// A first page clears the list and all three maps, discarding unsaved moves.
					// The tab label changes only when the server total is nonzero, so a total of 0
					// keeps the previous label and count.
					if (pageNumDel == 1) {
						adapterDel.getDataList().clear();
						selectedMap.clear();
						oldSelectedMap.clear();
						delSelectedMap.clear();// 编辑重新初始化
						if (obj.getTotal_results() != 0) {
							totalNumDel = obj.getTotal_results();
							select_menu_view.getMenuView(0).setText(
									"本类商品(" + totalNumDel + ")");
						}
					}
					// Every loaded in-category product goes into oldSelectedMap, so later moves
					// can tell original members from newly added ones.
					for (MarketProduct product : (List<MarketProduct>) obj.getData_lists()) {
						oldSelectedMap.put(product.getWk_itemid(), product);
					}
					adapterDel.getDataList().addAll(obj.getData_lists());
					adapterDel.notifyDataSetChanged();
					// The page advances only on a successful response with data, so a failed load
					// asks for the same page again next time.
					pageNumDel++;
				}
			}
			// The pull indicator is stopped whether or not the request succeeded.
			pullToRefreshListViewDel.onRefreshComplete();
			break;
		case WEI_CATEGORY_GOODS_ADD_TASK_ID:
			if (msg.getIsSuccess()) {
				ResponseObj obj = (ResponseObj) msg.getObj();
				if (obj != null && obj.getData_lists() != null
						&& obj.getData_lists() != null) {
					if (pageNumAdd == 1) {
						adapterAdd.getDataList().clear();
						if (obj.getTotal_results() != 0) {
							totalNumAdd = obj.getTotal_results();
							select_menu_view.getMenuView(1).setText(
									"非本类商品(" + totalNumAdd + ")");
						}
					}
					adapterAdd.getDataList().addAll(obj.getData_lists());
					adapterAdd.notifyDataSetChanged();
					pageNumAdd++;
				}
			}
			pullToRefreshListViewAdd.onRefreshComplete();
			break;
		case SAVE_TASK_ID_ADD:
			if (msg.getIsSuccess()) {
				ToastUtil.showCenterForBusiness(this, "保存成功");
				Category obj = (Category) msg.getObj();

				// The count sent back is the locally adjusted total. The result carries the
				// server's notClass value along with the updated category.
				editCategory.setCount(totalNumDel + "");
				editCategory.setName(categoryEditTxt.getText().toString());
				setResult(
						RESULT_OK,
						new Intent()
								.putExtra(EXTRA_CATEGORY_NOT_CLASS_KEY,
										obj.getNotClass())
								.putExtra(EXTRA_EDIT_ATTR_KEY, editCategory));

				finish();
			} else {
				// Nothing was saved, so leaving still asks first.
				hasModified = true;
			}
			break;
		case SAVE_TASK_ID_DEL:
			if (msg.getIsSuccess()) {
			} else {
				// A failed removal also keeps hasModified set, so leaving still asks for
				// confirmation.
				hasModified = true;
			}
			break;
		}
		// For every task id, success or failure, the title spinner is hidden and
		// dismissProgressDialogCount is called.
		titleProgressBar.setVisibility(View.INVISIBLE);
		dismissProgressDialogCount();
	}

	/**
	 * 更新菜单显示数量
	 */
	private void updateSwitchMenu() {
		select_menu_view.getMenuView(0).setText("本类商品(" + totalNumDel + ")");
		select_menu_view
				.getMenuView(1).setText("非本类商品(" + totalNumAdd + ")");
	}

	private void initListView() {
		View emptyViewDel = LayoutInflater.from(this).inflate(
				R.layout.pager_empty_circle_view, null);
		((ImageView) emptyViewDel.findViewById(R.id.pager_empty_circle_img))
				.setImageResource(R.drawable.img_nogoods);
		((TextView) emptyViewDel.findViewById(R.id.tv_keyword))
				.setVisibility(View.GONE);
		((TextView) emptyViewDel.findViewById(R.id.pager_empty_circle_tip_txt))
				.setText("此分类暂无商品~");

		View emptyViewAdd = LayoutInflater.from(this).inflate(
				R.layout.pager_empty_circle_view, null);
		((ImageView) emptyViewAdd.findViewById(R.id.pager_empty_circle_img))
				.setImageResource(R.drawable.img_nogoods);
		((TextView) emptyViewAdd.findViewById(R.id.tv_keyword))
				.setVisibility(View.GONE);
		((TextView) emptyViewAdd.findViewById(R.id.pager_empty_circle_tip_txt))
				.setText("店铺所有商品已归入此类~");

		// The third argument separates the in-category list (1) from the list of other products
		// (2).
		adapterDel = new CategoryGoodsAdapter(this, editCategory, 1);
		adapterAdd = new CategoryGoodsAdapter(this, editCategory, 2);

		// Only a pull from the end of the list triggers the refresh listener.
		pullToRefreshListViewDel.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		// A BitmapDrawable with no bitmap draws nothing, so rows show no press highlight, and a
		// divider height of 0 hides the dividers.
		pullToRefreshListViewDel.getRefreshableView().setSelector(
				new BitmapDrawable(getResources(), (Bitmap) null));
		pullToRefreshListViewDel.getRefreshableView().setDivider(
				new ColorDrawable(getResources().getColor(R.color.login_bg)));
		pullToRefreshListViewDel.getRefreshableView().setDividerHeight(0);
		pullToRefreshListViewDel.getRefreshableView().setAdapter(adapterDel);
		pullToRefreshListViewDel.setEmptyView(emptyViewDel);
		pullToRefreshListViewDel
				.setOnRefreshListener(new CategoriesEditAttrDelRefreshListener(
						this));

		pullToRefreshListViewAdd.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		pullToRefreshListViewAdd.getRefreshableView().setSelector(
				new BitmapDrawable(getResources(), (Bitmap) null));
		pullToRefreshListViewAdd.getRefreshableView().setDivider(
				new ColorDrawable(getResources().getColor(R.color.login_bg)));
		pullToRefreshListViewAdd.getRefreshableView().setDividerHeight(0);
		pullToRefreshListViewAdd.getRefreshableView().setAdapter(adapterAdd);
		pullToRefreshListViewAdd.setEmptyView(emptyViewAdd);
		pullToRefreshListViewAdd
				.setOnRefreshListener(new CategoriesEditAttrAddRefreshListener(
						this));

		// One showProgressDialogCount call covers both first-page requests, which are sent one
		// after the other.
		showProgressDialogCount();
		requestGoodsDel();
		requestGoodsAdd();
	}

	// 关键点 本类商品

	final void requestGoodsDel() {
		titleProgressBar.setVisibility(View.VISIBLE);
		String recommendFlag = null;
		String topFlag = null;
		// The recommended category sends recommendFlag "1" and the pinned category sends topFlag
		// "1". Any other name sends both flags as null, and category is always null.
		if ("店长推荐".equals(editCategory.getName())) {
			recommendFlag = "1";
		} else if ("置顶商品".equals(editCategory.getName())) {
			topFlag = "1";
		}
		String category = null;
		GoodsRestUsage.weiCategoryGoods(this, WEI_CATEGORY_GOODS_DEL_TASK_ID,
				getIdentification(), pageNumDel, recommendFlag, topFlag,
				category, "0");
	}

	/**
	 * 关键点 非本类商品
	 */
	final void requestGoodsAdd() {

		titleProgressBar.setVisibility(View.VISIBLE);

		String recommendFlag = null;
		String topFlag = null;
		// Same request as requestGoodsDel but with flag "0", so it fetches products outside the
		// category.
		if ("店长推荐".equals(editCategory.getName())) {
			recommendFlag = "0";
		} else if ("置顶商品".equals(editCategory.getName())) {
			topFlag = "0";
		}
		String category = null;
		GoodsRestUsage.weiCategoryGoods(this, WEI_CATEGORY_GOODS_ADD_TASK_ID,
				getIdentification(), pageNumAdd, recommendFlag, topFlag,
				category, "0");
	}

	private void requestPushCategory(List<String> addIds, List<String> delIds) {
		// Does nothing while the title spinner shows that a list load is in progress.
		if (titleProgressBar.getVisibility() != View.VISIBLE) {
			if (addIds.size() == 0 && delIds.size() == 0) {
				ToastUtil.showCenterForBusiness(this, "请选择商品编辑");
			} else {
				// Adds and removals go out as separate requests on the same field, is_recommend
				// for the recommended category and is_top otherwise. The last argument is "0" for
				// added ids and "1" for removed ids, and each request raises the progress dialog
				// count and answers to its own task id.
				if (addIds.size() > 0) {
					showProgressDialogCount();
					GoodsRestUsage.goodsPushTop(
							this,
							SAVE_TASK_ID_ADD,
							getIdentification(),
							addIds,
							"店长推荐".equals(editCategory
									.getName()) ? "is_recommend" : "is_top",
							"0");
				}
				if (delIds.size() > 0) {
					showProgressDialogCount();
					GoodsRestUsage.goodsPushTop(
							this,
							SAVE_TASK_ID_DEL,
							getIdentification(),
							delIds,
							"店长推荐".equals(editCategory
									.getName()) ? "is_recommend" : "is_top",
							"1");
				}
			}
		}
	}

	/**
	 * 保存
	 */
	@Click
	public void saveClick() {

		// Rejects an empty name, or one longer than 20 characters, before anything is sent.
		if (Util.isEmpty(categoryEditTxt.getText().toString())) {
			ToastUtil.showCenterForBusiness(this, "请输入分类名称");
			return;
		} else if (categoryEditTxt.getText().toString().length() > 20) {
			ToastUtil.showCenterForBusiness(this, "最多20个字符");
			return;
		}
		List<String> addIds = new ArrayList<String>();

		for (String addId : selectedMap.keySet()) {
			addIds.add(addId);
		}
		List<String> delIds = new ArrayList<String>();
		for (String delId : delSelectedMap.keySet()) {
			delIds.add(delId);
		}
		// The loading state is read before requestPushCategory, which itself skips while loading.
		// hasModified is cleared only when that call was not skipped, and this includes the case
		// where nothing was selected.
		boolean loading = titleProgressBar.getVisibility() == View.VISIBLE;
		requestPushCategory(addIds, delIds);
		if (!loading) {
			hasModified = false;
		}
	}

	@Override
	public void backClick(View view) {
		showCancelDialog();
	}

	/**
	 * super is never called, so no key gets the default Activity handling. A back key-down only
	 * runs showCancelDialog.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				showCancelDialog();
			}
		}
		return false;
	}

	/**
	 * With unsaved moves, a confirmation dialog is shown and its listener handles the choice;
	 * otherwise the screen finishes at once.
	 */
	private void showCancelDialog() {

		if (hasModified) {

			DialogUtil
					.show(this, "退出此次编辑?", "如不保存直接退出, 将丢失当前操作结果", "确定", "取消",
							new CategoriesEditAttrDialogListener(this));
		} else {
			finish();
		}
	}

	private void showAddAnim() {
		select_menu_view.showBubbleTip(0, " +1 " );
		// Shows "+1" over the first tab, then a posted runnable runs 500 ms later.
		select_menu_view.postDelayed(new CategoriesEditAttrBubbleRunnable(this), 500);
	}

	/**
	 * buttonType 2 moves a product into the category and 1 moves it out. The maps are kept so that
	 * undoing a move cancels it: if original member A is moved out, delSelectedMap becomes {A}; if
	 * A is moved back in, delSelectedMap is {} again and nothing is sent for A. A new product
	 * moved in and then out is likewise dropped from selectedMap.
	 */
	@Override
	public void onBtnClicked(int buttonType, MarketProduct product) {
		this.hasModified = true;
		if (buttonType == 2) {
			showAddAnim();
			if (oldSelectedMap.containsKey(product.getWk_itemid())) {
				if (delSelectedMap.containsKey(product.getWk_itemid())) {
					delSelectedMap.remove(product.getWk_itemid());
				}
			} else {
				if (!selectedMap.containsKey(product.getWk_itemid())) {
					selectedMap.put(product.getWk_itemid(), product);
				}
			}
			// The list is rebuilt with the moved product first, so it appears at the top of the
			// in-category list.
			List<MarketProduct> list = new ArrayList<MarketProduct>();
			list.add(product);
			list.addAll(adapterDel.getDataList());
			adapterDel.getDataList().clear();
			adapterDel.getDataList().addAll(list);
			adapterDel.notifyDataSetChanged();
			// Each move shifts the counts by one; for example, totals of 10 and 5 become 11 and 4,
			// and updateSwitchMenu then redraws both tab labels.
			totalNumDel++;
			totalNumAdd--;
		} else if (buttonType == 1) {
			if (oldSelectedMap.containsKey(product.getWk_itemid())) {
				if (!delSelectedMap.containsKey(product.getWk_itemid())) {
					delSelectedMap.put(product.getWk_itemid(), product);
				}
			}
			if (selectedMap.containsKey(product.getWk_itemid())) {
				selectedMap.remove(product.getWk_itemid());
			}
			List<MarketProduct> list = new ArrayList<MarketProduct>();
			list.add(product);
			list.addAll(adapterAdd.getDataList());
			adapterAdd.getDataList().clear();
			adapterAdd.getDataList().addAll(list);
			adapterAdd.notifyDataSetChanged();
			totalNumDel--;
			totalNumAdd++;
		}
		updateSwitchMenu();
	}

}
