/*
 * Response handler for the logout request. On a successful reply it closes SettingActivity's
 * progress dialog and calls logOutRelease. Only the success callback is overridden here.
 */
package com.hs.yjseller.icenter.settings;

import com.hs.yjseller.httpclient.IJsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class LogoutResponseHandler extends IJsonHttpResponseHandler {

    final SettingActivity activity;

    LogoutResponseHandler(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        activity.dismissProgressDialog();
        activity.logOutRelease();
    }
}
