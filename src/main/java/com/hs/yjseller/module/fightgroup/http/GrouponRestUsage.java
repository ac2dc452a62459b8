/*
 * Builds groupon request parameters and sends them through the inherited executeRequest under the
 * "groupon" name. Each request gets a Gson handler that turns the reply into its response class.
 * Both requests carry the current user's wid from GlobalHolder, so a user must be held there
 * before either is called.
 */
package com.hs.yjseller.module.fightgroup.http;

import android.content.Context;

import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.BaseV3RestUsage;
import com.hs.yjseller.httpclient.GsonSoaHttpResponseHandler;
import com.hs.yjseller.module.fightgroup.entity.GrouponResp;
import com.hs.yjseller.module.fightgroup.entity.ShareActivityInfoReq;
import com.hs.yjseller.module.fightgroup.entity.ShareActivityInfoResp;
import com.wellatra.library.net.bean.model.GrouponParam;

public class GrouponRestUsage extends BaseV3RestUsage {
	/**
	 * Requests one page of users for a goods and activity pair. The what and tag values go to the
	 * handler to identify the reply.
	 */
	public static void getUserList(int what,
			String tag, Context context, String wpGoodsId,String activityId,int pageSize,int currentPage){
		GrouponParam param = new GrouponParam();
		param.setWid(GlobalHolder.getHolder().getUser().wid);
		param.setWp_goods_id(wpGoodsId);
		param.setActivityId(activityId);
		param.setPageSize(pageSize);
		param.setCurrentPage(currentPage);
		executeRequest(context,"groupon",param,new GsonSoaHttpResponseHandler<GrouponResp>(
				what, tag,GrouponResp.class, false));
	}
	
	/**
	 * Fetches share information for the same goods and activity pair, without paging.
	 */
	public static void getShareActivityInfo(int what,
			String tag, Context context, String wpGoodsId,String activityId){
		ShareActivityInfoReq param = new ShareActivityInfoReq();
		param.setWid(GlobalHolder.getHolder().getUser().wid);
		param.setActivityId(activityId);
		param.setWpGoodsId(wpGoodsId);
		executeRequest(context,"groupon",param,new GsonSoaHttpResponseHandler<ShareActivityInfoResp>(
				what, tag,ShareActivityInfoResp.class, false));
		
	}
}
