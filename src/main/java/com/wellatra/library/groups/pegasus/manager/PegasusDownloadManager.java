/*
 * Downloads a queue of source archives one at a time and unpacks each into a folder named after
 * its page under the destination path. downloadAllOfQueue takes one entry and starts its download.
 * The success and failure callbacks both call downloadAllOfQueue again, so the queue drains one
 * request after another. When a callback finds the queue empty, the optional runnable is posted to
 * the UI thread. Callers fill the queue with the add methods before the first downloadAllOfQueue
 * call.
 */
package com.wellatra.library.groups.pegasus.manager;

import android.content.Context;

import com.wellatra.library.groups.network.net.httpclient.BaseRestUsage;
import com.wellatra.library.groups.network.net.httpclient.DownloadResponseHandler;
import com.wellatra.library.groups.network.task.UIOnMainThread;
import com.wellatra.library.groups.pegasus.enity.PegasusSourceVo;
import com.wellatra.library.groups.pegasus.net.PegasusRestUsage;
import com.wellatra.library.groups.pegasus.util.PegasusUtil;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * <p>
 * Description:下载管理
 */
public class PegasusDownloadManager {

    public final String CACHE_PEGASUS = "/data/data/vker/pegasus";
    String mDestPath;
    private final String defaultDestPath;
    /**
     * poll on this queue returns null when it is empty, which downloadAllOfQueue checks.
     */
    private Queue<PegasusSourceVo> downloadQueue = new LinkedBlockingQueue<>();

    private Context context;
    Runnable runnable;
    private BaseRestUsage pegasusRestUsage;

    public PegasusDownloadManager(Context context) {
        this(context, null, null, new PegasusRestUsage());
    }

    public PegasusDownloadManager(Context context, String destPath, Runnable runnable, BaseRestUsage pegasusRestUsage) {
        this.context = context;
        this.runnable = runnable;
        // getDirectory creates the folder if it is missing. The trailing "/" lets file and page
        // names be appended directly.
        defaultDestPath = PegasusUtil.getDirectory(context.getFilesDir().getAbsolutePath() + "/pegasus").getAbsolutePath() + "/";
        mDestPath = defaultDestPath;
        // A null or empty destPath keeps the default. A custom path is used as given, and names
        // are concatenated onto it, so it needs its own trailing separator.
        if (!PegasusUtil.isEmpty(destPath)) {
            mDestPath = destPath;
        }
        this.pegasusRestUsage = pegasusRestUsage;
    }

    /**
     * 添加下载任务
     */
    public void addToDownloadQueue(PegasusSourceVo vo) {
        downloadQueue.add(vo);
    }

    /**
     * 添加下载任务
     */
    public void addAllToDownloadQueue(List<PegasusSourceVo> vos) {
        downloadQueue.addAll(vos);
    }

    /**
     * 清除所有的下载任务
     */
    public void clearQueue() {
        downloadQueue.clear();
    }

    /**
     * 下载队列里的所有的应用
     */
    public boolean downloadAllOfQueue() {
        if (downloadQueue.size() == 0) {
            return false;
        }
        // The entry is removed before its download starts, so a failed download is not retried by
        // the chain.
        PegasusSourceVo vo = downloadQueue.poll();
        if (vo != null) {
            downloadZipForHybrid(vo.getSourceUrl(), vo);
            return true;
        }
        return false;
    }

    /**
     * 下载hybrid压缩包
     */
    private void downloadZipForHybrid(String saveName, final Object targetObject) {
        // With an empty URL nothing is requested, so neither callback runs and the queue is not
        // advanced from here.
        if (PegasusUtil.isEmpty(saveName)) {
            return;
        }
        pegasusRestUsage.download(saveName, new DownloadResponseHandler(context, mDestPath + getSourceName(saveName)) {
            @Override
            public void onSuccess(int statusCode, Map<String, List<String>> headers, File file, Object obj) {
                super.onSuccess(statusCode, headers, file, targetObject);
                if (file != null) {
                    PegasusSourceVo pegasusSourceVo = (PegasusSourceVo) obj;
                    if (pegasusSourceVo != null && !PegasusUtil.isEmpty(pegasusSourceVo.getPageName())) {
                        final String destDir = PegasusUtil.getDirectory(mDestPath + pegasusSourceVo.getPageName()).getAbsolutePath() + "/";
                        // unzip returns 1 only when every entry was written. Only then is an empty
                        // "unzip" marker file placed in the page folder. The archive is deleted
                        // either way.
                        if (PegasusUtil.unzip(destDir, file) == 1) {
                            PegasusUtil.writeFile(destDir + "unzip", "");
                        }
                        file.delete();
                    }
                }
                // Continues with the next entry. Only when the queue is found empty is the
                // completion runnable posted.
                if (!downloadAllOfQueue() && runnable != null) {
                    UIOnMainThread.runOnUiThread(runnable);
                }
            }

            @Override
            public void onFailure(int statusCode, Map<String, List<String>> headers, String errResponse, Throwable error) {
                super.onFailure(statusCode, headers, errResponse, error);
                // A failure also advances the queue, so one failed download does not stop the
                // rest.
                if (!downloadAllOfQueue() && runnable != null) {
                    UIOnMainThread.runOnUiThread(runnable);
                }
            }
        }.setTargetObj(targetObject));
    }

    /**
     * 获得source的名称
     */
    private String getSourceName(String sourceUrl) {
        // split drops trailing empty strings, so "a/b/" gives "b". An input made only of slashes
        // gives an empty array, and the result is then "".
        String string[] = sourceUrl.split("/");
        return (string != null && string.length > 0) ? string[string.length - 1] : "";
    }

}
