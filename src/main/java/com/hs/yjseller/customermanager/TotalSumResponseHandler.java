/*
 * First step of the detail page's load chain. On success it replaces the activity's customer,
 * refreshes the order summary and then calls requestOrderList, whose handler ends the refresh. On
 * a failed or non-success result the chain stops here, and this handler ends the refresh itself.
 */
package com.hs.yjseller.customermanager;

import com.fasterxml.jackson.core.type.TypeReference;
import com.hs.yjseller.entities.ShopUserObject;
import com.hs.yjseller.httpclient.BaseRestUsage;
import com.hs.yjseller.httpclient.IJsonHttpResponseHandler;
import com.hs.yjseller.utils.JsonUtil;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * The customer's profile and order totals ("data"); the first page of orders is asked for next.
 */
class TotalSumResponseHandler extends IJsonHttpResponseHandler {
    final CustomerDetailActivity activity;

    TotalSumResponseHandler(CustomerDetailActivity activity, boolean showProgress) {
        super(showProgress);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        if (BaseRestUsage.isSuccess(response)) {
            ShopUserObject shopUserObject = JsonUtil.json2Object(response.optString("data"), new TypeReference<ShopUserObject>() {
            });
            // A data field that does not parse keeps the previous customer instead of setting it
            // to null, which matters because the click listeners read shopUserObject.
            if (shopUserObject != null) {
                activity.shopUserObject = shopUserObject;
            }
            activity.updateOrderInfo();
            // The order list is requested only after the totals succeed; it reads page_num, which
            // the pull-down has already reset to 1.
            activity.requestOrderList();
        } else {
            activity.pullToRefreshListView.onRefreshComplete();
            activity.switchEmptyView();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        activity.pullToRefreshListView.onRefreshComplete();
        activity.switchEmptyView();
    }
}
