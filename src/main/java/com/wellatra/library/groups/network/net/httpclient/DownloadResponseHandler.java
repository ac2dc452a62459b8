/*
 * Writes a successful reply body to a file and reports that file instead of text. Non-2xx replies
 * go through the base class, so they reach the text onFailure hooks. For 2xx the body is written
 * on the calling thread, and then onFinish and both file onSuccess forms run on the main thread.
 * When no path was given, a new temporary file in the context's cache directory is used. An
 * IOException while making or writing the file is reported as a transport failure.
 */
package com.wellatra.library.groups.network.net.httpclient;

import android.app.Activity;
import android.content.Context;

import com.wellatra.library.groups.network.task.UIOnMainThread;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Saves a downloaded body to destFile (a temporary file of the cache directory when none is
 * given) and reports the file on the main thread; a file that can't be made or written goes to
 * onFailure.
 */
public class DownloadResponseHandler extends CustomResponseHandler {
    private final String destFile;

    public DownloadResponseHandler(Context context) {
        this(context, null);
    }

    public DownloadResponseHandler(Context context, String destFile) {
        this.context = context;
        // Only an Activity context fills activity; any other context leaves it null.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
        this.destFile = destFile;
    }

    /**
     * Same effect as setTargetObject, but returns this so it can be chained after the constructor.
     */
    public DownloadResponseHandler setTargetObj(Object targetObj) {
        this.targetObj = targetObj;
        return this;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.code() < 200 || response.code() >= 300) {
            super.onResponse(call, response);
            return;
        }
        final int code = response.code();
        final Map<String, List<String>> headers = response.headers().toMultimap();
        final File file;
        try {
            // A given path is used as is, and an existing file there is overwritten; a temporary
            // file gets a unique name that starts with download.
            file = destFile != null ? new File(destFile) : File.createTempFile("download", null, context.getCacheDir());
            if (file.getParentFile() != null) {
                // The result of mkdirs is ignored; if the directory still doesn't exist, the
                // stream constructor throws and the catch reports it.
                file.getParentFile().mkdirs();
            }
            FileOutputStream out = new FileOutputStream(file);
            try {
                // The whole body is loaded into memory before it is written.
                out.write(response.body().bytes());
            } finally {
                out.close();
            }
        } catch (IOException e) {
            // Goes through the base transport-failure path, so listeners see status 0 with null
            // headers and body, and no file onSuccess runs.
            onFailure(call, e);
            return;
        }
        UIOnMainThread.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onFinish();
                onSuccess(code, headers, file);
                onSuccess(code, headers, file, targetObj);
            }
        });
    }

    public void onSuccess(int statusCode, Map<String, List<String>> headers, File file) {
    }

    public void onSuccess(int statusCode, Map<String, List<String>> headers, File file, Object targetObj) {
    }
}
