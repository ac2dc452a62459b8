/*
 * Requests report chart data using a ReportChartIndexObject built by the caller, and parses the
 * reply as ReportChartInfoResponse.
 */
package com.hs.yjseller.httpclient;

import android.content.Context;

import com.hs.yjseller.entities.Model.reportChart.ReportChartIndexObject;
import com.hs.yjseller.entities.Model.reportChart.ReportChartInfoResponse;

public class ReportChartRestUsage extends BaseV2RestUsage {
    private static final String REPORT_CHART_INFO_URL = "/static/getReport";

    public static void getChartInfo(int requestCode, String tag, ReportChartIndexObject chartIndexObject, Context context) {
        // Uses the three-argument handler and enables setShowLoading(true). That call's result is
        // passed straight to executeRequest as the handler.
        executeRequest(context, REPORT_CHART_INFO_URL, chartIndexObject, new GsonHttpResponseHandler(requestCode, tag, ReportChartInfoResponse.class).setShowLoading(true));
    }

}
