/*
 * Handles the order-list response on the customer detail page. It reads the activity's page_num
 * when the response arrives to decide between replacing and appending, and writes straight into
 * the adapter of the activity's pull-to-refresh list. On a failed or non-success result, it rolls
 * page_num back by one when it is above 1. Every path ends the refresh animation and lets the
 * activity switch its empty view.
 */
package com.hs.yjseller.customermanager;

import com.fasterxml.jackson.core.type.TypeReference;
import com.hs.yjseller.adapters.CustomerDetailAdapter;
import com.hs.yjseller.entities.OrderListItemObject;
import com.hs.yjseller.httpclient.BaseRestUsage;
import com.hs.yjseller.httpclient.IJsonHttpResponseHandler;
import com.hs.yjseller.utils.JsonUtil;

import org.apache.http.Header;
import org.json.JSONObject;

import java.util.List;

/**
 * One page of the customer's orders ("data" / "datalist"): page 1 replaces the list, later pages
 * are appended. A failed later page is asked for again on the next pull.
 */
class OrderListResponseHandler extends IJsonHttpResponseHandler {
    final CustomerDetailActivity activity;

    OrderListResponseHandler(CustomerDetailActivity activity, boolean showProgress) {
        super(showProgress);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        if (BaseRestUsage.isSuccess(response)) {
            // A missing data object gives null orders, so page 1 then ends up cleared and empty.
            JSONObject data = response.optJSONObject("data");
            List<OrderListItemObject> orders = data == null ? null : JsonUtil.json2Object(data.optString("datalist"), new TypeReference<List<OrderListItemObject>>() {
            });
            CustomerDetailAdapter adapter = (CustomerDetailAdapter) activity.pullToRefreshListView.getRefreshableView().getBaseAdapter();
            // page_num is read here, not when the request was sent, so it must not change while a
            // request is in flight.
            if (activity.page_num == 1) {
                adapter.getDataList().clear();
            }
            if (orders != null) {
                adapter.getDataList().addAll(orders);
            }
            adapter.notifyDataSetChanged();
        } else if (activity.page_num > 1) {
            activity.page_num--;
        }
        // Called on every path, so the pull indicator is always stopped.
        activity.pullToRefreshListView.onRefreshComplete();
        activity.switchEmptyView();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        if (activity.page_num > 1) {
            activity.page_num--;
        }
        activity.pullToRefreshListView.onRefreshComplete();
        activity.switchEmptyView();
    }
}
