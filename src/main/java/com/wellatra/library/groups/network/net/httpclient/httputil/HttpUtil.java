/*
 * Builds and sends the network library's requests through one shared OkHttpClient held by a lazily
 * created singleton. Each public method builds a Request with request(), which resolves the URL
 * and adds the interceptor's headers. It then hands the Request to send(), which either enqueues
 * the call with the handler as callback or executes it on the calling thread and feeds the handler
 * directly. setHttpInterceptor has to come before the first request: without an interceptor no
 * headers are sent and relative paths have no base.
 */
package com.wellatra.library.groups.network.net.httpclient.httputil;

import com.wellatra.library.groups.network.net.httpclient.CustomResponseHandler;
import com.wellatra.library.groups.network.util.NetLog;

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

/**
 * OkHttp transport of the network library. Relative paths are resolved against the
 * interceptor's base URL and its headers are sent. While the app's base_url setting (system
 * property) is a loopback address, every other host is replaced by it, so requests reach the
 * local stand-in only. Synchronous calls block until the reply is read.
 */
public class HttpUtil {
    /**
     * Content type of the post bodies; the body string is sent exactly as given.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static HttpUtil instance;
    private final OkHttpClient client = new OkHttpClient();
    private HttpInterceptor httpInterceptor;
    /**
     * Only gates the request URL log in send; NetLog has its own switch, so both must be on for
     * the line to appear.
     */
    private boolean debug;

    public static synchronized HttpUtil getInstance() {
        if (instance == null) {
            instance = new HttpUtil();
        }
        return instance;
    }

    public void setHttpInterceptor(HttpInterceptor httpInterceptor) {
        this.httpInterceptor = httpInterceptor;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void post(String url, String body, CustomResponseHandler handler) {
        send(request(url).post(RequestBody.create(JSON, body)), handler, false);
    }

    public void postSync(String url, String body, CustomResponseHandler handler) {
        send(request(url).post(RequestBody.create(JSON, body)), handler, true);
    }

    public void get(String url, CustomResponseHandler handler) {
        send(request(url), handler, false);
    }

    public void getSync(String url, CustomResponseHandler handler) {
        send(request(url), handler, true);
    }

    /**
     * No file handling happens here; saving to disk is up to the handler, e.g. a
     * DownloadResponseHandler.
     */
    public void download(String url, CustomResponseHandler handler) {
        get(url, handler);
    }

    public void downloadSync(String url, CustomResponseHandler handler) {
        getSync(url, handler);
    }

    public void upload(String url, String fileKey, List<File> files, Map<String, String> params, CustomResponseHandler handler) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                // A null value is sent as an empty field rather than skipped.
                body.addFormDataPart(param.getKey(), param.getValue() == null ? "" : param.getValue());
            }
        }
        for (File file : files) {
            // Each file goes under the same form key, with its own file name and a generic binary
            // type.
            body.addFormDataPart(fileKey, file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        // Uploads are always sent asynchronously.
        send(request(url).post(body.build()), handler, false);
    }

    private Request.Builder request(String url) {
        Request.Builder builder = new Request.Builder().url(resolve(url));
        Map<String, String> headers = httpInterceptor == null ? null : httpInterceptor.getHeaders();
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // Headers with null values are skipped; header() replaces any earlier value of the
                // same name.
                if (header.getValue() != null) {
                    builder.header(header.getKey(), header.getValue());
                }
            }
        }
        return builder;
    }

    private void send(Request.Builder request, CustomResponseHandler handler, boolean sync) {
        Request built = request.build();
        if (debug) {
            NetLog.d("request " + built.url());
        }
        Call call = client.newCall(built);
        if (!sync) {
            call.enqueue(handler);
            return;
        }
        try {
            // Runs the handler on this thread, though the handler still posts its hooks to the
            // main thread. An IOException from the call or from reading the body goes to the
            // failure path.
            handler.onResponse(call, call.execute());
        } catch (IOException e) {
            handler.onFailure(call, e);
        }
    }

    private String resolve(String url) {
        HttpUrl base = httpInterceptor == null || httpInterceptor.getBaseUrl() == null ? null : HttpUrl.parse(httpInterceptor.getBaseUrl());
        HttpUrl target = HttpUrl.parse(url);
        // HttpUrl.parse returns null for anything that isn't an absolute http or https URL, so
        // such input is treated as a path under the base. Trailing slashes of the base are cut,
        // and one slash is added only when the path lacks one: a base ending in /v1/ with items or
        // with /items both give /v1/items.
        if (target == null) {
            String joined = base.toString().replaceAll("/+$", "") + (url.startsWith("/") ? "" : "/") + url;
            target = HttpUrl.parse(joined);
            if (target == null) {
                // If even the joined text doesn't parse, it is returned unchanged and left to the
                // Request builder to accept or reject.
                return joined;
            }
        }
        HttpUrl standIn = HttpUrl.parse(System.getProperty("base_url", ""));
        // Rewrites scheme, host and port but keeps path and query. With the property set to http
        // on loopback port 8080, a request to an https host becomes http to loopback on 8080 with
        // the same path. Targets that are already loopback are left alone.
        if (standIn != null && isLoopback(standIn) && !isLoopback(target)) {
            target = target.newBuilder().scheme(standIn.scheme()).host(standIn.host()).port(standIn.port()).build();
        }
        return target.toString();
    }

    private static boolean isLoopback(HttpUrl url) {
        // Only these two literal host names count; other loopback forms aren't matched.
        return "127.0.0.1".equals(url.host()) || "localhost".equals(url.host());
    }
}
