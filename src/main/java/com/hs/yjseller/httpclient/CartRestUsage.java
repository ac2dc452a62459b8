/*
 * Cart endpoints over the V2 POST path. Each method builds a request entity, adds the current
 * user's wid and a from_where of "1" where needed, and pairs the relative url with a
 * GsonHttpResponseHandler naming the class or type token the reply is parsed into. Methods that
 * read GlobalHolder's user directly need a user to be held: a null user throws before any request
 * is built.
 */
package com.hs.yjseller.httpclient;

import android.content.Context;

import com.hs.yjseller.entities.BaseEntities;
import com.hs.yjseller.entities.CartShop;
import com.hs.yjseller.entities.CartShopOrder;
import com.hs.yjseller.entities.Model.ShopCart.ShopCarAddOrEdit;
import com.hs.yjseller.entities.Model.ShopCart.ShopCarDelete;
import com.hs.yjseller.entities.PromotionGetCartInfoResp;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.holders.GlobalHolder;

import java.util.List;

public class CartRestUsage extends BaseV2RestUsage {
	private static final String CART_DETAIL_GOODS_URL = "/cart/detailGoods";
	private static final String CART_ORDERS_URL = "/order/cartOrders";
	private static final String V2_CART_ORDERS_URL = "/v2/order/split";
	private static final String CART_ADD_GOODS_URL = "/cart/addGoods";
	private static final String CART_DELETE_GOODS_URL = "/cart/delGoods";
	private static final String CART_EDIT_GOODS_URL = "/cart/editGoods";
	private static final String PROMOTION_EDIT_GOODS_URL = "/cart/editPatchGoods";

	/**
	 * A /v3/ path, yet sent through the V2 signing and POST flow of this class.
	 */
	private static final String URL_SHOP_CART_COUNT = "/v3/cart/getVaildGoodsNum";

	// 多转单配送失败_缺货
	public static final String IND_SPLIT_NO_STOCK_ERROR_CODE = "200202";
	// 多转单配送失败_超时
	public static final String IND_TIME_OUT_ERROR_CODE = "200204";

	/**
	 * 获取购物车列表
	 * @param context
	 * @param requestId
	 * @param tag
	 */
	public static void cartDetail(Context context, int requestId, String tag) {
		// The wid comes from the held user; with no user this line throws NullPointerException.
		CartShop cartShop = new CartShop();
		cartShop.setWid(GlobalHolder.getHolder().getUser().wid);
		cartShop.setFrom_where("1");
		executeRequest(context, CART_DETAIL_GOODS_URL, cartShop,
				new GsonHttpResponseHandler(requestId, tag, ResponseObj.class).setShowLoading(false));
	}

	/**
	 * 获取购物车支持的城市
	 * @param context
	 * @param requestId
	 * @param tag
	 * @param wid
	 * @param cartShopOrders
	 */
	public static void cartOrders(Context context, int requestId, String tag,
								  String wid, List<CartShopOrder> cartShopOrders) {
		// city_id is filled from the parameter named wid, while the user's own wid goes into the
		// separate wid field.
		CartShopOrder cartShopOrder = new CartShopOrder();
		cartShopOrder.setCity_id(wid);
		cartShopOrder.setGoods_data(cartShopOrders);
		cartShopOrder.setWid(GlobalHolder.getHolder().getUser().wid);
		cartShopOrder.setFrom_where("1");
		executeRequest(context, CART_ORDERS_URL, cartShopOrder,
				new GsonHttpResponseHandler(requestId, tag,
						new CartOrderCityListType().getType()).setShowLoading(false));

	}

	/**
	 * 多转单获取城市列表
	 * @param context
	 * @param requestId
	 * @param tag
	 * @param cartShopOrders
	 */
	public static void cartOrders(Context context, int requestId, String tag,
								  List<CartShopOrder> cartShopOrders) {
		// Same entity as the overload above but with no city id, sent to the split url; its
		// handler is also set not to call the super UI refresh.
		CartShopOrder cartShopOrder = new CartShopOrder();
		cartShopOrder.setGoods_data(cartShopOrders);
		cartShopOrder.setWid(GlobalHolder.getHolder().getUser().wid);
		cartShopOrder.setFrom_where("1");
		executeRequest(context, V2_CART_ORDERS_URL, cartShopOrder,
				new GsonHttpResponseHandler(requestId, tag,
						new SplitCartOrdersType().getType()).setShowLoading(
						false).setIsCallSuperRefreshUI(false));

	}

	/**
	 * 删除购物车
	 * @param context
	 * @param requestId
	 * @param tag
	 * @param shopCarDelete
	 */
	public static void cartDelete(Context context, int requestId, String tag,
								  ShopCarDelete shopCarDelete) {
		// The reply is parsed as a plain String.
		executeRequest(context, CART_DELETE_GOODS_URL,
				shopCarDelete, new GsonHttpResponseHandler(requestId, tag,
						String.class).setShowLoading(false));
	}


	/**
	 * 加入购物车
	 * @param context
	 * @param requestId
	 * @param tag
	 * @param shopCarAddOrEdit
	 */
	public static void cartAdd(Context context, int requestId, String tag,
							   ShopCarAddOrEdit shopCarAddOrEdit) {
		// The reply is parsed through the CartAddResultType token.
		executeRequest(context, CART_ADD_GOODS_URL,
				shopCarAddOrEdit, new GsonHttpResponseHandler(requestId, tag,
						new CartAddResultType().getType()).setShowLoading(false));
	}

	/**
	 * 编辑购物车
	 * @param context
	 * @param requestId
	 * @param tag
	 * @param shopCarAddOrEdit
	 */
	public static void cartEdit(Context context, int requestId, String tag,
								ShopCarAddOrEdit shopCarAddOrEdit) {
		executeRequest(context, CART_EDIT_GOODS_URL,
				shopCarAddOrEdit, new GsonHttpResponseHandler(requestId, tag,
						String.class).setShowLoading(false));
	}

	/**
	 * 满减购物车
	 * @param context
	 * @param requestId
	 * @param tag
	 * @param promotionShopCarAddOrEdit
	 */
	public static void PromotionCartEdit(Context context, int requestId, String tag,
										 ShopCarAddOrEdit promotionShopCarAddOrEdit) {
		// Passes false through the handler constructor rather than setShowLoading(false), and
		// parses into PromotionGetCartInfoResp.
		executeRequest(context, PROMOTION_EDIT_GOODS_URL,
				promotionShopCarAddOrEdit, new GsonHttpResponseHandler(requestId, tag,
						PromotionGetCartInfoResp.class, false));
	}

	/**
	 * 获取购物车有效条目
	 * @param requestId
	 * @param tag
	 * @param context
	 */
	public static void getShopCartCount(int requestId, String tag, Context context) {
		// An empty BaseEntities is sent, so the body holds only what executeRequest fills in.
		BaseEntities baseEntities = new BaseEntities();
		executeRequest(context, URL_SHOP_CART_COUNT, baseEntities,
				new GsonHttpResponseHandler(requestId, tag, new CartGoodsCountType().getType(), false));
	}

}
