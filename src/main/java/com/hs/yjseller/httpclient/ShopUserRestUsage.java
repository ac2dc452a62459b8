/*
 * Wraps the shop-user endpoints as static helpers: each method pairs one relative path with its
 * request object and hands both, with the caller's Context and CustomResponseHandler, to the
 * inherited post. No state is kept here, so calls can be made in any order, and results come back
 * only through the handler.
 */
package com.hs.yjseller.httpclient;

import android.content.Context;

import com.hs.yjseller.entities.GetOrderListObject;
import com.hs.yjseller.entities.GetShopUserObject;
import com.hs.yjseller.entities.GetShopUsersObject;
import com.hs.yjseller.entities.GetTotalShopUserObject;
import com.hs.yjseller.entities.GetUserOrdersObject;

public class ShopUserRestUsage extends BaseRestUsage {
	
	private static final String SHOP_USER_LIST_RELATIVE_URL = "/shopuser/getshopuser";
	private static final String SHOP_USER_DETAIL_RELATIVE_URL = "/shopuser/getshopuserone";
	/**
	 * order_list and listOrders reach the same path through these two constants but send different
	 * request classes, GetOrderListObject and GetUserOrdersObject.
	 */
	private static final String SHOP_USER_ORDER_LIST_RELATIVE_URL = "/orders/userLists";
	private static final String SHOP_USER_ORDER_LIST_RELATIVE_URL_LAST = "/orders/userLists";
	private static final String SHOP_USER_TOTAL_SHOP_USER_RELATIVE_URL = "/shopuser/totalshopuser";
    
	public static void order_list(Context context, GetOrderListObject requestObject, CustomResponseHandler responseHandler){
		post(context, SHOP_USER_ORDER_LIST_RELATIVE_URL, requestObject, responseHandler);
	}
	
	public static void total_shop_user(Context context, GetTotalShopUserObject requestObject, CustomResponseHandler responseHandler){
		post(context, SHOP_USER_TOTAL_SHOP_USER_RELATIVE_URL, requestObject, responseHandler);
	}
    public static void listOrders(Context context, GetUserOrdersObject requestObject, CustomResponseHandler responseHandler){
		post(context, SHOP_USER_ORDER_LIST_RELATIVE_URL_LAST, requestObject, responseHandler);
	}
	public static void list(Context context, GetShopUsersObject requestObject, CustomResponseHandler responseHandler) {
        post(context, SHOP_USER_LIST_RELATIVE_URL, requestObject, responseHandler);
    }
	
	/**
	 * Posts to the same path as list with the same request class, so the two calls differ only in
	 * what the caller puts in the GetShopUsersObject.
	 */
	public static void search(Context context, GetShopUsersObject requestObject, CustomResponseHandler responseHandler) {
        post(context, SHOP_USER_LIST_RELATIVE_URL, requestObject, responseHandler);
    }
	
	public static void detail(Context context, GetShopUserObject requestObject, CustomResponseHandler responseHandler) {
        post(context, SHOP_USER_DETAIL_RELATIVE_URL, requestObject, responseHandler);
    }
	
}
