package com.hs.yjseller.home;

import com.hs.yjseller.httpclient.BaseRestUsage;
import com.hs.yjseller.httpclient.IJsonHttpResponseHandler;
import com.hs.yjseller.utils.ToastUtil;

import org.apache.http.Header;
import org.json.JSONObject;

/** Reply of the test goods add: says whether the goods were added, else the server's message. */
class JsonResponseHandler extends IJsonHttpResponseHandler {
	final DiscoverFragment fragment;

	JsonResponseHandler(DiscoverFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		if (fragment.getActivity() != null) {
			ToastUtil.showCenterForBusiness(fragment.getActivity(),
					BaseRestUsage.isSuccess(response) ? "商品已添加" : BaseRestUsage.errorMessage(response));
		}
	}
}
