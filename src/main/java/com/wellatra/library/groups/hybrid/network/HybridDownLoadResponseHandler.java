/*
 * Downloads a file over OkHttp into a disk cache and can also stream the same bytes into a
 * PipedOutputStream set through setPipedOutputStream. Both onResponse and onFailure first call
 * isFileExist. If a cached file already exists, that check pushes the cached bytes into the pipe
 * and closes it, and nothing is downloaded. Otherwise responseStright reads the whole body into
 * memory, writes it to the pipe, copies the same buffer into the cache file and reports the result
 * through the inherited callbacks. Each of these paths ends by closing the pipe, so the reader on
 * the other end is not left waiting.
 */
package com.wellatra.library.groups.hybrid.network;

import android.content.Context;
import android.util.Log;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.Call;

import com.wellatra.library.groups.network.net.httpclient.DownloadResponseHandler;
import com.wellatra.library.groups.pegasus.util.PegasusUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PipedOutputStream;

public class HybridDownLoadResponseHandler extends DownloadResponseHandler {

    /**
     * Relative cache directory. The file name is the URL string's hashCode, so a URL hashing to
     * -12345 maps to ".../pegasus/hybrid/cache/images/-12345", and two URLs with equal hashes
     * share one file.
     */
    private final String cachePath = "pegasus/hybrid/cache/images/";
    /**
     * Optional consumer of the downloaded bytes. It stays null unless setPipedOutputStream is
     * called before the response arrives.
     */
    private PipedOutputStream pipedOutputStream;

    public HybridDownLoadResponseHandler(Context context) {
        super(context);

    }

    @Override
    public void onResponse(Call call, Response response) {
        responseStright(call, response);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A network failure can still serve an earlier cached copy, because isFileExist writes it
        // to the pipe. When no copy exists, the pipe is closed empty so the reader gets end of
        // stream instead of blocking.
        if (!isFileExist(call.request().url())) {
            if (pipedOutputStream != null) {
                try {
                    pipedOutputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public HybridDownLoadResponseHandler setPipedOutputStream(PipedOutputStream pipedOutputStream) {
        this.pipedOutputStream = pipedOutputStream;
        return this;
    }

    private void responseStright(Call call, Response response) {
        final String TAG = "ContentValues";
        InputStream inputStream = null;
        try {
            // On a cache hit, isFileExist has already fed the pipe, so this method only closes the
            // response.
            if (!isFileExist(response.request().url())) {
                File fileSave = getLocalCachFile(response.request().url());
                //返回的状态200代表请求成功
                if (response.code() == 200 && fileSave != null) {
                    // This consumes the body. The buffer feeds both the pipe and the file, so the
                    // body is never read twice.
                    byte[] buf = response.body().bytes();
                    if (pipedOutputStream != null) {
                        pipedOutputStream.write(buf);
                    }
                    // onFinish fires before the disk write, and fires a second time if that write
                    // fails.
                    onFinish();
                    byte[] bef = new byte[2048];
                    FileOutputStream fos = null;
                    try {
                        int len = -1;
                        Log.e(TAG, "total------>" + response.body().contentLength());
                        long sum = 0;
                        inputStream = new ByteArrayInputStream(buf);
                        fos = new FileOutputStream(fileSave);
                        // Copies the buffer in 2048-byte chunks. For example, 5000 bytes are
                        // written as 2048, 2048 and 904, logging running sums of 2048, 4096 and
                        // 5000.
                        while ((len = inputStream.read(bef)) != -1) {
                            sum += len;
                            fos.write(bef, 0, len);
                            Log.e(TAG, "current------>" + sum);
                        }
                        fos.flush();
                        // Both onSuccess overloads run; the second also passes the inherited
                        // targetObj.
                        onSuccess(response.code(), response.headers().toMultimap(), fileSave);
                        onSuccess(response.code(), response.headers().toMultimap(), fileSave, targetObj);
                    } catch (IOException e) {
                        Log.e(TAG, e.toString());
                        onFinish();
                        // The failure payload is the body decoded with the platform default
                        // charset.
                        onFailure(response.code(), response.headers().toMultimap(), new String(buf), e);
                    } finally {
                        // The pipe is closed whether or not the file write succeeded.
                        try {
                            if (pipedOutputStream != null) {
                                pipedOutputStream.close();
                            }
                            if (inputStream != null) {
                                inputStream.close();
                            }
                            if (fos != null) {
                                fos.close();
                            }
                        } catch (IOException e) {
                            Log.e(TAG, e.toString());
                        }
                    }
                } else {
                    onFinish();
                    // A non-200 status goes through onFailure(Call, IOException) with a null
                    // exception, which closes the pipe because no cached file exists.
                    onFailure(call, null);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Reached when reading the body or writing to the pipe fails; onFailure then closes
            // the pipe.
            onFailure(call, e);
        } finally {
            // The response is closed on every path, including a cache hit.
            response.close();
        }
    }

    private boolean isFileExist(HttpUrl httpUrl) {
        // This check has a side effect: the cached bytes are read back with the same directory and
        // hash name, written to the pipe, and the pipe is then closed. Read errors are only
        // printed, so the method still returns true.
        if (getLocalCachFile(httpUrl) != null && getLocalCachFile(httpUrl).exists()) {
            if (pipedOutputStream != null) {
                InputStream inputStream = null;
                try {
                    inputStream = PegasusUtil.getInputStream(activity, cachePath, httpUrl.toString().hashCode() + "");
                    pipedOutputStream.write(PegasusUtil.inputStreamToBytes(inputStream));
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (inputStream != null)
                            inputStream.close();
                        pipedOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            return true;
        } else {
            return false;
        }
    }

    private File getLocalCachFile(HttpUrl httpUrl) {
        // Returns null only for a null URL.
        return httpUrl != null ? new File(PegasusUtil.getDataPath(context) + cachePath + httpUrl.toString().hashCode()) : null;
    }
}
