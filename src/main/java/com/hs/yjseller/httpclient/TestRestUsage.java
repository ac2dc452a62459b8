/*
 * Posts a MarketProduct to the goods-add path through the inherited post, and the caller's handler
 * receives the result.
 */
package com.hs.yjseller.httpclient;

import android.content.Context;

import com.hs.yjseller.entities.MarketProduct;

public class TestRestUsage extends BaseRestUsage{
	private static final String GOODS_ADD_RELATIVE_URL = "/goods/add";	
    public static void testAdd(Context context, MarketProduct obj,CustomResponseHandler responseHandler){
    	post(context, GOODS_ADD_RELATIVE_URL, obj, responseHandler);
    }
}
