/*
 * Shows a bottom dialog where a buyer picks a product SKU and a quantity, then adds it to the
 * cart, starts a buy-now checkout or passes the choice to a promotion listener. initSkuData turns
 * the product's SKU data into tagsMap groups, feeds them to the tag view and calls showSkuData.
 * showSkuData turns the checked tags into productSkuId, price, stock and the quantity cap.
 * showDialog and the purchase methods read sku_name_list, skuList and segue, so initSkuData must
 * run first. The dialog registers itself with TaskManager so the cart-add result comes back
 * through refreshUI.
 */
package com.hs.yjseller.module.fightgroup.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.FilterTag;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Model.ShopCart.ShopCar;
import com.hs.yjseller.entities.Model.ShopCart.ShopCarAddOrEdit;
import com.hs.yjseller.entities.ProductSku;
import com.hs.yjseller.entities.SkuName;
import com.hs.yjseller.entities.SkuValue;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.CartRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.ordermanager.buys.ConfirmOrderTransferActivity;
import com.hs.yjseller.task.IUIController;
import com.hs.yjseller.task.TaskManager;
import com.hs.yjseller.utils.DisplayUtil;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.CustomDialog;
import com.hs.yjseller.view.MoneyTextView;
import com.hs.yjseller.view.NumberIncreaseView;
import com.hs.yjseller.view.tagView.TagListView;
import com.wellatra.library.groups.uikit.model.motion.segue.component.BaseSegueParams;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GDetailSkuSelectDialogOld extends CustomDialog implements IUIController {
	private final long SHOW_ANIM_DURATION = 500;
	private final long HIDE_ANIM_DURATION = 400;
	private final long SHOW_SHOP_CAR_ANIM_TRANSLATION_DURATION = 1000;
	private final long SHOW_SHOP_CAR_ANIM_RORATION_DURATION = 800;

	private FrameLayout layoutBg;
	private ImageButton btnClose;
	private ImageView imgGoodsCover;
	private Button select_btn_left;
	private Button select_btn_right;
	private Button select_btn_bottom;
	private MoneyTextView tvGoodsPrice;
	private TextView tvGoodsStock;
	private TextView tvMaxNum;
	TextView tvGoodsTips;

	private TagListView filter_tag_view;
	/**
	 * A LinkedHashMap keeps groups in insertion order, so tags display and checked ids join in the
	 * same order as sku_name_list.
	 */
	private Map<String, List<FilterTag>> tagsMap = new LinkedHashMap<String, List<FilterTag>>();
	private String productGoodsID;

	NumberIncreaseView numberView;

	private boolean isWp;
	private String defaultSkuPrice;
	private int defaultSkuStock;

	/**
	 * Stays an empty string until showSkuData matches a SKU; this value is sent as the SKU id by
	 * every purchase path.
	 */
	String productSkuId;

	private List<ProductSku> skuList;
	/**
	 * When true, tag ids are value ids joined with ":" and matched against each SKU's key list;
	 * when false, each tag id is a whole SKU id.
	 */
	private boolean isDataFormSkuNameList;
	private List<SkuName> sku_name_list;

	private int[] shopCarEndLocation;
	private String bizActivityId;

	public final static int STYLE_ONE_BTN_LEFT = 0;
	public final static int STYLE_ONE_BTN_RIGHT = 1;
	public final static int STYLE_TWO_BTN = 2;
	public final static int STYLE_ONE_BTN_GROUP_BUYING = 3;
	public final static int STYLE_ONE_BTN_PROMOTION_ADD_CART = 4;
	private RelativeLayout select_filter_number_layout;
	private View select_btn_bottom_line;
	private LinearLayout select_btn_top_layout;
	/**
	 * Zero means no purchase cap; any other value caps the quantity picker below stock.
	 */
	private int buyLimit;
	private PromtionEditCartListener promtionEditCartListener;

	private BaseSegueParams segue;

	public GDetailSkuSelectDialogOld(Context context) {
		super(context);
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_sku_select_old, null);
		setContentView(view);

		// This page name is read back as the statistics page in requestCartAddWpAndMd.
		VkerApplication.getInstance().setPageName("BaseGoodsDetActivityOld");

		// Registration lets TaskManager deliver task results to refreshUI, keyed by
		// getIdentification.
		TaskManager.getInstance().registerUIController(this);

		findViews(view);
		setListener();
	}

	private void findViews(View view) {
		layoutBg = (FrameLayout) view.findViewById(R.id.bg_main_layout);
		tvGoodsPrice = (MoneyTextView) view.findViewById(R.id.tv_goods_price);
		tvGoodsStock = (TextView) view.findViewById(R.id.tv_goods_stock);
		tvGoodsTips = (TextView) view.findViewById(R.id.tv_goods_tips);
		imgGoodsCover = (ImageView) view.findViewById(R.id.img_goods_cover);
		btnClose = (ImageButton) view.findViewById(R.id.btn_close);

		filter_tag_view = (TagListView) view.findViewById(R.id.filter_tag_view);
		tvMaxNum = (TextView) view.findViewById(R.id.tv_max_num);
		numberView = (NumberIncreaseView) view.findViewById(R.id.cart_selectamount_Btn);

		select_filter_number_layout = (RelativeLayout) view.findViewById(R.id.select_filter_number_layout);
		select_btn_bottom_line = view.findViewById(R.id.select_btn_bottom_line);
		select_btn_top_layout = (LinearLayout) view.findViewById(R.id.select_btn_top_layout);
		select_btn_left = (Button) view.findViewById(R.id.select_btn_left);
		select_btn_right = (Button) view.findViewById(R.id.select_btn_right);
		select_btn_bottom = (Button) view.findViewById(R.id.select_btn_bottom);

	}

	private void setListener() {
		layoutBg.setOnClickListener(new OldSkuDialogDismissListener(this));

		btnClose.setOnClickListener(new OldSkuDialogCloseListener(this));

		select_btn_left.setOnClickListener(new OldSkuDialogCartClickListener(this));

		select_btn_right.setOnClickListener(new OldSkuDialogBuyClickListener(this));

		select_btn_bottom.setOnClickListener(new OldSkuDialogConfirmClickListener(this));
		filter_tag_view.setOnTagClickListener(new OldSkuDialogTagClickListener(this));

	}

	@Override
	public void initUI() {

	}

	@Override
	public void refreshUI(int what, MSG msg) {
		switch (what) {
		// result of the add-to-cart request
		case 1:
			if (msg.getIsSuccess()) {
				ToastUtil.showCenterForBusiness(getContext(), "添加成功");
			} else {
				ToastUtil.showCenterForBusiness(getContext(), "添加失败");
			}

			break;
		}
	}

	int currentType = STYLE_TWO_BTN;

	/**
	 * If there is nothing to choose, a non-left style acts at once without showing the dialog. For
	 * example, with no sku_name_list, a one-item skuList and STYLE_ONE_BTN_RIGHT, it calls
	 * buyNow(0). The single tag was pre-checked in initSkuData, so productSkuId is already set.
	 */
	public void showDialog(int sourceType) {
		currentType = sourceType;
		if (sourceType == STYLE_TWO_BTN) {
			select_btn_top_layout.setVisibility(View.VISIBLE);
			select_btn_bottom.setVisibility(View.GONE);
		} else {
			select_btn_top_layout.setVisibility(View.GONE);
			select_btn_bottom.setVisibility(View.VISIBLE);
		}

		if (sourceType != STYLE_ONE_BTN_LEFT && ((sku_name_list == null || sku_name_list.size() <= 0) && (skuList == null || skuList.size() <= 1))) {
			// no sku to choose: act directly; 0 = regular purchase, 1 = group buying
			if (sourceType == STYLE_ONE_BTN_LEFT) {
				requestCartAddWpAndMd();
			} else if (sourceType == STYLE_ONE_BTN_RIGHT) {
				buyNow(0);
			} else if (sourceType == STYLE_ONE_BTN_GROUP_BUYING) {
				buyNow(1);
			} else if (sourceType == STYLE_ONE_BTN_PROMOTION_ADD_CART) {
				getGoodSkuInfo();
			} else {
				buyNow(0);
			}
		} else {
			// The quantity row is hidden for promotion add-to-cart because getGoodSkuInfo always
			// sends a quantity of 1.
			if (sourceType == STYLE_ONE_BTN_PROMOTION_ADD_CART) {
				select_filter_number_layout.setVisibility(View.GONE);
				select_btn_bottom_line.setVisibility(View.GONE);
			}
			DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
			// The dialog fills the screen width and the screen height minus 25dp.
			int heightPixels = dm.heightPixels - DisplayUtil.dip2px(getContext(), 25);
			int widthPixels = dm.widthPixels;
			show(Gravity.BOTTOM, widthPixels);
			setLayout(widthPixels, heightPixels);
		}

	}

	@Override
	public String getIdentification() {
		// Joins the class name with this instance's string form; cartAdd receives this key so its
		// result is routed back to this dialog.
		return GDetailSkuSelectDialogOld.this.getClass().toString() + this;
	}

	/**
	 * Builds one tag group per SKU name that has values. If sku_name_list is empty, it builds a
	 * single group listing each SKU of skuList. It then renders the tags and refreshes price and
	 * stock for the current selection.
	 */
	public void initSkuData(MarketProduct market_product, int buyLimit, boolean isWp, BaseSegueParams segue) {
		this.isWp = isWp;
		this.segue = segue;

		market_product.isWpGoods();
		this.buyLimit = buyLimit;

		// get product data
		bizActivityId = market_product.getActivityId();

		// Clearing the id and tagsMap drops any earlier product's selection before the new tags
		// are built.
		productSkuId = "";
		defaultSkuPrice = market_product.getSkuDefalutPrice();
		defaultSkuStock = market_product.getStockInt();
		skuList = market_product.getSku();
		sku_name_list = market_product.getSku_name_list();
		tagsMap.clear();
		if (sku_name_list != null && sku_name_list.size() > 0) {
			isDataFormSkuNameList = true;
			for (SkuName s : sku_name_list) {
				List<FilterTag> tagList = new ArrayList<FilterTag>();
				List<SkuValue> list_val = s.getList_val();
				if (list_val != null && list_val.size() > 0) {
					tagsMap.put(s.getName(), tagList);
					for (int i = 0; i < list_val.size(); i++) {
						SkuValue skuValue = list_val.get(i);
						FilterTag sub = new FilterTag();
						sub.setId(skuValue.getVal());
						// A group with only one value is pre-checked, so the buyer needs no tap
						// there; for example, a colour with only one option counts as chosen.
						if (list_val.size() == 1) {
							sub.setChecked(true);
						} else {
							sub.setChecked(false);
						}
						sub.setTitle(skuValue.getName());
						sub.setParentName(s.getName());
						tagList.add(sub);

					}
				}

			}

		} else {
			if (skuList != null && skuList.size() > 0) {
				isDataFormSkuNameList = false;
				List<FilterTag> tagList = new ArrayList<FilterTag>();
				tagsMap.put("规格", tagList);
				for (int i = 0; i < skuList.size(); i++) {
					ProductSku skuValue = skuList.get(i);
					FilterTag sub = new FilterTag();
					// The id field chosen here must match the one compared in showSkuData's
					// non-name-list branch.
					sub.setId(isWp ? skuValue.getWp_sku_id() : skuValue.getWk_itemid());
					if (skuList.size() == 1) {
						sub.setChecked(true);
					} else {
						sub.setChecked(false);
					}
					sub.setTitle(skuValue.getSku_name());
					sub.setSkuNum(skuValue.getSku_num());
					sub.setParentName("规格");
					tagList.add(sub);
				}

			}
		}

		filter_tag_view.addTags(tagsMap, skuList, isDataFormSkuNameList);

		ImageLoaderUtil.displayImage(getContext(), market_product.getIndex_image(), imgGoodsCover);

		showSkuData();
	}

	/**
	 * Updates tips, price, stock and purchase limit from the currently checked tags.
	 */
	final void showSkuData() {
		// This local copy shadows the field but points to the same map.
		Map<String, List<FilterTag>> tagsMap = GDetailSkuSelectDialogOld.this.tagsMap;
		StringBuilder tipsSB = new StringBuilder();
		StringBuilder skuIds = new StringBuilder();
		StringBuilder skuNames = new StringBuilder();
		// For each group, the first checked tag adds its title and id, and groups with nothing
		// checked collect their name into tipsSB. For example, Colour checked as id 11 and Size as
		// id 22 give skuIds "11:22". If Size is unchecked, the tip asks the buyer to choose
		// "Size".
		for (String key : tagsMap.keySet()) {
			List<FilterTag> tagList = tagsMap.get(key);
			boolean hasChecked = false;
			for (FilterTag tag : tagList) {
				if (tag.isChecked()) {
					hasChecked = true;
					skuNames.append(" " + tag.getTitle() + " ");
					if (Util.isEmpty(skuIds)) {
						skuIds.append(tag.getId());
					} else {
						skuIds.append(":" + tag.getId());
					}
					break;
				}
			}
			if (!hasChecked) {
				tipsSB.append(key + " ");
			}
		}
		if (tagsMap.size() == 0) {
			tvGoodsTips.setText("");
		} else if (!Util.isEmpty(tipsSB.toString().trim())) {
			// Removes the trailing space left after the last group name.
			if (tipsSB.length() > 1) {
				tipsSB.deleteCharAt(tipsSB.length() - 1);
			}
			tvGoodsTips.setText("请选择 \"" + tipsSB.toString() + "\"");
		} else {
			tvGoodsTips.setText("已选 \"" + skuNames.toString() + "\"");
		}
		filter_tag_view.setVisibility(View.VISIBLE);
		// With no name list and zero or one SKU there is nothing to pick, so the tag view and the
		// tip are hidden.
		if (sku_name_list == null || sku_name_list.size() == 0) {
			if (skuList != null && skuList.size() < 2) {
				filter_tag_view.setVisibility(View.INVISIBLE);
				tvGoodsTips.setText("");
			}
		}
		// Resetting on every call means a selection that matches no SKU leaves productSkuId empty
		// and shows the default price and stock.
		productSkuId = "";
		int tempStock = defaultSkuStock;
		String temPrice = defaultSkuPrice;

		// A partial selection such as "11" only matches a SKU whose key list is exactly "11".
		if (!Util.isEmpty(skuIds)) {
			String checkId = skuIds.toString();
			if (skuList != null && skuList.size() > 0) {
				for (ProductSku tag : skuList) {
					if (isDataFormSkuNameList) {
						if (checkId.equals(tag.getSku_key_list())) {
							productSkuId = isWp ? tag.getWp_sku_id() : tag.getWk_itemid();
							temPrice = tag.getSale_price();
							tempStock = tag.getSku_numInt();
							productGoodsID = tag.getGoods_id();
							break;
						}
					} else {
						if (checkId.equals(isWp ? tag.getWp_sku_id() : tag.getWk_itemid())) {
							productSkuId = checkId;
							temPrice = tag.getSale_price();
							tempStock = tag.getSku_numInt();
							productGoodsID = tag.getGoods_id();
							break;
						}
					}
				}

			}

		}
		tvGoodsPrice.setShowMoney(temPrice);
		// The stock text shows the real stock before the purchase cap is applied below.
		tvGoodsStock.setText("库存: " + tempStock);

		// Example: stock 50 with buyLimit 5 gives a maximum of 5; with buyLimit 0 the maximum
		// stays 50.
		if (buyLimit != 0 && tempStock > buyLimit) {
			tempStock = buyLimit;
		}
		numberView.setMaxValue(tempStock);
		tvMaxNum.setText("(限购" + tempStock + "件)");

	}

	/**
	 * Dismisses the dialog, then opens checkout with the selected SKU and quantity. An empty aid
	 * or shop id becomes "0", and the goods id prefers the wp id when it is not empty.
	 */
	final void buyNow(int sourceType) {
		dismiss();

		String aid = Util.isEmpty(segue.getAid()) ? "0" : segue.getAid();
		String shop_id = Util.isEmpty(segue.getShop_id()) ? "0" : segue.getShop_id();
		String goods_id = Util.isEmpty(segue.getGoods().getWp_goods_id()) ? segue.getGoods().getGoods_id()
				: segue.getGoods().getWp_goods_id();

		// A regular purchase (0) sends no activity id; group buying sends the product's activity
		// id.
		String activityId = sourceType == 0 ? "" : this.bizActivityId;
		String good_numStr = numberView.getCurrentValue() + "";
		String tag = segue.getGoods().getTopic();
		// The topic is kept for group buying, and for a regular purchase only when it is
		// "GroupLeaderGift". The equals call requires a non-null topic.
		tag = sourceType == 0 && !tag.equals("GroupLeaderGift") ? "" : tag;
		ConfirmOrderTransferActivity.startActivityBuyNow(getContext(), shop_id, aid, productSkuId, goods_id, good_numStr, tag, sourceType + "",
				activityId, String.valueOf(segue.getGoods().getSellType()));
	}

	/**
	 * Logs a "tocart" tap, then posts one cart entry for the current user, using the same id
	 * defaults as buyNow.
	 */
	final void requestCartAddWpAndMd() {
		dismiss();
		IStatistics.getInstance(getContext()).pageStatisticWithSegue(VkerApplication.getInstance().getPageName(), "tocart", "tap", segue);

		String aid = Util.isEmpty(segue.getAid()) ? "0" : segue.getAid();
		String shop_id = Util.isEmpty(segue.getShop_id()) ? "0" : segue.getShop_id();
		String goods_id = Util.isEmpty(segue.getGoods().getWp_goods_id()) ? segue.getGoods().getGoods_id() : segue.getGoods().getWp_goods_id();
		ShopCarAddOrEdit carAddOrEdit = new ShopCarAddOrEdit();
		ShopCar taf_car = new ShopCar();
		taf_car.setShop_id(shop_id);
		taf_car.setAid(aid);
		taf_car.setGoods_id(goods_id);
		taf_car.setGood_sku_id(productSkuId);
		taf_car.setGoods_num(numberView.getCurrentValue() + "");
		taf_car.setSellType("" + segue.getGoods().getSellType());
		carAddOrEdit.setWid(GlobalHolder.getHolder().getUser().wid);
		carAddOrEdit.addShopCar(taf_car);
		// The reply arrives in refreshUI under code 1 because this dialog's identification is
		// passed along.
		CartRestUsage.cartAdd(getContext(), 1, getIdentification(), carAddOrEdit);
	}

	/**
	 * Hands the selected SKU, with a fixed quantity of "1", to the promotion listener. Without a
	 * listener, the call only dismisses the dialog.
	 */
	final void getGoodSkuInfo() {
		dismiss();
		ShopCar car = new ShopCar();
		car.setGood_sku_id(productSkuId);
		car.setGoods_num("1");
		if (promtionEditCartListener != null) {
			promtionEditCartListener.onClick(car);
		}
	}

	public void setShopCarEndlocation(int[] shopCarEndlocation) {
		this.shopCarEndLocation = shopCarEndlocation;
	}

	/**
	 * Returns the picker's quantity as a string, in the same form the purchase requests send.
	 */
	public String getCurrentValue() {
		return numberView.getCurrentValue() + "";
	}

	public void setOnPromtionEditCartListener(PromtionEditCartListener promtionEditCartListener) {
		this.promtionEditCartListener = promtionEditCartListener;
	}

	public interface PromtionEditCartListener {
		public void onClick(ShopCar car);
	}
}
