/*
 * Four queries share the same target string, duobao/indexAdapter, so on the sending side they
 * differ only in the request object passed in. The response class given to each handler decides
 * how the reply is parsed. Each query goes through the V3 executeRequest with a
 * GsonSoaHttpResponseHandler built from requestCode and tag.
 */
package com.hs.yjseller.httpclient;

import android.content.Context;

import com.hs.yjseller.entities.GetDBNumRequest;
import com.hs.yjseller.entities.GetDBPrizeRecordRequest;
import com.hs.yjseller.entities.GetDBPrizeRecordResponse;
import com.hs.yjseller.entities.GetJoinDetailRequest;
import com.hs.yjseller.entities.JoinDetailResponse;
import com.hs.yjseller.entities.PeriodsDetailResponse;
import com.hs.yjseller.entities.PeriodsResponse;
import com.hs.yjseller.entities.SelectPeriodsRequest;

public class RecordPageRestUsage extends BaseV3RestUsage {

    public static void getJoinDetailRequest(Context context, int requestCode, String tag, GetJoinDetailRequest request) {
        executeRequest(context, "duobao/indexAdapter", request,
                new GsonSoaHttpResponseHandler<>(requestCode, tag, JoinDetailResponse.class, false));
    }

    public static void getDBPrizeRecordRequest(Context context, int requestCode, String tag, GetDBPrizeRecordRequest request) {
        executeRequest(context, "duobao/indexAdapter", request,
                new GsonSoaHttpResponseHandler<>(requestCode, tag, GetDBPrizeRecordResponse.class, false));
    }

    /**
     * A GetDBNumRequest is paired with PeriodsResponse, whereas selectPeriodsRequest parses
     * PeriodsDetailResponse from the same target.
     */
    public static void getDBNumRequest(Context context, int requestCode, String tag, GetDBNumRequest request) {
        executeRequest(context, "duobao/indexAdapter", request,
                new GsonSoaHttpResponseHandler<>(requestCode, tag, PeriodsResponse.class, false));
    }

    public static void selectPeriodsRequest(Context context, int requestCode, String tag, SelectPeriodsRequest request) {
        executeRequest(context, "duobao/indexAdapter", request,
                new GsonSoaHttpResponseHandler<>(requestCode, tag, PeriodsDetailResponse.class, false));
    }
}
