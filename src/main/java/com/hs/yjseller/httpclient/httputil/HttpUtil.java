/*
 * Turns each REST call into an OkHttp Request sent by one shared client. Every public method
 * builds its URL with resolve. send then calls the handler's onStart and either enqueues the call
 * with the handler as Callback, or executes it in place and passes the reply to responseStright.
 * The download methods are plain GETs.
 */
package com.hs.yjseller.httpclient.httputil;

import android.content.Context;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.httpclient.CustomResponseHandler;
import com.hs.yjseller.httpclient.WrappedResponse;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * OkHttp transport of the REST layer. Paths are resolved against the configured base URL
 * (AppBuildConfig base_url); while that is a loopback address every absolute URL is sent there
 * too. Asynchronous calls report through the handler's Callback on the main thread, synchronous
 * ones on the calling thread before they return.
 */
public class HttpUtil {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static HttpUtil instance;
    private final OkHttpClient client = new OkHttpClient();

    /**
     * Lazily creates the single instance under the class lock, so all callers share one
     * OkHttpClient and its connection pool.
     */
    public static synchronized HttpUtil getInstance() {
        if (instance == null) {
            instance = new HttpUtil();
        }
        return instance;
    }

    public void get(String url, CustomResponseHandler handler) {
        send(new Request.Builder().url(resolve(url)).build(), handler, false);
    }

    public void getSync(String url, CustomResponseHandler handler) {
        send(new Request.Builder().url(resolve(url)).build(), handler, true);
    }

    public void post(Context context, String url, String json, CustomResponseHandler handler) {
        send(new Request.Builder().url(resolve(url)).post(RequestBody.create(JSON, json)).build(), handler, false);
    }

    public void postSync(Context context, String url, String json, CustomResponseHandler handler) {
        send(new Request.Builder().url(resolve(url)).post(RequestBody.create(JSON, json)).build(), handler, true);
    }

    public void upload(String url, String fileKey, List<File> files, Map<String, String> params, CustomResponseHandler handler) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> param : params.entrySet()) {
            // A null param value is sent as an empty field, and all form fields come before the
            // file parts.
            body.addFormDataPart(param.getKey(), param.getValue() == null ? "" : param.getValue());
        }
        for (File file : files) {
            // Every file uses the same part name, fileKey, with its own file name and a generic
            // binary type.
            body.addFormDataPart(fileKey, file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        send(new Request.Builder().url(resolve(url)).post(body.build()).build(), handler, false);
    }

    public void download(Context context, String url, CustomResponseHandler handler) {
        get(url, handler);
    }

    @Deprecated
    public void downloadSync(Context context, String url, CustomResponseHandler handler) {
        getSync(url, handler);
    }

    public void downloadSyncNew(Context context, String url, CustomResponseHandler handler) {
        getSync(url, handler);
    }

    private void send(Request request, CustomResponseHandler handler, boolean sync) {
        // onStart runs on the calling thread before the request is issued; the later onFinish on
        // the reply path hides the dialog again.
        handler.onStart();
        Call call = client.newCall(request);
        if (!sync) {
            call.enqueue(handler);
            return;
        }
        try {
            Response response = call.execute();
            // The whole body is read into memory before the handler sees it. responseStright then
            // sends it by status to onSuccess or onFailure.
            handler.responseStright(new WrappedResponse(response), response.body().bytes());
        } catch (IOException e) {
            // Transport errors use status -1, which handlerError treats as a network failure
            // because it tests statusCode <= 0.
            handler.onFailure(-1, null, null, e);
        }
    }

    private String resolve(String url) {
        HttpUrl base = HttpUrl.parse(VkerApplication.getInstance().getConfig().getBase_url());
        HttpUrl target = HttpUrl.parse(url);
        if (target == null) {
            return base.toString().replaceAll("/+$", "") + (url.startsWith("/") ? "" : "/") + url;
        }
        // An absolute URL keeps its path and query but takes the base's scheme, host and port
        // while the base is loopback and the URL itself is not.
        if (isLoopback(base) && !isLoopback(target)) {
            target = target.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
        }
        return target.toString();
    }

    static boolean isLoopback(HttpUrl url) {
        return "127.0.0.1".equals(url.host()) || "localhost".equals(url.host());
    }
}
