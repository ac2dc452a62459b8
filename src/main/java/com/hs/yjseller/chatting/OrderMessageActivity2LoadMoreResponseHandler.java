package com.hs.yjseller.chatting;

import com.hs.yjseller.httpclient.BaseRestUsage;
import com.hs.yjseller.httpclient.IJsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * A further page is added to the stored order messages; a failed page is asked for again next time.
 */
class OrderMessageActivity2LoadMoreResponseHandler extends IJsonHttpResponseHandler {
    final OrderMessageActivity2 activity;

    OrderMessageActivity2LoadMoreResponseHandler(OrderMessageActivity2 activity, boolean showProgress) {
        super(showProgress);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        if (BaseRestUsage.isSuccess(response)) {
            java.util.List<com.hs.yjseller.entities.OrderMessageObject> page = activity.holder.parse(response);
            // A page shorter than the requested 10 is the last one.
            activity.isOver = page.size() < 10;
            activity.holder.save(true, page);
            activity.updateAllData();
        } else {
            activity.page--;
        }
        activity.listView.onRefreshComplete();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        activity.page--;
        activity.listView.onRefreshComplete();
    }
}
