/*
 * Background task that fetches url over HTTP and unpacks the response body as a zip into dirPath.
 * It returns a success MSG carrying dirPath, or a failure MSG with a fixed message. The connection
 * is disconnected in finally on every path.
 */
package com.hs.yjseller.module.earn.beginnerprofit.task;

import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.task.ITask;
import com.hs.yjseller.utils.FileUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads the guide's picture zip from url and unpacks it into dirPath; fails on any HTTP or IO error. */
public class DownloadImgTask extends ITask {
    private final String url;
    private final String dirPath;

    public DownloadImgTask(int flag, String url, String dirPath) {
        super(flag);
        this.url = url;
        this.dirPath = dirPath;
    }

    @Override
    public MSG doTask() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // The connect wait is capped at 15 seconds and each read wait at 30; a timeout throws
            // and ends in the failure MSG.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            // Any status other than 200 fails without reading the body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return new MSG(false, "下载失败");
            }
            InputStream in = connection.getInputStream();
            FileUtil.getDirectory(dirPath);
            FileUtil.unzip(dirPath, in);
            in.close();
            // The cast keeps dirPath from binding to a String-typed constructor, so it is passed
            // as the result object.
            return new MSG(true, (Object) dirPath);
        } catch (Exception e) {
            e.printStackTrace();
            return new MSG(false, "下载失败");
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
