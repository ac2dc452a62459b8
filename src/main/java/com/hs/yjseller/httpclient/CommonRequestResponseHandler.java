package com.hs.yjseller.httpclient;

import android.app.Activity;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * IJsonHttpResponseHandler that splits a parsed reply by its code: success to
 * handleSuccessReturn, any other code (after the base handling of logout, closed shop and the
 * error toast) to handleFailReturn.
 */
public abstract class CommonRequestResponseHandler extends IJsonHttpResponseHandler {

	public CommonRequestResponseHandler(Activity activity, boolean isLoading) {
		super(isLoading);
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		if (BaseRestUsage.isSuccess(response)) {
			handleSuccessReturn(response);
		} else if (response != null) {
			handleFailReturn(response);
		}
	}

	protected abstract void handleSuccessReturn(JSONObject response);

	protected abstract void handleFailReturn(JSONObject response);
}
