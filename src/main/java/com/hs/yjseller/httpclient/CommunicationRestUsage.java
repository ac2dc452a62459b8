/*
 * Fetches message tips with a GET to an absolute address, adding the current user's mobile as the
 * username value and passing an empty map as the parameters.
 */
package com.hs.yjseller.httpclient;

import android.content.Context;

import com.hs.yjseller.holders.GlobalHolder;

import java.util.HashMap;

public class CommunicationRestUsage extends BaseV2RestUsage {
	private static final String TIPS_URL = "http://bbs.forum.example/home.php?mod=api&do=isnew";

	/**
	 * 消息获取接口
	 * @param context
	 * @param requestId
	 * @param tag
	 */
	public static void getTips(Context context, int requestId, String tag) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// A null user throws before executeRequest, and the mobile is joined into the url without
		// URL encoding.
		executeRequest(context, TIPS_URL + "&username="
				+ GlobalHolder.getHolder().getUser().mobile, params,
				new GsonHttpResponseHandler(requestId, tag, String.class, false), ReuqestMethod.GET);
	}

}
