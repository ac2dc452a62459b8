package com.hs.yjseller.home;

import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.hs.yjseller.entities.RefreshMessageObject;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.holders.RefreshMessageHolder;
import com.hs.yjseller.httpclient.IJsonHttpResponseHandler;
import com.hs.yjseller.httpclient.BaseRestUsage;

import org.apache.http.Header;
import org.json.JSONObject;

import java.util.List;

/**
 * Answer to the last-messages request of a pull-down on the message page: the notice sections are
 * stored as the list's rows of the signed-in user (online_wid, which the operations that clear and
 * count rows match), then the list is read again from the local store (without asking the server
 * again), which ends the refresh; a failure only ends it.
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
            store(response);
        }
        fragment.requestLocalMessageListNoRequestLast();
    }

    /** Stores the reply's notice sections as the signed-in user's rows. */
    static void store(JSONObject response) {
        List<RefreshMessageObject> rows = RefreshMessageHolder.getHolder().parseRefreshResponse(response);
        for (RefreshMessageObject row : rows) {
            row.setOnline_wid(GlobalHolder.getHolder().getUser().wid);
        }
        new RefreshMessageOperation().updateDataList(rows);
    }

    @Override
    public void onFailure(int statusCode, Header[] headersByJava, String errorResponse, Throwable throwable) {
        super.onFailure(statusCode, headersByJava, errorResponse, throwable);
        fragment.listView.onRefreshComplete();
    }
}
