/*
 * Turns a server response code and an AppVersion into update behaviour. check() parses the code,
 * runs the optional callback for that code, and for update codes passes the version texts and an
 * UpdateDialogClickListener at a must or normal level to D.show. update() starts an
 * ApkDownloadTask for a URL at a level. The callback fields are public and must be assigned before
 * check() runs to have any effect.
 */
package com.hs.yjseller.utils;

import android.app.Activity;

import com.hs.yjseller.common.NetStatus;
import com.hs.yjseller.entities.Model.AppVersion;

public class UpdateUtil {
    Activity activity;
    public INegMust iNegMust;
    public IPosMust iPosMust;
    public INegNormal iNegNormal;
    public IPosNormal iPosNormal;
    public IRespCD0 iRespCD0;
    public IRespCD200003 iRespCD200003;
    public IRespCD200004 iRespCD200004;
    public IRespCD200005 iRespCD200005;
    public iRespCDDef iRespCDDef;

    private AppVersion ver;
    private String respCode;

    /**
     * Only these two levels are handled; noticeUpdate shows nothing for any other value.
     */
    public static final int UPDATE_LEVEL_MUST = 0;
    public static final int UPDATE_LEVEL_NORMAL = 2;

    public static final int LEVEL_MAX_VALUE = 2;


    public UpdateUtil(Activity activity, AppVersion ver, String respCode) {
        this.activity = activity;
        this.ver = ver;
        this.respCode = respCode;
    }

    public void check() {
        // A null version or an empty code does nothing, and not even the default callback runs.
        if (ver == null)
            return;
        if (Util.isEmpty(respCode))
            return;
        int code = -1;
        try {
            // Non-numeric text such as "abc" runs the same default callback as an unknown number.
            code = Integer.parseInt(respCode);
        } catch (Exception e) {
            L.d("AnyWay 更新参数异常");
            if (iRespCDDef != null) {
                iRespCDDef.executeDef();
            }
            return;
        }
        switch (code) {
            case 0:
                L.d("AnyWay 版本正常");
                if (iRespCD0 != null) {
                    // Code 0 means no update; only the optional callback runs.
                    iRespCD0.execute0();
                }
                break;
            case 200003:
                L.d("AnyWay 强制更新");
                if (iRespCD200003 != null) {
                    iRespCD200003.execute200003();
                }
                // The per-code callback always runs before the update dialog is shown.
                noticeUpdate(ver, UPDATE_LEVEL_MUST);
                break;
            case 200004:
                L.d("AnyWay 提示更新");
                if (iRespCD200004 != null) {
                    iRespCD200004.execute200004();
                }
                noticeUpdate(ver, UPDATE_LEVEL_NORMAL);
                break;
            case 200005:
                if (iRespCD200005 != null) {
                    iRespCD200005.execute200005();
                }
                // For code 200005 the level depends on the network: Wi-Fi gives the must level and
                // any other state gives the normal level.
                if (NetworkUtil.getNetState(activity) == NetStatus.WIFI) {
                    L.d("WIFI  环境 强制更新");
                    noticeUpdate(ver, UPDATE_LEVEL_MUST);
                } else {
                    L.d("非 WIFI 提示更新");
                    noticeUpdate(ver, UPDATE_LEVEL_NORMAL);
                }
                break;
            // Any other number, such as 200006, runs only the default callback.
            default:
                L.d("AnyWay 更新参数异常");
                if (iRespCDDef != null) {
                    iRespCDDef.executeDef();
                }
                break;
        }
    }


    private void noticeUpdate(AppVersion ver, int noty_type) {
        UpdateDialogClickListener clickListener = new UpdateDialogClickListener(this);
        clickListener.setDownloadUrl(ver.getDownload_url());

        switch (noty_type) {
            case UPDATE_LEVEL_MUST:
                clickListener.setLevel(UPDATE_LEVEL_MUST);
                D.show(activity, ver.getMessage(),
                        ver.getUpdate_desc(), "更新", "退出",
                        clickListener);
                break;
            case UPDATE_LEVEL_NORMAL:
                clickListener.setLevel(UPDATE_LEVEL_NORMAL);
                L.d("msg:" + ver.getMessage() + "\n desc:" + ver.getUpdate_desc() + "\n url:" + ver.getDownload_url());
                D.show(activity, ver.getMessage(),
                        ver.getUpdate_desc(), "立即更新", "稍后再说",
                        clickListener);
                break;
        }
    }

    public void update(String url, int level) {
        // The level is passed both to setLevel and to applyLevel before execute starts downloading
        // url.
        new ApkDownloadTask(this).setLevel(level).applyLevel(level).execute(url);

    }

    public interface INegMust {
        void exeNegMust(String param);
    }

    public interface INegNormal {
        void exeNegNormal(String param);
    }

    public interface IPosMust {
        void exePosMust(String param);
    }

    public interface IPosNormal {
        void exePosNormal(String param);
    }

    public interface IRespCD0 {
        void execute0();
    }

    public interface IRespCD200003 {
        void execute200003();
    }

    public interface IRespCD200004 {
        void execute200004();
    }

    public interface IRespCD200005 {
        void execute200005();
    }

    public interface iRespCDDef {
        void executeDef();
    }
}
