/*
 * Turns either a cart selection or a single buy-now item into a checkout request, then hands the
 * split orders to ConfirmOrderActivity. Input comes from the intent extras, or from iniSegueData,
 * which rebuilds cartShopList when the segue carries goods. Calls run in a fixed order: initUI
 * asks for risk info, and refreshUI stores that result whatever it is and then posts the cart
 * through CartRestUsage.cartOrders. The second response is flattened into one CartShopOrder list
 * and forwarded. The activity finishes itself after forwarding, after failed validation, or after
 * an error that shows no dialog.
 */
package com.hs.yjseller.ordermanager.buys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.CartSelectedSku;
import com.hs.yjseller.entities.CartShop;
import com.hs.yjseller.entities.CartShopGoods;
import com.hs.yjseller.entities.CartShopOrder;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Model.account.IdCardInfo;
import com.hs.yjseller.entities.SetupCenterOrder;
import com.hs.yjseller.httpclient.CartRestUsage;
import com.hs.yjseller.httpclient.UserRestUsage;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;

import java.util.ArrayList;
import java.util.List;

/**
 * 结算转渠道
 *
 */
public class ConfirmOrderTransferActivity extends BaseActivity{
	
	/**
	 * The two task ids let refreshUI tell the risk response from the order response.
	 */
	private final int CART_ORDERS_TASK_ID = 1001;
	private final int RISK_INFO_TASK_ID = 1002;
	
	private static final String EXTRA_CART_SHOP_LIST_KEY = "cartShopList";
	
	private static final String EXTRA_IS_FROM_CART_KEY = "isFromCart";
	
	/** 一元购topic标识 */
	private static final String TOPIC_YYYUANGOU = "yiyuangou";

	/**
	 * Shops to settle; the selected SKU of each product becomes one line of the order request.
	 */
	protected List<CartShop> cartShopList;
	
	/** 是否来自购物车，默认false，立即购买 */
	protected boolean isFromCart = false;
	
	/** 拆单返回数据 */
	private ArrayList<SetupCenterOrder> cartShopOrdersClearList;
	
	/**
	 * Result of the risk request. It stays null when that request fails and is passed to
	 * ConfirmOrderActivity either way.
	 */
	private IdCardInfo idCardInfo;


	/**
	 * 购物车中进入，需要传cartShopList和isFromCart:true
	 * @param context
	 * @param cartShopList
	 */
	public static void startActivityFromCart(Context context, List<CartShop> cartShopList) {
		// The list is cast to ArrayList so it can be stored as a Serializable extra; a List of any
		// other class would throw ClassCastException here.
		context.startActivity(new Intent(context, ConfirmOrderTransferActivity.class)
		.putExtra(EXTRA_IS_FROM_CART_KEY, true)
		.putExtra(EXTRA_CART_SHOP_LIST_KEY, (ArrayList<CartShop>)cartShopList));
	}

	/**
	 * 立即购买和活动进入拆单：需要传cartShopList和isFromCart:false
	 *
	 * @param context
	 * @param shopId
	 * @param aId
	 * @param skuId
	 * @param goodsId
	 * @param goodsCount
	 * @param scene
	 * @param bizType
	 * @param bizActivityId
	 * @param sellType
	 */
	public static void startActivityBuyNow(Context context,
										   String shopId, String aId, String skuId, String goodsId,
										   String goodsCount, String scene, String bizType, String bizActivityId,
										   String sellType) {
		// Empty shop and aid ids become "0". A missing SKU id, goods id or count stops here with a
		// toast, and nothing is started.
		if (Util.isEmpty(shopId)) {
			shopId = "0";
		}
		if (Util.isEmpty(aId)) {
			aId = "0";
		}
		if (Util.isEmpty(skuId) || Util.isEmpty(goodsId)
				|| Util.isEmpty(goodsCount)) {
			ToastUtil.showCenterForBusiness(context,
					"数据参数不全");
			return;
		}
		// A count that fails to parse stays 0, so "abc" is rejected by the same quantity check as
		// "0" or "-1".
		int goodsCountInt = 0;
		try {
			goodsCountInt = Integer.parseInt(goodsCount);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (goodsCountInt <= 0) {
			ToastUtil.showCenterForBusiness(context,
					"请选择数量");
			return;
		}

		// Builds a list with one shop and one product; biz_item_id is always null on this path and
		// the count keeps its original string.
		List<CartShop> shopList = new ArrayList<>();
		CartShop shop = new CartShop();
		shop.setShop_id(shopId);
		shop.setAid(aId);
		shop.setScene(scene);
		List<MarketProduct> products = new ArrayList<>();
		MarketProduct product = new MarketProduct();
		CartSelectedSku selectedSku = new CartSelectedSku();
		selectedSku.setGoods_id(goodsId);
		selectedSku.setGood_sku_id(skuId);
		selectedSku.setGoods_num(goodsCount);
		selectedSku.setBiz_type(bizType);
		selectedSku.setBiz_item_id(null);
		selectedSku.setBiz_activity_id(bizActivityId);
		product.setSellType(sellType);
		product.setSelect_sku(selectedSku);
		products.add(product);
		shop.setGoods(products);
		shopList.add(shop);

		// These literal keys equal the EXTRA_ constants that onCreate reads.
		context.startActivity(new Intent(context, ConfirmOrderTransferActivity.class)
				.putExtra("isFromCart", false)
				.putExtra("cartShopList", (ArrayList<CartShop>) shopList));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_confirm_order_transfer);
		// Unchecked cast; a missing extra gives null, which initUI treats as empty data.
		cartShopList = (List<CartShop>) getIntent().getSerializableExtra(EXTRA_CART_SHOP_LIST_KEY);
		isFromCart = getIntent().getBooleanExtra(EXTRA_IS_FROM_CART_KEY, false);
		initUI();
	}
	
	@Override
	public void initUI() {
		// iniSegueData may replace cartShopList, or finish the activity and return false, in which
		// case nothing else runs.
		if(!iniSegueData()){
			return;
		}
		
		if(cartShopList != null && cartShopList.size() != 0){
			// Only the risk request starts here; its response triggers the order request, so the
			// two run one after the other.
			requestRiskInfo();//先获取风险数据
		} else {
			ToastUtil.showCenter(this, "数据为空");
			finish();
		}
	}
	
	@Override
	public void refreshUI(int taskId, MSG response) {
		super.refreshUI(taskId, response);
		switch (taskId) {
		/** 购物车结算【下单】 */
		case CART_ORDERS_TASK_ID:

			// The dialog opened in requestRiskInfo stays up through both requests until this
			// point.
			dismissProgressDialog();
			if (response.getIsSuccess()) {
				cartShopOrdersClearList = (ArrayList<SetupCenterOrder>) response.getObj();
				if(cartShopOrdersClearList == null || cartShopOrdersClearList.size() == 0){
					ToastUtil.showCenter(this, "拆单返回数据为空");
				} else {
					// cart_item_id is copied back only for cart purchases; the buy-now SKUs built
					// in this class never set one.
					if(isFromCart){
						dealV2CartShopOrders();
					}
					
					// Any cross-border item in the split result sends the order on as a cart
					// purchase, even for buy-now.
					if(isHasOutSeaGoods()){
						isFromCart = true;
					}
					
					ArrayList<CartShopOrder> itemList = new ArrayList<>();
					// place_order_id and global_pay are overwritten on each SetupCenterOrder, so
					// with two groups only the second group's values reach ConfirmOrderActivity,
					// while the orders of both are joined.
					String place_order_id = null;
					int global_pay = 0;
					for (SetupCenterOrder setupCenterOrder : cartShopOrdersClearList) {
						place_order_id = setupCenterOrder.getPlace_order_id();
						global_pay = setupCenterOrder.getGlobal_pay();
						List<CartShopOrder> cartShopOrders = setupCenterOrder.getOrder();
						if(cartShopOrders != null && cartShopOrders.size() != 0){
							itemList.addAll(cartShopOrders);
						}
					}
				
					ConfirmOrderActivity.startActivity(this, itemList, idCardInfo, place_order_id, global_pay, isFromCart);
				}
				// Also finishes when the split list was empty, after the toast.
				finish();
			} else {
				// These two codes show a dialog handled by ConfirmOrderTransferDialogListener, and
				// the activity stays open. Any other failure shows the server message and closes.
				if ("200202".equals(response.getCode()) || "200204".equals(response.getCode())) {
					D.showCustomHorizontal(this, "提示", response.getMsg(), "确定", null, new ConfirmOrderTransferDialogListener(this)).setCanceledOnTouchOutside(false);
				} else {
					ToastUtil.showCenterForServer(this, response);
					finish();
				}
			}

			break;

		/** 获取风险信息 */
		case RISK_INFO_TASK_ID:
			if(response.getIsSuccess()){
				// A failed risk request leaves idCardInfo null.
				idCardInfo = (IdCardInfo) response.getObj();
			}
			
			//不管结果如何，都开始请求购物车结算
			requestCartOrder();
			
			break;
		default:
			break;
		}
	}
	
	/**
	 * 初始化接收转渠道数据
	 * @return
	 */
	private boolean iniSegueData() {
		// Without segue goods the intent extras stay in use and this returns true.
		if(segue != null && segue.getGoods() != null){
			String bizType = segue.getGoods().getBizType();
			if("3".equals(bizType)){
				//夺宝直接通过转渠道跳转到下单
				GlobalPageSegue tempSegue = new GlobalPageSegue();
				tempSegue.setDest("IndianaConfirmOrderTransferActivity");
				tempSegue.setSegue(segue);
				new WebViewNativeMethodController(this, null).segueAppSpecifiedPages(tempSegue);
				finish();
				return false;
			}
			
			// Uses the same "0" defaults as startActivityBuyNow.
			if(Util.isEmpty(segue.getShop_id())){
				segue.setShop_id("0");
			}
			if(Util.isEmpty(segue.getAid())){
				segue.setAid("0");
			}
			String goods_id = null;
			// wp_goods_id is preferred whenever it is non-empty; goods_id is the fallback.
			if(!Util.isEmpty(segue.getGoods().getWp_goods_id())){
				goods_id = segue.getGoods().getWp_goods_id();
			} else {
				goods_id = segue.getGoods().getGoods_id();
			}
			if(Util.isEmpty(goods_id) || Util.isEmpty(segue.getGoods().getGoodsNum())){
				ToastUtil.showCenter(this, "数据参数不全");
				finish();
				return false;
			}
			// Parsed the same way as in startActivityBuyNow: an unparsable count becomes 0 and is
			// rejected.
			int goodsCountInt = 0;
			try {
				goodsCountInt = Integer.parseInt(segue.getGoods().getGoodsNum());
			} catch (Exception e) {
				e.printStackTrace();
			}
			if(goodsCountInt <= 0){
				ToastUtil.showCenterForBusiness(this, "请选择数量");
				finish();
				return false;
			}
			
			cartShopList = new ArrayList<>();
			CartShop shop = new CartShop();
			shop.setShop_id(segue.getShop_id());
			shop.setAid(segue.getAid());
			shop.setTopic(segue.getGoods().getTopic());
			if(segue.getLinkInfo() != null){
				// scene is read from the segue's link-info map with a String cast; without link
				// info it stays unset.
				shop.setScene((String)segue.getLinkInfo().get("scene"));
			}
			List<MarketProduct> products = new ArrayList<>();
			MarketProduct product = new MarketProduct();
			CartSelectedSku selectedSku = new CartSelectedSku();
			selectedSku.setGoods_id(goods_id);
			selectedSku.setGood_sku_id(segue.getGoods().getGoodsSkuId());
			selectedSku.setGoods_num(segue.getGoods().getGoodsNum());
			selectedSku.setBiz_type(segue.getGoods().getBizType());
			selectedSku.setBiz_item_id(segue.getGoods().getBizItemId());
			selectedSku.setBiz_activity_id(segue.getGoods().getBizActivityId());
			// The product keeps its sell type as text, so the segue value is converted with
			// String.valueOf.
			product.setSellType(String.valueOf(segue.getGoods().getSellType()));
			product.setSelect_sku(selectedSku);
			products.add(product);
			shop.setGoods(products);
			cartShopList.add(shop);
			
			// Marking these as cart purchases changes what happens later: dealV2CartShopOrders
			// runs, and isFromCart is passed to ConfirmOrderActivity.
			if(TOPIC_YYYUANGOU.equals(segue.getGoods().getTopic()) //一元购标识按购物车购买
					|| "3".equals(bizType)
					){
				isFromCart = true;
			}
		}
		
		return true;
	}
	
	/**
	 * 拆单后的数据是否有跨境订单
	 * @return
	 */
	private boolean isHasOutSeaGoods() {
		// Walks every goods entry of every split order and returns true at the first cross-border
		// item; null or empty lists count as none.
		if(cartShopOrdersClearList == null || cartShopOrdersClearList.size() == 0){
			return false;
		}
		
		for (SetupCenterOrder cartShopOrdersClear : cartShopOrdersClearList) {
			List<CartShopOrder> cartShopOrders = cartShopOrdersClear.getOrder();
			if(cartShopOrders != null && cartShopOrders.size() != 0){
				for (CartShopOrder cartShopOrder : cartShopOrders) {
					if(cartShopOrder.getDetails() != null){
						for (CartShopGoods CartShopGoods : cartShopOrder.getDetails()) {
							if(CartShopGoods.isSeaGoods()){
								return true;
							}
						}
					}
				}
			}
		}
		
		return false;
	}
	
	/**
	 * 获取风险数据
	 */
	private void requestRiskInfo(){
		// This dialog is dismissed only when the order response arrives.
		showProgressDialogNoCancelable();
		UserRestUsage.getRiskInfoNoTip(RISK_INFO_TASK_ID, getIdentification(), this);
	}
	
	/***
	 * 提交订单数据,结算功能
	 */
	private void requestCartOrder() {
		// Builds one CartShopOrder per shop and leaves out shops with no goods or no selected SKU,
		// so an empty list can be posted. Shop coupons are always null, SKU fields are copied one
		// by one, and sellType comes from the product.
		List<CartShopOrder> orders = new ArrayList<>();
		for (CartShop cartShop : cartShopList) {
			if(cartShop.getGoods() == null || cartShop.getGoods().size() == 0){
				continue;
			}

			CartShopOrder cartShopOrder = new CartShopOrder();
			cartShopOrder.setShop_id(cartShop.getShop_id());
			cartShopOrder.setAid(cartShop.getAid());
			cartShopOrder.setTopic(cartShop.getTopic());
			cartShopOrder.setScene(cartShop.getScene());
			cartShopOrder.setSelected_shop_coupons(null);
			
			List<CartSelectedSku>  cartSelectedSkus = new ArrayList<>();
			for (MarketProduct product : cartShop.getGoods()) {
				if (product.getSelect_sku() != null) {
					CartSelectedSku cartSelectedSku = new CartSelectedSku();
					cartSelectedSku.setGood_sku_id(product.getSelect_sku().getGood_sku_id());
					cartSelectedSku.setGoods_num(product.getSelect_sku().getGoods_num());
					cartSelectedSku.setGoods_id(product.getSelect_sku().getGoods_id());
					cartSelectedSku.setBiz_type(product.getSelect_sku().getBiz_type());
					cartSelectedSku.setBiz_item_id(product.getSelect_sku().getBiz_item_id());
					cartSelectedSku.setBiz_activity_id(product.getSelect_sku().getBiz_activity_id());
					cartSelectedSku.setSellType(product.getSellType());
					cartSelectedSku.setBiz_type_2(product.getSelect_sku().getBiz_type_2());
					cartSelectedSkus.add(cartSelectedSku);
				}
			}
			if(cartSelectedSkus.size() == 0){
				continue;
			}
			cartShopOrder.setGoods(cartSelectedSkus);
			orders.add(cartShopOrder);
		}
		
		// The response comes back to refreshUI under CART_ORDERS_TASK_ID.
		CartRestUsage.cartOrders(this, CART_ORDERS_TASK_ID, getIdentification(), orders);
	}
	
	/**
	 * 拆单后处理cart_item_id,本地商品数据都有cart_item_id
	 */
	private void dealV2CartShopOrders(){
		// Matches each split order to a local shop, then each returned item to a local SKU, and
		// copies that SKU's cart_item_id onto the item.
		if(cartShopOrdersClearList == null || cartShopOrdersClearList.size() == 0 || cartShopList == null || cartShopList.size() == 0){
			return;
		}
		
		for (SetupCenterOrder setupCenterOrder : cartShopOrdersClearList) {
			List<CartShopOrder> cartShopOrders = setupCenterOrder.getOrder();
			if(cartShopOrders == null || cartShopOrders.size() == 0){
				continue;
			}
			
			for (CartShopOrder cartShopOrder : cartShopOrders) {
				// && binds before ||, so an order is skipped when both ids are empty or when its
				// details are null or empty.
				if((Util.isEmpty(cartShopOrder.getShop_id())) && Util.isEmpty(cartShopOrder.getAid())
						|| cartShopOrder.getDetails() == null || cartShopOrder.getDetails().size() == 0){
					continue;
				}
				
				CartShop cartShop = null;
				for (CartShop tempShop : cartShopList) {
					// Shop id is the key when aid is empty, otherwise aid is the key; the first
					// matching local shop wins.
					if(cartShopOrder.isAidEmpty()){//非聚合
						if(cartShopOrder.getShop_id().equals(tempShop.getShop_id())){
							cartShop = tempShop;
							break;
						}
					} else {//聚合
						if(cartShopOrder.getAid().equals(tempShop.getAid())){
							cartShop = tempShop;
							break;
						}
					}
				}
				
				if(cartShop == null){
					continue;
				}
				
				for (CartShopGoods s_good : cartShopOrder.getDetails()) {
					// Items match only when both goods id and SKU id are equal, and the first
					// matching product wins. Unmatched items keep their cart_item_id unchanged.
					if(Util.isEmpty(s_good.getGoods_id())
							|| Util.isEmpty(s_good.getSku_id())){
						continue;
					}
					
					for (MarketProduct marketProduct : cartShop.getGoods()) {
						if(marketProduct.getSelect_sku() == null){
							continue;
						}
						
						if(s_good.getGoods_id().equals(marketProduct.getSelect_sku().getGoods_id())
								&& s_good.getSku_id().equals(marketProduct.getSelect_sku().getGood_sku_id())){
							s_good.setCart_item_id(marketProduct.getSelect_sku().getCart_item_id());
							break;
						}
					}
				}
			}
		}
	}
}
