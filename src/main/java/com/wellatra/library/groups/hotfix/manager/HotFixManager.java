/*
 * Configures a PegasusResManager for hot-fix sources. The constructor hands checkPegasusConfig a
 * request for source type "hotfix" in state 1. dealwithData compares the server's configs with the
 * local sources and queues what needs fetching. Files go to a folder under the app's private data
 * directory.
 */
package com.wellatra.library.groups.hotfix.manager;

import android.content.Context;

import com.wellatra.library.groups.network.net.httpclient.BaseRestUsage;
import com.wellatra.library.groups.pegasus.enity.PegasusBaseObject;
import com.wellatra.library.groups.pegasus.enity.PegasusSourceVo;
import com.wellatra.library.groups.pegasus.manager.PegasusDownloadManager;
import com.wellatra.library.groups.pegasus.manager.PegasusResManager;
import com.wellatra.library.groups.pegasus.util.PegasusUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Keeps the hot-fix patches of the "hotfix" pegasus source up to date: asks the server for the
 * current patch list and downloads each patch that is new or whose version changed.
 */
public class HotFixManager extends PegasusResManager {

    /**
     * The request is issued during construction, so creating the manager is enough to start the
     * check.
     */
    public HotFixManager(Context context, BaseRestUsage restUsage) {
        super(context, restUsage);
        PegasusBaseObject rq = new PegasusBaseObject();
        rq.setSourceType("hotfix");
        rq.setState(1);
        checkPegasusConfig(rq);
    }

    @Override
    protected String getDestPath() {
        // The trailing slash lets a file name be appended directly.
        return PegasusUtil.getDirectory("/data/data/" + context.getPackageName() + "/pegasus/hotfix/source").getAbsolutePath() + '/';
    }

    @Override
    protected void dealwithData(List<PegasusSourceVo> sources, List<PegasusSourceVo> configs, PegasusDownloadManager downloadManager) {
        // Without a server list nothing is queued.
        if (configs == null) {
            return;
        }
        // A null local list is treated as an empty one.
        Map<String, PegasusSourceVo> local = getConfigMap(sources == null ? new ArrayList<PegasusSourceVo>() : sources);
        for (PegasusSourceVo config : configs) {
            PegasusSourceVo old = local.get(config.getPageName());
            // Queued when active and either unknown locally or carrying a non-empty version unlike
            // the local one: local 3 and server 4 downloads, an empty server version does not. &&
            // binds tighter than ||.
            if (config.getState() == 1 && (old == null || !PegasusUtil.isEmpty(config.getVersion()) && !config.getVersion().equals(old.getVersion()))) {
                downloadManager.addToDownloadQueue(config);
            }
        }
    }

    @Override
    protected void downloadComplete() {
    }
}
