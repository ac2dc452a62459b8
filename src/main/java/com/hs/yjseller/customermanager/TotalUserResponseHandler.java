/*
 * Handles the reply carrying total customer counts. On a successful reply it stores the data in
 * the activity's holder and then calls refreshChannelListStrings. Unsuccessful replies and
 * failures make no change here.
 */
package com.hs.yjseller.customermanager;

import com.hs.yjseller.httpclient.BaseRestUsage;
import com.hs.yjseller.httpclient.IJsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class TotalUserResponseHandler extends IJsonHttpResponseHandler {
    final CustomerManagerActivity activity;

    TotalUserResponseHandler(CustomerManagerActivity activity,boolean showProgress) {
        super(showProgress);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        if(BaseRestUsage.isSuccess(response)){
            activity.holder.setTotalUserObject(response);
            activity.refreshChannelListStrings();
        }
    }
}
