/*
 * Favourite and follow endpoints for shops and goods over the V2 POST path. Each method fills a
 * small entity (BaseEntities, Shop, GoodsCollect or one the caller built) and pairs the url with a
 * GsonHttpResponseHandler whose class or type token decides how the reply is parsed. Every handler
 * here takes false as its last constructor flag. Batch goods calls wrap the caller's list in one
 * GoodsCollect, under collect_data to add and del_data to cancel.
 */
package com.hs.yjseller.httpclient;

import android.content.Context;

import com.hs.yjseller.entities.BaseEntities;
import com.hs.yjseller.entities.GoodsCollect;
import com.hs.yjseller.entities.Model.CollectShopCancel;
import com.hs.yjseller.entities.Model.GoodsList;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.entities.resp.CheckAndAttentionResp;

import java.util.List;

public class CollectRestUsage extends BaseV2RestUsage {
	private static final String URL_SHOP_AND_ATTENTION = "/collect/appShopCollectAndAttentionNum";
	private static final String URL_COLLECT_GOODS_LIST = "/collect/goodsList";
	private static final String URL_COLLECT_SHOP_LIST = "/collect/appCollectShopList";
	private static final String URL_COLLECT_SHOP_ADD = "/collect/appCollectShopAdd";
	private static final String URL_COLLECT_SHOP_CANCEL = "/collect/appCollectShopCancel";
	private static final String URL_SHOP_ATTENTION = "/collect/appCollectShopAttention";
	private static final String URL_SUPPLIER_SHOP_ATTENTION = "/collect/appAttentionShopNum";
	private static final String URL_SUPPLIER_SHOP_ATTENTION_COLLECTION = "/collect/appCheckAndAttention";
	private static final String URL_COLLECT_GOODS_ADD = "/collect/goodsAdd";
	private static final String URL_COLLECT_GOODS_CANCEL = "/collect/goodsCancel";
	private static final String URL_GOODS_COLLECT_NUM = "/collect/goodsCollectNum";
	private static final String URL_COLLECT_GOODS_CHECK = "/collect/goodsCheck";

	/**
	 * 收藏的商店与关注和+我
	 * 
	 * @param requestId
	 * @param tag
	 * @param context
	 */
	public static void shopAndAttention(int requestId, String tag,
			Context context) {
		// Sends an empty entity, so the body holds only the fields executeRequest fills in.
		BaseEntities baseEntities = new BaseEntities();
		executeRequest(context, URL_SHOP_AND_ATTENTION, baseEntities,
				new GsonHttpResponseHandler(requestId, tag,
						new ShopAttentionCountType().getType(), false));
	}

	/**
	 * 获取收藏的商品列表
	 * 
	 * @param requestId
	 * @param tag
	 * @param context
	 * @param goodsList
	 */
	public static void goodsList(int requestId, String tag, Context context,
			GoodsList goodsList) {
		// The caller's GoodsList goes as the body unchanged, apart from the fields executeRequest
		// adds.
		executeRequest(context, URL_COLLECT_GOODS_LIST, goodsList,
				new GsonHttpResponseHandler(requestId, tag,
						new GoodsCollectListType().getType(), false));
	}

	/**
	 * 获取收藏店铺列表
	 * 
	 * @param requestId
	 * @param tag
	 * @param context
	 * @param pageNum
	 * @param pageSize
	 */
	public static void shopList(int requestId, String tag, Context context,
			int pageNum, int pageSize) {
		BaseEntities baseEntities = new BaseEntities();
		// Page values go as strings, so pageNum 2 and pageSize 20 become "2" and "20"; there is no
		// range check, so 0 or negatives are sent as given.
		baseEntities.setPage_num(pageNum + "");
		baseEntities.setPage_size(pageSize + "");
		executeRequest(context, URL_COLLECT_SHOP_LIST, baseEntities,
				new GsonHttpResponseHandler(requestId, tag,
						new ShopCollectListType().getType(), false));
	}

	/**
	 * 供应商店铺收藏和关注数
	 * 
	 * @param requestId
	 * @param tag
	 * @param context
	 * @param supplierId
	 */
	public static void getSupplierShopAttention(int requestId, String tag,
			Context context, String supplierId) {
		Shop shop = new Shop();
		// Only supplier_id is set; this call's reply is parsed as a plain String.
		shop.setSupplier_id(supplierId);
		executeRequest(context, URL_SUPPLIER_SHOP_ATTENTION, shop,
				new GsonHttpResponseHandler(requestId, tag, String.class, false));

	}

	/**
	 * 询盘使用：关注、收藏
	 * 
	 * @param requestId
	 * @param tag
	 * @param context
	 * @param supplierId
	 */
	public static void getSupplierShopAttentionAndCollection(int requestId,
			String tag, Context context, String supplierId) {
		Shop shop = new Shop();
		// Same entity as the call above, but the reply is parsed into CheckAndAttentionResp.
		shop.setSupplier_id(supplierId);
		executeRequest(context, URL_SUPPLIER_SHOP_ATTENTION_COLLECTION, shop,
				new GsonHttpResponseHandler(requestId, tag,
						CheckAndAttentionResp.class, false));

	}

	/**
	 * 收藏店铺
	 * 
	 * @param requestId
	 * @param tag
	 * @param context
	 * @param collectShopObj
	 */
	public static void collectShopAttention(int requestId, String tag,
			Context context, CollectShopCancel collectShopObj) {
		// Adding and cancelling share the CollectShopCancel entity; only the url and the reply
		// type token differ.
		executeRequest(context, URL_COLLECT_SHOP_ADD, collectShopObj,
				new GsonHttpResponseHandler(requestId, tag,
						new CollectShopAddType().getType(), false));
	}

	/**
	 * 取消收藏店铺
	 * 
	 * @param requestId
	 * @param tag
	 * @param context
	 * @param collectShopObj
	 */
	public static void cancelShopAttention(int requestId, String tag,
			Context context, CollectShopCancel collectShopObj) {
		executeRequest(context, URL_COLLECT_SHOP_CANCEL, collectShopObj,
				new GsonHttpResponseHandler(requestId, tag,
						new CollectShopCancelType().getType(), false));
	}

	/**
	 * 判断商品是否收藏
	 * 
	 * @param requestId
	 * @param tag
	 * @param context
	 * @param goods_id
	 * @param g_shop_id
	 * @param activityId
	 * @param scene
	 */
	public static void checkGoodsAttention(int requestId, String tag,
			Context context, String goods_id, String g_shop_id,
			String activityId, String scene) {
		// All four values go as given; any that are null are left out by Gson's default null
		// handling. The reply is parsed as Object.
		GoodsCollect goodsCollect = new GoodsCollect();
		goodsCollect.setGoods_id(goods_id);
		goodsCollect.setG_shop_id(g_shop_id);
		goodsCollect.setActivityId(activityId);
		goodsCollect.setScene(scene);
		executeRequest(context, URL_COLLECT_GOODS_CHECK, goodsCollect,
				new GsonHttpResponseHandler(requestId, tag, Object.class, false));
	}

	/**
	 * 商品列表收藏
	 * 
	 * @param requestId
	 * @param tag
	 * @param context
	 * @param goodsCollects
	 */
	public static void addGoodsAttention(int requestId, String tag,
			Context context, List<GoodsCollect> goodsCollects) {
		GoodsCollect goodsCollect = new GoodsCollect();
		// The caller's list goes under collect_data in a fresh GoodsCollect; an empty list is sent
		// as it is.
		goodsCollect.setCollect_data(goodsCollects);
		executeRequest(context, URL_COLLECT_GOODS_ADD, goodsCollect,
				new GsonHttpResponseHandler(requestId, tag, String.class, false));
	}

	/**
	 * 商品列表取消收藏
	 * 
	 * @param requestId
	 * @param tag
	 * @param context
	 * @param goodsCollects
	 */
	public static void cancelGoodsAttention(int requestId, String tag,
			Context context, List<GoodsCollect> goodsCollects) {
		GoodsCollect goodsCollect = new GoodsCollect();
		// Mirrors addGoodsAttention, but the list goes under del_data and is sent to the cancel
		// url.
		goodsCollect.setDel_data(goodsCollects);
		executeRequest(context, URL_COLLECT_GOODS_CANCEL, goodsCollect,
				new GsonHttpResponseHandler(requestId, tag, String.class, false));
	}

}
