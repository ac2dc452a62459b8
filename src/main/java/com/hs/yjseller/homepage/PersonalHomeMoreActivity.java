/*
 * Shows one category of a shop's goods in a pull-up-to-load grid, with a header naming the
 * category and its total. Arguments arrive either as plain intent extras or as segue params built
 * by startActivityForResult; initUI validates them and closes the screen if any is empty. Loading
 * is a three-step chain driven by refreshUI: the shop detail request, then the shop-relation task,
 * then a page of 10 goods. Each step starts only when the previous one succeeds, and the progress
 * dialog is dismissed on any failure or when goods arrive. The relation decides the adapter's
 * shelves button and whether the goods query sends a shop id. Results from the goods-detail and
 * name-auth screens patch the list in place, and leaving may hand the list back to the caller.
 */
package com.hs.yjseller.homepage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.PersonHomeCategoryMoreGoodsAdapter;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.homepage.task.LoadShopRelationsTask;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.httpclient.ShopRestUsage;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshHeaderGridView;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;
import com.wellatra.library.groups.uikit.model.motion.segue.component.Cat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PersonalHomeMoreActivity extends BaseActivity {
	private static final String EXTRA_KEY_SEGUE = "segue";

	private static final String EXTRA_SHOP_ID_KEY = "shopId";
	private static final String EXTRA_CATEGORY_ID_KEY = "categoryId";
	private static final String EXTRA_CATEGORY_NAME_KEY = "categoryName";
	private static final String EXTRA_TOTAL_NUM = "totalNum";
	public static final String EXTRA_MARKET_PRODUCT_KEY = "marketProduct";

	/**
	 * Task ids that tell the three chained responses apart in refreshUI.
	 */
	private final int SHOP_DETAIL_TASK_ID = 1001;
	private final int SHOP_RELATION_TASK_ID = 1002;
	private final int CATEGORY_GOODS_LIST_TASK_ID = 1003;

	/**
	 * Page size of each goods request, sent as the string "10".
	 */
	private final int CATEGORY_GOODS_COUNT = 10;

	public static final int GOODS_DETAIL_REQUEST_CODE = 101;
	public static final int NAME_AUTH_REQUEST_CODE = 102;

	TextView goodsCategoryTxtView = null;
	TextView goodsCategoryNumTxtView = null;
	RelativeLayout layoutTitle = null;

	private Button backBtn = null;
	private PullToRefreshHeaderGridView goodsMoreGridView = null;

	private Shop shopDetail = null;
	private String shopId = null;
	private String categoryId = null;
	String categoryName = null;
	String totalNum = null;
	protected BaseSegueParams segue = null;

	private PersonHomeCategoryMoreGoodsAdapter personHomeCategoryMoreGoodsAdapter = null;
	private View headerView = null;
	private int relationType;

	public static void startActivity(Context context, String shopId, String categoryId, String categoryName, String totalNum) {
		Intent intent = new Intent(context, PersonalHomeMoreActivity.class);
		intent.putExtra(EXTRA_SHOP_ID_KEY, shopId);
		intent.putExtra(EXTRA_CATEGORY_ID_KEY, categoryId);
		intent.putExtra(EXTRA_CATEGORY_NAME_KEY, categoryName);
		intent.putExtra(EXTRA_TOTAL_NUM, totalNum);
		context.startActivity(intent);
	}

	public static void startActivityForResult(Context context, int requestCode, String shopId, String categoryId, String categoryName, String totalNum) {
		BaseSegueParams segue = new BaseSegueParams();
		segue.setShop_id(shopId);
		Cat category = new Cat();
		ArrayList<String> ids = new ArrayList<>(); //分类ID
		ids.add(categoryId);
		category.setIds(ids);
		ArrayList<String> names = new ArrayList<>(); //分类名称
		names.add(categoryName);
		category.setName(names);
		category.setNum(totalNum);
		segue.setCat(category);
		startActivityForResult(context, requestCode, PersonalHomeMoreActivity.class, segue);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_home_more);
		initVariable();
		findViewById();
		initUI();
	}

	/**
	 * Reads the plain-extra form used by startActivity; initUI may later overwrite these from
	 * segue params.
	 */
	private void initVariable() {
		Intent intent = getIntent();
		if (intent != null) {
			shopId = intent.getStringExtra(EXTRA_SHOP_ID_KEY);
			categoryId = intent.getStringExtra(EXTRA_CATEGORY_ID_KEY);
			categoryName = intent.getStringExtra(EXTRA_CATEGORY_NAME_KEY);
			totalNum = intent.getStringExtra(EXTRA_TOTAL_NUM);
		}
	}

	private void findViewById() {
		backBtn = (Button) findViewById(R.id.btn_back);
		goodsMoreGridView = (PullToRefreshHeaderGridView) findViewById(R.id.goods_more_grid_view);
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case GOODS_DETAIL_REQUEST_CODE:
				// Goods-detail return: the edited product comes back as a MarketProduct extra, the
				// first matching row is updated, and the loop stops.
				if (resultCode == RESULT_OK && data != null) {
					MarketProduct result = (MarketProduct) data.getSerializableExtra(EXTRA_MARKET_PRODUCT_KEY);
					if (result != null && personHomeCategoryMoreGoodsAdapter != null) {
						int listSize = personHomeCategoryMoreGoodsAdapter.getCount();
						for (int i = 0; i < listSize; ++i) {
							MarketProduct marketProduct = personHomeCategoryMoreGoodsAdapter.getDataList().get(i);
							if (marketProduct != null) {
								// When the signed-in shop is the shop on display, rows are matched
								// by wk_itemid, and a match is removed if the returned product is
								// no longer shelved. Otherwise rows are matched by master_goods_id
								// and take over its agent status, status and shelves.
								if(!Util.isEmpty(VkerApplication.getInstance().getShop().getShop_id())&&VkerApplication.getInstance().getShop().getShop_id().equals(shopId)){
									if (!Util.isEmpty(marketProduct.getWk_itemid()) && marketProduct.getWk_itemid().equals(result.getWk_itemid()) ) {
										if(!result.isShelvesStatus()){
											// A removal inside the index loop happens only right
											// before break, so the shifted indices are never read.
											personHomeCategoryMoreGoodsAdapter.getDataList().remove(marketProduct);
											personHomeCategoryMoreGoodsAdapter.notifyDataSetChanged();
											break;
										}
									}
								}else{
									if (!Util.isEmpty(marketProduct.getMaster_goods_id()) && marketProduct.getMaster_goods_id().equals(result.getMaster_goods_id())) {
										marketProduct.setAgent_status(result.getAgent_status());
										marketProduct.setStatus(result.getStatus());
										marketProduct.setShelves(result.getShelves());
										personHomeCategoryMoreGoodsAdapter.notifyDataSetChanged();
										break;
									}
								}

							}
						}
					}
				}
				break;
			case NAME_AUTH_REQUEST_CODE:
				if (resultCode == RESULT_OK) {
                    if (!personHomeCategoryMoreGoodsAdapter.reRequestShelves()) {
                    }
                } else {
                    personHomeCategoryMoreGoodsAdapter.clearRequest();
                }
				break;
		}
	}

	@Override
	public void initUI() {
		segue = (BaseSegueParams) getIntent().getSerializableExtra(EXTRA_KEY_SEGUE);
		// Segue params win only when the shop id and at least one category id and name are all
		// present. Only the first id and name are used, and totalNum is copied even if it is null.
		if (segue != null
				&& !Util.isEmpty(segue.getShop_id())
				&& segue.getCat() != null
				&& segue.getCat().getIds() != null
				&& segue.getCat().getIds().size() > 0
				&& segue.getCat().getName() != null
				&& segue.getCat().getName().size() > 0 ) {
			shopId = segue.getShop_id();
			categoryId = segue.getCat().getIds().get(0);
			categoryName = segue.getCat().getName().get(0);
			totalNum = segue.getCat().getNum();
		}
		// Checks run in order and stop at the first empty value, so only one toast is shown;
		// nothing is loaded after finish.
		if (Util.isEmpty(shopId)) {
			ToastUtil.showCenter(PersonalHomeMoreActivity.this, "shopId为空");
			finish();
		} else if (Util.isEmpty(categoryId)) {
			ToastUtil.showCenter(PersonalHomeMoreActivity.this, "categoryId为空");
			finish();
		} else if (Util.isEmpty(categoryName)) {
			ToastUtil.showCenter(PersonalHomeMoreActivity.this, "categoryName为空");
			finish();
		} else if (Util.isEmpty(totalNum)) {
			ToastUtil.showCenter(PersonalHomeMoreActivity.this, "totalNum为空");
			finish();
		}else{
			// The dialog is dismissed in refreshUI when the goods-list result arrives or an earlier step fails.
			showProgressDialog();
			initHeaderView();
			initGridView();
		}
	}

	private void initHeaderView() {
		headerView = LayoutInflater.from(this).inflate(R.layout.header_category_goods_gridview, null);
		goodsCategoryTxtView = (TextView) headerView.findViewById(R.id.tv_goods_category_name);
		goodsCategoryNumTxtView = (TextView) headerView.findViewById(R.id.tv_goods_category_num);
		layoutTitle = (RelativeLayout) headerView.findViewById(R.id.layout_title);


		goodsCategoryTxtView.setText(categoryName);
		// totalNum is shown as given in parentheses, e.g. "25" becomes "(25)".
		goodsCategoryNumTxtView.setText("(" + totalNum + ")");

		ViewTreeObserver vto = layoutTitle.getViewTreeObserver();
		vto.addOnPreDrawListener(new CategoryTitleLayoutListener(this));

		goodsMoreGridView.getRefreshableView().addHeaderView(headerView);
	}

	@Override
	public void refreshUI(int taskId, MSG msg) {
		super.refreshUI(taskId, msg);
		switch (taskId) {
			case SHOP_DETAIL_TASK_ID:
				if (msg.getIsSuccess()) {
					// A null shop body ends the chain here, so the relation and the goods are
					// never requested.
					shopDetail = (Shop) msg.getObj();
					if (shopDetail != null)
						requestShopRelation(shopDetail.getShop_id());
					else
						dismissProgressDialog();
				} else {
					dismissProgressDialog();
				}
				break;
			case SHOP_RELATION_TASK_ID:
				if (msg.getIsSuccess()) {
					// Stored for back(), which returns the list to the caller only when this
					// equals 1.
					relationType = (Integer) msg.getObj();
					// switchViewState runs before the goods request so the adapter already knows
					// the relation when the first page is bound.
					switchViewState();
					requestCategoryGoods();
				} else {
					dismissProgressDialog();
				}
				break;
			case CATEGORY_GOODS_LIST_TASK_ID:
				if (msg.getIsSuccess()) {
					ResponseObj obj = (ResponseObj) msg.getObj();
					if (obj != null && obj.getData_lists() != null) {
						// Pages are appended, and pageNum advances only when a page with a list
						// arrived, so a failed load retries the same page next time.
						personHomeCategoryMoreGoodsAdapter.getDataList().addAll(obj.getData_lists());
						personHomeCategoryMoreGoodsAdapter.notifyDataSetChanged();
						pageNum++;
					}
					
				}
				// Runs on success and failure alike, so neither the pull footer nor the dialog
				// stays up after a goods response.
				goodsMoreGridView.onRefreshComplete();
				dismissProgressDialog();
				break;
		}
	}

	private void initGridView() {
		personHomeCategoryMoreGoodsAdapter = new PersonHomeCategoryMoreGoodsAdapter(this);
		goodsMoreGridView.getRefreshableView().setSelector(new ColorDrawable(Color.TRANSPARENT));
		goodsMoreGridView.getRefreshableView().setCacheColorHint(Color.TRANSPARENT);
		goodsMoreGridView.setDividerDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Only pulling up at the end of the grid triggers the refresh listener; the first page is
		// loaded by requestRefresh below.
		goodsMoreGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		goodsMoreGridView.setAdapter(personHomeCategoryMoreGoodsAdapter);
		goodsMoreGridView.setOnRefreshListener(new PersonalHomeMoreRefreshListener(this));
		requestRefresh();
	}

	private void requestRefresh() {
		// Restarts paging at page 1 and begins the chain with the shop detail request.
		pageNum = 1;
		requestShopDetail();
	}

	private void requestShopRelation(String shopId) {
		execuTask(new LoadShopRelationsTask(SHOP_RELATION_TASK_ID, shopId));
	}

	final void requestCategoryGoods() {
		// combinationId starts as the displayed shop's id. It is set to null when the relation to
		// the signed-in shop is MYSLEF, so the query is then sent without a shop id.
		String combinationId = shopId;
		Shop mineShop = VkerApplication.getInstance().getShop();
		if (shopDetail != null && mineShop != null) {
			Shop.ShopRelations relation = mineShop.getShopRelation(shopDetail);
			if (Shop.ShopRelations.MYSLEF.name().equals(relation.name())) {
				combinationId = null;
			}
		}
		GoodsRestUsage.queryWeiCustomerCategoryProductByShopId(CATEGORY_GOODS_LIST_TASK_ID, getIdentification(), this, combinationId, categoryId, String.valueOf(CATEGORY_GOODS_COUNT), pageNum);
	}


	private void switchViewState() {
		Shop mineShop = VkerApplication.getInstance().getShop();
		// Skipped entirely when the shop detail, the signed-in shop or its id is missing, which
		// leaves the adapter's defaults in place.
		if (shopDetail != null && mineShop != null && !Util.isEmpty(mineShop.getShop_id())) {
			Shop.ShopRelations relation = mineShop.getShopRelation(shopDetail);
			personHomeCategoryMoreGoodsAdapter.setShopRelations(relation);

			// Only the MASTER relation shows the shelves button and gives the adapter this shop as
			// master shop id; every other branch hides the button.
			if (Shop.ShopRelations.MASTER.name().equals(relation.name())) {
				personHomeCategoryMoreGoodsAdapter.setShowShelvesBtn(true);
				personHomeCategoryMoreGoodsAdapter.setMasterShopId(shopId);
			} else if (Shop.ShopRelations.PARTNER.name().equals(relation.name())) {
				personHomeCategoryMoreGoodsAdapter.setShowShelvesBtn(false);
			} else if (Shop.ShopRelations.MYSLEF.name().equals(relation.name())) {
				personHomeCategoryMoreGoodsAdapter.setShowShelvesBtn(false);
			} else if (VkerApplication.getInstance().getShop().isMasterShopIdEmpty()) {
				personHomeCategoryMoreGoodsAdapter.setShowShelvesBtn(false);
			} else {
				personHomeCategoryMoreGoodsAdapter.setShowShelvesBtn(false);
			}
			personHomeCategoryMoreGoodsAdapter.notifyDataSetChanged();
		}

	}

	private void requestShopDetail() {
		ShopRestUsage.detailOtherShop(SHOP_DETAIL_TASK_ID, getIdentification(), this, shopId);
	}



	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Hardware back hands the result over first, then finishes and consumes the key so the
		// default handling does not also run.
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
			back();
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void backClick(View view) {
		// back() must run before super.backClick so that setResult is called before the screen
		// closes.
		back();
		super.backClick(view);
	}

	private void back(){
		// With relationType 1 and a non-empty list, the whole current list goes back under
		// EXTRA_MARKET_PRODUCT_KEY with RESULT_OK; otherwise no result is set here.
		if (1 == relationType) {
			List<MarketProduct> dataList = personHomeCategoryMoreGoodsAdapter.getDataList();
			if (personHomeCategoryMoreGoodsAdapter != null && dataList.size() > 0) {
				Intent intent = new Intent().putExtra(EXTRA_MARKET_PRODUCT_KEY, (Serializable) dataList);
				setResult(RESULT_OK, intent);
			}
		}
	}
}
