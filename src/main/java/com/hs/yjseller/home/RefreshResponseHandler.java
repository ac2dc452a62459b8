package com.hs.yjseller.home;

import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.hs.yjseller.holders.RefreshMessageHolder;
import com.hs.yjseller.httpclient.IJsonHttpResponseHandler;
import com.hs.yjseller.httpclient.BaseRestUsage;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Answer to the last-messages request of a pull-down on the message page: the notice sections are
 * stored as the list's rows, then the list is read again from the local store (without asking the
 * server again), which ends the refresh; a failure only ends it.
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
        if (BaseRestUsage.isSuccess(response)) {
            new RefreshMessageOperation().updateDataList(RefreshMessageHolder.getHolder().parseRefreshResponse(response));
        }
        fragment.requestLocalMessageListNoRequestLast();
    }

    @Override
    public void onFailure(int statusCode, Header[] headersByJava, String errorResponse, Throwable throwable) {
        super.onFailure(statusCode, headersByJava, errorResponse, throwable);
        fragment.listView.onRefreshComplete();
    }
}
