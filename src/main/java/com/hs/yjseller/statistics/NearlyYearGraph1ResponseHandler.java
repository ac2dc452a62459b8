package com.hs.yjseller.statistics;

import com.hs.yjseller.httpclient.BaseRestUsage;
import com.hs.yjseller.httpclient.IJsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Keeps a successful response in StatisticsHandler, so the page draws from there next time, and
 * draws it while the page is still added.
 */
class NearlyYearGraph1ResponseHandler extends IJsonHttpResponseHandler {
    final NearlyYearGraph1Fragment fragment;

    NearlyYearGraph1ResponseHandler(NearlyYearGraph1Fragment fragment, boolean showProgress) {
        super(showProgress);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        if (BaseRestUsage.isSuccess(response)) {
            StatisticsHandler.getHandler().setNearly_year_orders(response);
            if (fragment.isAdded()) {
                fragment.updateData(response);
            }
        }
    }
}
