/*
 * Handles the server reply to a full refresh of the customer list. If no user is signed in, it
 * ends the refresh and shows the empty-list text. A successful reply is stored in the activity's
 * holder and then refreshResponse is called. Unlike the load-more handler, it does not notify the
 * adapter first. An unsuccessful reply, or any failure, only ends the refresh.
 */
package com.hs.yjseller.customermanager;

import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.BaseRestUsage;
import com.hs.yjseller.httpclient.IJsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

class RefreshResponseHandler extends IJsonHttpResponseHandler {
    final CustomerManagerActivity activity;

    RefreshResponseHandler(CustomerManagerActivity activity,boolean showProgress) {
        super(showProgress);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        // The sign-in check comes first, so when no one is signed in the holder never receives a
        // response.
        if(!GlobalHolder.getHolder().hasSignIn()){
            activity.listView.onRefreshComplete();
            activity.empty_text.setText("掌柜，您还没有顾客哦！");
            return;
        }
        if(BaseRestUsage.isSuccess(response)){
            // The reply is stored before refreshResponse is called, so the holder already has it
            // when that method runs.
            activity.holder.setResponse(response);
            activity.refreshResponse();
        } else {
            activity.listView.onRefreshComplete();
        }
    }


    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        // Each of the three failure overloads ends the refresh, so the list leaves its loading
        // state whatever form the error takes.
        activity.listView.onRefreshComplete();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        activity.listView.onRefreshComplete();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable throwable) {
        super.onFailure(statusCode, headers, errorResponse, throwable);
        activity.listView.onRefreshComplete();
    }
}
