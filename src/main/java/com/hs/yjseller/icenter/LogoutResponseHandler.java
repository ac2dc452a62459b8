package com.hs.yjseller.icenter;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.IJsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/** Once the server has logged the user out, the local session is cleared and the screen closes. */
class LogoutResponseHandler extends IJsonHttpResponseHandler {

	final CenterSettingActivity activity;

	LogoutResponseHandler(CenterSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		activity.dismissProgressDialog();
		GlobalHolder.getHolder().SingOut();
		VkerApplication.getInstance().setShop(null);
		VkerApplication.getInstance().setLogin(null);
		activity.finish();
	}
}
