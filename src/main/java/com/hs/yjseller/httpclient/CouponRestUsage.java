/*
 * Sends coupon queries to the server through executeRequest. Each request is paired with a
 * GsonHttpResponseHandler that carries the caller's request code, its tag and the type to parse
 * the reply into. getCoupon uses the request code to choose the endpoint, the fields copied into a
 * CouponGet query, and the reply type. activityForAppDoubleone posts an empty BaseEntities to the
 * coupon activity endpoint.
 */
package com.hs.yjseller.httpclient;

import android.content.Context;

import com.hs.yjseller.entities.ActivityForAppDoubleone;
import com.hs.yjseller.entities.BaseEntities;
import com.hs.yjseller.entities.CouponGet;

import java.lang.reflect.Type;

public class CouponRestUsage extends BaseV2RestUsage {
	//非活动有优惠券张数
	private static final String COUPON_INACTIVE_NUMBER_GET_URL = "/coupon/getwaitcouponsphone";
	//返回店铺的优惠券列表
	private static final String COUPON_GET_URL = "/coupon/getcoupons";
	//获取店铺的单个优惠券详情
	private static final String SINGLE_COUPON_GET_URL = "/coupon/getcouponone";
	//获取优惠券总数
	private static final String COUPON_COUNT_GET_URL = "/coupon/coupontotal";
	//优惠券发放
	private static final String URL_COUPON_ACTIVITY_FOR_APP_DOUBLEONE = "/coupon/getactivityforappdoubleone";
	/**
	 * Callers of getCoupon must pass these same numbers, since the switch matches on them; for
	 * example, 1005 asks for the count and 1006 for the inactive count.
	 */
	private static final int REQ_ALL_COUPONS = 1001;
	private static final int REQ_COUPON_COUNT = 1005;
	private static final int REQ_SINGLE_COUPON = 1002;
	private static final int REQ_INACTIVE_COUNT = 1006;
	
	/**
	 * 优惠券发放
	 */
	public static void activityForAppDoubleone(int requestCode, String reqTag,
			Context mContext) {
		BaseEntities o = new BaseEntities();
		executeRequest(mContext, URL_COUPON_ACTIVITY_FOR_APP_DOUBLEONE, o,
				new GsonHttpResponseHandler(requestCode, reqTag,
						ActivityForAppDoubleone.class, false));
	}
	
	/**
	 * 按请求码获取优惠券信息
	 * @param page_num          页码
	 * @param page_size 			查询的条数
	 * @param couponSn     优惠券编号
	 * @param keyword 关键词
	 */
	public static void getCoupon(int requestCode, String reqTag,
			Context mContext, String page_num, String page_size,String couponSn, String keyword) {
		String url = null;
		CouponGet query = new CouponGet();
		Type returnType = null;
		// Any other request code sends nothing, so the handler is never created and the caller
		// gets no reply.
		switch (requestCode) {
		case REQ_INACTIVE_COUNT:
			url = COUPON_INACTIVE_NUMBER_GET_URL;
			// When couponSn is null, no request is sent.
			if(couponSn!=null){
				query.setCouponSn(couponSn);
				query.setKeyword(keyword);
				executeRequest(mContext, url, query,
						new GsonHttpResponseHandler(requestCode, reqTag,
								new InactiveCouponType().getType(), false));
			}
			break;
		case REQ_COUPON_COUNT:
			url = COUPON_COUNT_GET_URL;
			// The count query is sent as an empty CouponGet; paging, coupon number and keyword are
			// ignored.
			executeRequest(mContext, url, query,
					new GsonHttpResponseHandler(requestCode, reqTag,
							new CouponCountType().getType(), false));
			break;
		case REQ_ALL_COUPONS:
			url = COUPON_GET_URL;
			// Only the list query carries paging, for example page_num "1" with page_size "20";
			// the strings are passed as given.
			query.setPage_num(page_num);
			query.setPage_size(page_size);
			query.setKeyword(keyword);
			returnType = new CouponListType().getType();
			executeRequest(mContext, url, query,
					new GsonHttpResponseHandler(requestCode, reqTag, returnType, false));
			break;
		case REQ_SINGLE_COUPON:
			// A null couponSn sends nothing, just as in the inactive-count branch.
			if(couponSn!=null){
				url = SINGLE_COUPON_GET_URL;
				query.setCouponSn(couponSn);
				query.setKeyword(keyword);
				returnType = new SingleCouponType().getType();
				executeRequest(mContext, url, query,
						new GsonHttpResponseHandler(requestCode, reqTag, returnType, false));
			}
			break;
		
		}
	}
}
