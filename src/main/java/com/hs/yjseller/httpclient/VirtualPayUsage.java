/*
 * Builds requests that list, inspect, delete or clear stored mobile numbers through the inherited
 * BaseV3RestUsage executeRequest. Each call sends a purpose-specific bean with a
 * GsonSoaHttpResponseHandler keyed by tag and reloadSyncKey. All four path constants hold the same
 * string, so on the client side the requests differ only in the bean and the response type.
 */
package com.hs.yjseller.httpclient;

import android.content.Context;

import com.hs.yjseller.entities.MobileInfo;
import com.hs.yjseller.entities.MobileInfoListVo;
import com.hs.yjseller.entities.OrderNumberClean;
import com.hs.yjseller.entities.OrderNumberDelete;
import com.hs.yjseller.entities.OrderNumberInfo;
import com.hs.yjseller.entities.OrderNumberRequest;

import java.util.List;

public class VirtualPayUsage extends BaseV3RestUsage {

	private static final  String PAY_MOBILE_LIST = "shippingAddress";
	private static final  String PAY_MOBILE_INFO = "shippingAddress";
	
	private static final  String PAY_DELETE_MOBILE = "shippingAddress";
	private static final  String PAY_CLEAN_MOBILE = "shippingAddress";
	
	public static void getPayMobileList(int tag, String reloadSyncKey, Context context) {
		// Runs without a loading indicator and parses the reply into MobileInfoListVo.
		executeRequest(context, PAY_MOBILE_LIST, new OrderNumberRequest(), new GsonSoaHttpResponseHandler<>(tag, reloadSyncKey, MobileInfoListVo.class).setShowLoading(false));
	}
	
	/**
	 * The caller's list is handed to the bean as its mobile list; the reply is parsed as a plain
	 * Object.
	 */
	public static void deleteMobile(int tag, String reloadSyncKey, Context context,List<String> mobiles) {
		OrderNumberDelete bean = new OrderNumberDelete();
        bean.setMobileList(mobiles);
		executeRequest(context, PAY_DELETE_MOBILE, bean, new GsonSoaHttpResponseHandler<>(tag, reloadSyncKey, Object.class));
	}
	
	/**
	 * Sends an empty OrderNumberClean bean, so no number is named and the request carries no
	 * filter.
	 */
	public static void cleanMobile(int tag, String reloadSyncKey, Context context) {
		executeRequest(context, PAY_CLEAN_MOBILE, new OrderNumberClean(), new GsonSoaHttpResponseHandler<>(tag, reloadSyncKey, Object.class));
	}
	
	/**
	 * Looks up a single number with loading turned off and parses the reply into MobileInfo.
	 */
	public static void getMobileInfo(int tag, String reloadSyncKey, Context context,String mobile) {
		OrderNumberInfo bean = new OrderNumberInfo();
		bean.setMobile(mobile);
		executeRequest(context, PAY_MOBILE_INFO, bean, new GsonSoaHttpResponseHandler<>(tag, reloadSyncKey, MobileInfo.class).setShowLoading(false));
	}
}
