/*
 * Builds org.json request bodies for the product endpoints and sends them through the inherited
 * execute, with a handler supplied by the caller. Each method adds a key only when isEmpty reports
 * its argument as non-empty, so omitted parameters are left out of the JSON rather than sent as
 * empty strings. All values, including page numbers and sizes, are sent as strings. Unlike the
 * entity-based classes beside it, this class assembles its bodies by hand with JSONObject.
 */
package com.hs.yjseller.httpclient;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductRestUsage extends BaseRestUsage {
    private static final String PRODUCT_TYPE_RELATIVE_URL = "/product/type";
    private static final String PRODUCT_LIST_RELATIVE_URL = "/product/list";
    private static final String PRODUCT_INSTORAGE_RELATIVE_URL = "/product/instorage";
    private static final String PRODUCT_PUTAWAY_RELATIVE_URL = "/product/putaway";

    public static void type(Context context, String pageno, String pagesize, CustomResponseHandler handler) {
        JSONObject jsonObject = new JSONObject();
        try {
            // If both pageno and pagesize are empty, an empty JSON object is still sent.
            if (!isEmpty(pageno))
                jsonObject.put("pageno", pageno);
            if (!isEmpty(pagesize))
                jsonObject.put("pagesize", pagesize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(context, PRODUCT_TYPE_RELATIVE_URL, jsonObject, handler);
    }

    /**
     * Keys are added in argument order. Any empty filter (keywords, category, paging, ordering
     * field or sort) is left out of the body.
     */
    public static void list(Context context, String query_keywords, String cat_id, String pageno, String pagesize,
                            String order_field, String sort, CustomResponseHandler handler) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!isEmpty(query_keywords))
                jsonObject.put("query_keywords", query_keywords);
            if (!isEmpty(cat_id))
                jsonObject.put("cat_id", cat_id);
            if (!isEmpty(pageno))
                jsonObject.put("pageno", pageno);
            if (!isEmpty(pagesize))
                jsonObject.put("pagesize", pagesize);
            if (!isEmpty(order_field))
                jsonObject.put("order_field", order_field);
            if (!isEmpty(sort))
                jsonObject.put("sort", sort);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(context, PRODUCT_LIST_RELATIVE_URL, jsonObject, handler);
    }

    /**
     * The camelCase arguments map to snake_case keys: wpGoodsId to wp_goods_id, wId to w_id,
     * storageStatus to storage_status and approveStatus to approve_status.
     */
    public static void instorage(Context context, String wpGoodsId, String wId, String storageStatus, String approveStatus, CustomResponseHandler handler) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!isEmpty(wpGoodsId))
                jsonObject.put("wp_goods_id", wpGoodsId);
            if (!isEmpty(wId))
                jsonObject.put("w_id", wId);
            if (!isEmpty(storageStatus))
                jsonObject.put("storage_status", storageStatus);
            if (!isEmpty(approveStatus))
                jsonObject.put("approve_status", approveStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(context, PRODUCT_INSTORAGE_RELATIVE_URL, jsonObject, handler);
    }

    /**
     * Follows the same pattern as instorage, but shelvesType takes the place of storageStatus and
     * is sent as shelves_type. For example, a call with only wpGoodsId non-empty sends a body
     * holding wp_goods_id alone.
     */
    public static void putaway(Context context, String wpGoodsId, String wId, String approveStatus, String shelvesType, CustomResponseHandler handler) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!isEmpty(wpGoodsId))
                jsonObject.put("wp_goods_id", wpGoodsId);
            if (!isEmpty(wId))
                jsonObject.put("w_id", wId);
            if (!isEmpty(approveStatus))
                jsonObject.put("approve_status", approveStatus);
            if (!isEmpty(shelvesType))
                jsonObject.put("shelves_type", shelvesType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        execute(context, PRODUCT_PUTAWAY_RELATIVE_URL, jsonObject, handler);
    }

}
