/*
 * Builds most appraisal request bodies as a JSONObject by hand and posts them through execute,
 * which adds the user's token fields and signature. getAppraiseListIn instead hands its entity to
 * executeRequest. Replies are parsed by GsonHttpResponseHandler into String, ResponseGoodsComment
 * or ExtraComment.
 */
package com.hs.yjseller.httpclient;

import android.content.Context;

import com.google.gson.Gson;
import com.hs.yjseller.entities.ExtraComment;
import com.hs.yjseller.entities.GetAppraiseListObject;
import com.hs.yjseller.entities.GoodsComment;
import com.hs.yjseller.entities.ResponseGoodsComment;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Goods appraisals: a buyer's appraisal of an order and its follow-up, the appraisal list of a
 * goods item (paged ResponseGoodsComment) and the appraisal of one order.
 */
public class AppraiseRestUsage extends BaseV2RestUsage {
	private static final String ADD_URL = "/appraise/add";
	private static final String ADD_EXTRA_URL = "/appraise/addExtra";
	private static final String LIST_URL = "/appraise/lists";
	private static final String SINGLE_URL = "/appraise/detail";

	public static void add(int requestCode, String tag, Context context, String shopId, String orderNo,
						   List<GoodsComment> comments, int serverGrade, int freightGrade, boolean isWp, String periodsId) {
		JSONObject body = new JSONObject();
		try {
			// The chain stops at the first put that throws, and the request is still sent with
			// whatever was added. A null comments list makes toArray throw, so then only
			// sell_shop_id and order_no go out.
			body.put("sell_shop_id", shopId).put("order_no", orderNo).put("goods_list", toArray(comments))
					.put("server_grade", serverGrade).put("freight_grade", freightGrade).put("is_wp", isWp ? "1" : "0");
			// A blank or null periodsId leaves indiana_periods_id out of the body rather than
			// sending an empty value.
			if (!isEmpty(periodsId)) {
				body.put("indiana_periods_id", periodsId);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		execute(context, ADD_URL, body, new GsonHttpResponseHandler(requestCode, tag, String.class, false));
	}

	public static void addExtra(int requestCode, String tag, Context context, String shopId, String orderId,
								List<GoodsComment> comments) {
		JSONObject body = new JSONObject();
		try {
			body.put("sell_shop_id", shopId).put("order_id", orderId).put("goods_list", toArray(comments));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		execute(context, ADD_EXTRA_URL, body, new GsonHttpResponseHandler(requestCode, tag, String.class, false));
	}

	public static void getAppraiseList(int requestCode, String tag, Context context, String goodsId, String pageNum,
									   String pageSize, String isWp, String type, String shopId) {
		JSONObject body = new JSONObject();
		try {
			// org.json drops a key whose value is null, so any null argument is simply missing
			// from the body.
			body.put("goods_id", goodsId).put("page_num", pageNum).put("page_size", pageSize).put("is_wp", isWp)
					.put("type", type).put("sell_shop_id", shopId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		execute(context, LIST_URL, body, new GsonHttpResponseHandler(requestCode, tag, ResponseGoodsComment.class, false));
	}

	/**
	 * Uses the same list endpoint as getAppraiseList, but lets executeRequest serialize the entity
	 * instead of building JSON here.
	 */
	public static void getAppraiseListIn(int requestCode, String tag, Context context, GetAppraiseListObject listObject) {
		executeRequest(context, LIST_URL, listObject, new GsonHttpResponseHandler(requestCode, tag, ResponseGoodsComment.class, false));
	}

	/**
	 * Context comes first here, unlike the other methods of this class, so callers must mind the
	 * argument order.
	 */
	public static void getSingleAppraise(Context context, int requestCode, String tag, String orderId, String sellShopId) {
		JSONObject body = new JSONObject();
		try {
			body.put("order_id", orderId).put("sell_shop_id", sellShopId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		execute(context, SINGLE_URL, body, new GsonHttpResponseHandler(requestCode, tag, ExtraComment.class, false));
	}

	/**
	 * Serializes through Gson and reparses the result as a JSONArray, so each GoodsComment keeps
	 * Gson's field naming inside the org.json body.
	 */
	private static JSONArray toArray(List<GoodsComment> comments) throws JSONException {
		return new JSONArray(new Gson().toJson(comments));
	}
}
