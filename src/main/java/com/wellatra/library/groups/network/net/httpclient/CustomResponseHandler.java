/*
 * Turns OkHttp's two callback outcomes into one set of main-thread hooks. onResponse reads the
 * status, the headers as a multimap and the whole body on the calling thread, then posts to the
 * main thread. There onFinish runs first, followed by both onSuccess forms for status 200-299, or
 * else both onFailure forms with an IOException that names the status. A transport failure goes
 * through the same post with status 0 and null headers and body. Subclasses override only the
 * hooks they need; the rest do nothing.
 */
package com.wellatra.library.groups.network.net.httpclient;

import android.app.Activity;
import android.content.Context;

import com.wellatra.library.groups.network.task.UIOnMainThread;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Response handler of the library's requests. As an OkHttp Callback it reads the reply and hands
 * it to the main thread: a 2xx body to onSuccess, anything else to onFailure, each form with and
 * without the target object set by setTargetObject.
 */
public class CustomResponseHandler implements Callback {
    /**
     * Filled by subclasses such as DownloadResponseHandler; this class never reads activity or
     * context.
     */
    protected Activity activity;
    protected Context context;
    /**
     * Read inside the posted Runnable, so the hooks see the value it holds when that Runnable
     * runs, not when the reply arrived.
     */
    protected Object targetObj;

    public void setTargetObject(Object targetObj) {
        this.targetObj = targetObj;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        final int code = response.code();
        final Map<String, List<String>> headers = response.headers().toMultimap();
        // Read before posting so no network I/O happens on the main thread; the Runnable only gets
        // the finished String.
        final String body = response.body().string();
        UIOnMainThread.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onFinish();
                if (code >= 200 && code < 300) {
                    onSuccess(code, headers, body);
                    onSuccess(code, headers, body, targetObj);
                } else {
                    // A non-2xx reply still passes its code, headers and body; e.g. status 404
                    // gives an error whose message is HTTP 404.
                    IOException error = new IOException("HTTP " + code);
                    onFailure(code, headers, body, error);
                    onFailure(code, headers, body, error, targetObj);
                }
            }
        });
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        UIOnMainThread.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onFinish();
                // Status 0 marks that no reply arrived.
                onFailure(0, null, null, e);
                onFailure(0, null, null, e, targetObj);
            }
        });
    }

    public void onSuccess(int statusCode, Map<String, List<String>> headers, String response) {
    }

    public void onSuccess(int statusCode, Map<String, List<String>> headers, String response, Object targetObj) {
    }

    public void onFailure(int statusCode, Map<String, List<String>> headers, String response, Throwable error) {
    }

    public void onFailure(int statusCode, Map<String, List<String>> headers, String response, Throwable error, Object targetObj) {
    }

    public void onFinish() {
    }
}
