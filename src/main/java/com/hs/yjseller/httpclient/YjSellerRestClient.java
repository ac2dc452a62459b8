/*
 * Static facade that forwards GET, POST, upload and download calls, with their synchronous
 * variants, to the HttpUtil singleton. It adds no logic of its own: each method passes its
 * arguments straight through and lets the CustomResponseHandler receive the outcome. It also
 * exposes the success codes that responses are compared against.
 */
package com.hs.yjseller.httpclient;

import android.content.Context;

import com.hs.yjseller.httpclient.httputil.HttpUtil;

import java.io.File;
import java.util.List;
import java.util.Map;

public class YjSellerRestClient {
    /**
     * Success code for the plain REST responses; SOA responses use the six-digit form on the next
     * line.
     */
    public final static String SUCCESS_CODE = "0";
    public final static String SUCCESS_CODE_SOA = "000000";
    public final static String KEY = "YOUR_API_KEY";

    public static void get(String urlPath, CustomResponseHandler responseHandler) {
        HttpUtil.getInstance().get(urlPath, responseHandler);
    }

    public static void getSync(String urlPath, CustomResponseHandler responseHandler) {
        HttpUtil.getInstance().getSync(urlPath, responseHandler);
    }

    /**
     * The body is already a String here, so any serialization has to happen before this call.
     */
    public static void post(Context context, String urlPath, String data, CustomResponseHandler responseHandler) {
        HttpUtil.getInstance().post(context, urlPath, data, responseHandler);
    }

    public static void postSync(Context context, String urlPath, String data, CustomResponseHandler responseHandler) {
        HttpUtil.getInstance().postSync(context, urlPath, data, responseHandler);
    }

    /**
     * Every file in the list is sent under the same fileKey, with othersParams added as extra form
     * fields.
     */
    public static void upload(final String urlPath, String fileKey, List<File> files, Map<String, String> othersParams,
                              CustomResponseHandler responseHandler) {
        HttpUtil.getInstance().upload(urlPath, fileKey, files, othersParams, responseHandler);
    }

    public static void download(Context context, String filePath, CustomResponseHandler responseHandler) {
        HttpUtil.getInstance().download(context, filePath, responseHandler);
    }

    @Deprecated
    public static void downloadSync(Context context, String filePath, CustomResponseHandler responseHandler) {
        HttpUtil.getInstance().downloadSync(context, filePath, responseHandler);
    }

    /**
     * Non-deprecated sibling of downloadSync; both forward the same arguments to HttpUtil.
     */
    public static void downloadSyncNew(Context context, String filePath, CustomResponseHandler responseHandler) {
        HttpUtil.getInstance().downloadSyncNew(context, filePath, responseHandler);
    }

}
