package com.hs.yjseller.home;

import com.hs.yjseller.httpclient.IJsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Answer to the last-messages request of a pull-down on the message page: the list is read again
 * from the local store (without asking the server again), which ends the refresh; a failure only
 * ends it.
 */
class RefreshResponseHandler extends IJsonHttpResponseHandler {
    final MessageFragment fragment;

    RefreshResponseHandler(MessageFragment fragment, boolean isShowLoading) {
        super(isShowLoading);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        fragment.requestLocalMessageListNoRequestLast();
    }

    @Override
    public void onFailure(int statusCode, Header[] headersByJava, String errorResponse, Throwable throwable) {
        super.onFailure(statusCode, headersByJava, errorResponse, throwable);
        fragment.listView.onRefreshComplete();
    }
}
