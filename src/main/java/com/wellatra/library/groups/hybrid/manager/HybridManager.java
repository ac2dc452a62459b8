/*
 * Keeps locally unpacked hybrid web pages in step with a hybrid source config. Construction
 * requests the config, and dealwithData deletes, keeps or queues pages for download by comparing
 * page names and versions. getLocalWebUrl rewrites an http(s) page URL to its local index.html
 * once that page is unpacked. Both steps build paths from destPath as destPath/<pageName>/unzip
 * and destPath/<pageName>/html/index.html.
 */
package com.wellatra.library.groups.hybrid.manager;

import android.content.Context;

import com.wellatra.library.groups.hybrid.enity.HybridConfigRq;
import com.wellatra.library.groups.network.net.httpclient.BaseRestUsage;
import com.wellatra.library.groups.pegasus.enity.PegasusSourceVo;
import com.wellatra.library.groups.pegasus.manager.PegasusDownloadManager;
import com.wellatra.library.groups.pegasus.manager.PegasusResManager;
import com.wellatra.library.groups.pegasus.util.PegasusUtil;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Map;

/**
 * 缓存更新
 */
public class HybridManager extends PegasusResManager {

    private String destPath;

    public HybridManager(Context context, BaseRestUsage restUsage) {
        super(context, restUsage);
        // destPath is set before the config request because the comparison and URL rewriting build
        // their paths from it.
        destPath = getDestPath();
        downloadSource();
    }

    @Override
    protected String getDestPath() {

        // Produces /data/data/<package>/pegasus/hybrid/source/ with a trailing slash.
        return PegasusUtil.getDirectory("/data/data/" + context.getPackageName() + "/pegasus/hybrid" + "/source").getAbsolutePath() + '/';
    }

    @Override
    protected void dealwithData(List<PegasusSourceVo> sources, List<PegasusSourceVo> configs, PegasusDownloadManager downloadUtil) {
        // With no sources, every config is queued; otherwise matched pages are reconciled and the
        // configs left in the map are downloaded as new.
        if (sources != null && sources.size() > 0) {
            Map<String, PegasusSourceVo> configMap = getConfigMap(configs);

            compareLocalToServer(configMap, sources, downloadUtil);

            downloadNewData(configMap, downloadUtil);
        } else {
            downloadUtil.addAllToDownloadQueue(configs);
        }

    }

    @Override
    protected void downloadComplete() {

    }


    private void downloadSource() {
        HybridConfigRq rq = new HybridConfigRq();
        rq.setSourceType("hybrid");
        // State 1 is the same value compareLocalToServer requires before it keeps or downloads a
        // page.
        rq.setState(1);
        checkPegasusConfig(rq);
    }

    /**
     * 获取本地网页地址
     */
    public String getLocalWebUrl(String url) {

        if (PegasusUtil.isEmpty(url)) return url;

        if (!url.toLowerCase().startsWith("http") && !url.toLowerCase().startsWith("https"))
            return url;

        try {
            URI uri = new URI(url);
            String path = uri.getPath();
            String suffix = null;
            String query = uri.getQuery();
            if (!PegasusUtil.isEmpty(path)) {
                String[] arr = path.split("/");
                if (arr.length > 0) {
                    arr = arr[arr.length - 1].split("\\.");
                    String fileName = arr[0];
                    if (arr.length > 1) {
                        suffix = arr[1];
                        // A name without an extension is still looked up; only an extension other
                        // than html or htm skips the lookup.
                        if (!("html".equalsIgnoreCase(suffix) || "htm".equalsIgnoreCase(suffix)))
                            return url;
                    }

                    File fs = new File(destPath + "/" + fileName);
                    if (fs.exists()) {
                        File unzip = new File(destPath + "/" + fileName + "/unzip");
                        File index = new File(destPath + "/" + fileName + "/html/index.html");
                        if (unzip.exists() && index.exists()) {
                            return "file://" + index.getAbsolutePath() + (PegasusUtil.isEmpty(query) ? "" : ("?" + query));
                        }
                    }
                }
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 比较本地与服务器端
     */
    private void compareLocalToServer(Map<String, PegasusSourceVo> configMap, List<PegasusSourceVo> sources, PegasusDownloadManager downloadUtil) {
        for (int i = 0; i < sources.size(); i++) {
            String pageName = sources.get(i).getPageName();
            String version = sources.get(i).getVersion();
            PegasusSourceVo config = configMap.get(pageName);
            // Entries without a page name or version are skipped.
            if (PegasusUtil.isEmpty(pageName) || PegasusUtil.isEmpty(version)) continue;

            if (config == null) {//本地与服务器不存在相同的配置数据
                PegasusUtil.deleteDirectory(destPath + "/" + pageName);
            } else {//发现本地与服务器存在相同的配置数据

                // A matching config with a state other than 1 deletes the page. State 1 with the
                // same version queues the page only if its unzip folder is missing, and a
                // different version deletes the page and downloads it again.
                if (config.getState() == 1) {
                    if (version.equals(config.getVersion())) {
                        File unzip = new File(destPath + "/" + config.getPageName() + "/unzip");

                        if (!unzip.exists()) {
                            downloadUtil.addToDownloadQueue(config);
                        }
                    } else {
                        PegasusUtil.deleteDirectory(destPath + "/" + pageName);
                        downloadUtil.addToDownloadQueue(config);//下载服务器端的数据
                    }
                } else {
                    PegasusUtil.deleteDirectory(destPath + "/" + pageName);
                }
                // Removing matched names leaves only configs with no local source for
                // downloadNewData.
                configMap.remove(pageName);
            }
        }
    }

    /**
     * 将没有的数据 加到下载列表
     */
    private void downloadNewData(Map<String, PegasusSourceVo> configMap, PegasusDownloadManager downloadUtil) {
        for (String key : configMap.keySet()) {
            downloadUtil.addToDownloadQueue(configMap.get(key));
        }
    }
}
