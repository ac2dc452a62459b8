package com.hs.yjseller.chatting;

import com.hs.yjseller.httpclient.IJsonHttpResponseHandler;
import com.hs.yjseller.utils.L;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Reply to the request that reads the unread order messages (and so clears their count); it only
 * logs.
 */
class OrderMessageActivity2CleanCountsResponseHandler extends IJsonHttpResponseHandler {
    final OrderMessageActivity2 activity;

    OrderMessageActivity2CleanCountsResponseHandler(OrderMessageActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        L.d("OrderMessageActivity2 cleanCounts -> " + response);
    }
}
