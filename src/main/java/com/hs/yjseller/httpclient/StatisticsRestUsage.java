/*
 * Requests order, income, turnover, page-view and consignment statistics. Each of the first four
 * endpoints has two overloads: one posts through the inherited post2 with a caller-built
 * CustomResponseHandler, the other calls executeRequest with a GsonHttpResponseHandler built from
 * the caller's errorCode and errorMsg and the Type of a per-endpoint token class. The consignment
 * report has only the second form.
 */
package com.hs.yjseller.httpclient;

import android.content.Context;

import com.hs.yjseller.entities.BaseEntities;
import com.hs.yjseller.entities.GetStatisticObject;

public class StatisticsRestUsage extends BaseV2RestUsage {
    
    private static final String STATISTIC_COUNT_ORDER_RELATIVE_URL = "/static/countOrders";
    private static final String STATISTIC_COUNT_INCOME_RELATIVE_URL = "/static/countIncome";
    private static final String STATISTIC_COUNT_TURNOVER_RELATIVE_URL = "/static/countTurnover";
    private static final String STATISTIC_COUNT_PV_RELATIVE_URL = "/static/staticPv";
    private static final String STATISTIC_GET_REPORT_CONSIGNMENT = "/static/getReportConsignment";
    public static void orders(Context context, GetStatisticObject requestObject, CustomResponseHandler responseHandler){
    	post2(context, STATISTIC_COUNT_ORDER_RELATIVE_URL, requestObject, responseHandler);
    }
    /**
     * errorCode and errorMsg are not read here, only handed to the handler. The token's Type
     * decides what the reply is parsed into, so a path and its token must be changed together; the
     * false flag is the same in every overload of this form.
     */
    public static void orders(Context context,int errorCode, String errorMsg, GetStatisticObject requestObject){
    	executeRequest(context, STATISTIC_COUNT_ORDER_RELATIVE_URL, requestObject, new GsonHttpResponseHandler(errorCode, errorMsg, new StatisticResultArrayListToken().getType(), false));
    }
    public static void income(Context context, GetStatisticObject requestObject, CustomResponseHandler responseHandler) {
        post2(context, STATISTIC_COUNT_INCOME_RELATIVE_URL, requestObject, responseHandler);
    }
    public static void income(Context context,int errorCode, String errorMsg, GetStatisticObject requestObject){
    	executeRequest(context, STATISTIC_COUNT_INCOME_RELATIVE_URL, requestObject, new GsonHttpResponseHandler(errorCode, errorMsg, new StatisticResultArrayListSecondToken().getType(), false));
    }
    public static void turnover(Context context, GetStatisticObject requestObject, CustomResponseHandler responseHandler) {
        post2(context, STATISTIC_COUNT_TURNOVER_RELATIVE_URL, requestObject, responseHandler);
    }
    public static void turnover(Context context,int errorCode, String errorMsg, GetStatisticObject requestObject){
    	executeRequest(context, STATISTIC_COUNT_TURNOVER_RELATIVE_URL, requestObject, new GsonHttpResponseHandler(errorCode, errorMsg, new StatisticResultArrayListThirdToken().getType(), false));
    }
    public static void pv_uv(Context context, GetStatisticObject requestObject, CustomResponseHandler responseHandler) {
        post2(context, STATISTIC_COUNT_PV_RELATIVE_URL, requestObject, responseHandler);
    }
    public static void pv_uv(Context context,int errorCode, String errorMsg, GetStatisticObject requestObject){
    	executeRequest(context, STATISTIC_COUNT_PV_RELATIVE_URL, requestObject, new GsonHttpResponseHandler(errorCode, errorMsg, new StatisticResultArrayListFourthToken().getType(), false));
    }
    /**
     * Takes no request argument: a newly built BaseEntities is sent, so nothing from the caller
     * goes in the body, and the reply is parsed with the graphic-statistic list token.
     */
    public static void getReportConsignment(Context context, int errorCode, String errorMsg){
    	executeRequest(context, STATISTIC_GET_REPORT_CONSIGNMENT, new BaseEntities(), new GsonHttpResponseHandler(errorCode, errorMsg, new GraphicStatisticListSecondToken().getType(), false));
    }
}
