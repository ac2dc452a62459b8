/*
 * Handles the server reply to a load-more request of the customer list. If no user is signed in,
 * it ends the refresh and shows the empty-list text. A successful reply is stored in the
 * activity's holder and then handled by loadMoreResponse. An unsuccessful reply, or any of the
 * three failure forms, only ends the refresh.
 */
package com.hs.yjseller.customermanager;

import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.BaseRestUsage;
import com.hs.yjseller.httpclient.IJsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

class LoadMoreResponseHandler extends IJsonHttpResponseHandler {
    final CustomerManagerActivity activity;

    LoadMoreResponseHandler(CustomerManagerActivity activity,boolean showProgress) {
        super(showProgress);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        // This check runs before the reply is looked at, so after sign-out the holder never
        // receives the reply.
        if(!GlobalHolder.getHolder().hasSignIn()){
            activity.listView.onRefreshComplete();
            activity.empty_text.setText("掌柜，您还没有顾客哦！");
            return;
        }
        if(BaseRestUsage.isSuccess(response)){
            activity.adapter.notifyDataSetChanged();
            activity.holder.setResponse(response);
            activity.loadMoreResponse();
        } else {
            // Every path that does not reach loadMoreResponse calls onRefreshComplete; otherwise
            // the list would stay in its loading state.
            activity.listView.onRefreshComplete();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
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
