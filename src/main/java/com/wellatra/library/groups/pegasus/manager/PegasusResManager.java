/*
 * Abstract base that fetches the remote source configuration for one source type and compares it
 * with the copy stored locally. It then hands the differences to a subclass that queues downloads.
 * checkPegasusConfig posts the request. Because the constructor registers this object with
 * TaskManager, the reply arrives in refreshUI, matched by request id. refreshUI runs compareData
 * and then stores the new list as the saved config. sourceType is set by the request and read
 * again when the reply is handled, so overlapping checks for different types share it.
 */
package com.wellatra.library.groups.pegasus.manager;

import android.content.Context;

import com.wellatra.library.groups.network.enity.MSG;
import com.wellatra.library.groups.network.net.bean.BaseResponse;
import com.wellatra.library.groups.network.net.httpclient.BaseRestUsage;
import com.wellatra.library.groups.network.net.httpclient.NewCustomResponseHandler;
import com.wellatra.library.groups.network.task.IUIController;
import com.wellatra.library.groups.network.task.TaskManager;
import com.wellatra.library.groups.pegasus.enity.PegasusBaseObject;
import com.wellatra.library.groups.pegasus.enity.PegasusSourceVo;
import com.wellatra.library.groups.pegasus.net.PegasusRestUsage;
import com.wellatra.library.groups.pegasus.util.DBUtil;
import com.wellatra.library.groups.pegasus.util.PegasusUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * Description:资源管理单元
 */
public abstract class PegasusResManager implements IUIController {


    /**
     * refreshUI uses this id to match the reply to the check request.
     */
    private final int REQ_ID_CHECK_PEGASUS_CONFIG = 1002;//检测本地是否单独更新过资源
    private final String URL_HYBRID_CHECK = "/PegasusService/checkPegasusConfig";//hybrid检测地址
    protected Context context; //上下文
    private final String defaultDestPath;
    private String destPath;
    /**
     * Passed to each PegasusDownloadManager, which posts it on the UI thread once its queue runs
     * empty.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            downloadComplete();
        }
    };
    private String sourceType;
    private final BaseRestUsage pegasusRestUsage;


    public PegasusResManager(Context context, BaseRestUsage pegasusRestUsage) {
        this.context = context;
        defaultDestPath = PegasusUtil.getDirectory(context.getFilesDir().getAbsolutePath() + "/pegasus").getAbsolutePath();
        destPath = defaultDestPath;
        // A subclass's getDestPath runs during this constructor, before the subclass's own field
        // initializers, so it must not rely on them.
        String strDestPath = getDestPath();
        if (!PegasusUtil.isEmpty(strDestPath)) {
            destPath = strDestPath;
        }
        // Registration is what lets replies tagged with getIdentification reach refreshUI.
        TaskManager.getInstance().registerUIController(PegasusResManager.this);
        if (pegasusRestUsage == null) {
            pegasusRestUsage = new PegasusRestUsage();
        }
        this.pegasusRestUsage = pegasusRestUsage;
    }

    /**
     * 检查Hybrid配置
     */
    public void checkPegasusConfig(final PegasusBaseObject vo) {
        // vo must not be null. Its source type selects both the stored config key and the key
        // under which the reply is saved.
        sourceType = vo.getSourceType();
        pegasusRestUsage.post(context, URL_HYBRID_CHECK, vo, new NewCustomResponseHandler<List<PegasusSourceVo>>(REQ_ID_CHECK_PEGASUS_CONFIG, getIdentification()) {
        });
    }

    /**
     * 数据比较
     */
    private void compareData(List<PegasusSourceVo> list) {
        // Read before the new list is saved in refreshUI, so this holds the previous config for
        // sourceType, or whatever DBUtil yields when nothing was stored yet.
        List<PegasusSourceVo> inDBData = DBUtil.getPegasusConfig(context, sourceType);
        PegasusDownloadManager downloadManager = new PegasusDownloadManager(context, destPath, runnable, pegasusRestUsage);
        downloadManager.clearQueue();
        dealwithData(inDBData, list, downloadManager);
        // If dealwithData queued nothing, this returns false without starting a request, and
        // downloadComplete is never called.
        downloadManager.downloadAllOfQueue();
    }

    /**
     * 数据处理
     *
     * @param inDBData         数据库里的旧数据
     * @param list             后台请求的新数据
     */
    protected abstract void dealwithData(List<PegasusSourceVo> inDBData, List<PegasusSourceVo> list, PegasusDownloadManager downloadManager);


    /**
     * 下载完成
     */
    protected abstract void downloadComplete();

    /**
     * 获得下载路径
     */
    protected abstract String getDestPath();


    /**
     * Indexes the list by page name. Entries with an empty page name are skipped, and a later
     * duplicate replaces an earlier one. A null list throws.
     */
    protected Map<String, PegasusSourceVo> getConfigMap(List<PegasusSourceVo> sourceVoList) {
        Map<String, PegasusSourceVo> map = new HashMap<>();
        for (PegasusSourceVo sourceVo : sourceVoList) {
            if (!PegasusUtil.isEmpty(sourceVo.getPageName())) {
                map.put(sourceVo.getPageName(), sourceVo);
            }
        }
        return map;
    }

    @Override
    public void refreshUI(int reqId, MSG msg) {
        switch (reqId) {
            case REQ_ID_CHECK_PEGASUS_CONFIG://拉取对应配置
                if (msg.getIsSuccess()) {
                    BaseResponse<List<PegasusSourceVo>> pegasusConfigVo = (BaseResponse<List<PegasusSourceVo>>) msg.getBaseResponse();
                    if (pegasusConfigVo != null) {
                        List<PegasusSourceVo> list = (ArrayList<PegasusSourceVo>) pegasusConfigVo.getData();
                        if (list != null && list.size() > 0) {
                            // Comparison runs before saving, so a failed reply or an empty list
                            // leaves the stored config untouched.
                            compareData(list);
                            DBUtil.savePegasusConfig(context, list, sourceType);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void initUI() {

    }


    @Override
    public String getIdentification() {
        // Object's default toString includes the instance hash, which keeps two managers of the
        // same class apart in TaskManager.
        return this.getClass().toString() + this;
    }
}
