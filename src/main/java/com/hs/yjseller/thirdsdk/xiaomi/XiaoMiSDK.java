/*
 * Starts Xiaomi push for the application. init saves the Application, which shouldInit and
 * registerPush both read, so init must run first. Registration happens only in the main process.
 * When isDebug is set, SDK logging is routed through XiaoMiLogCallback.
 */
package com.hs.yjseller.thirdsdk.xiaomi;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import com.hs.yjseller.utils.Util;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

public class XiaoMiSDK {

    private static final String TAG = "XiaoMiSDK=====";

    private Application application;

    public void init(Application application,boolean isDebug) {
        this.application = application;
        if (shouldInit()) {
            registerPush();
        }
        // The debug logger is installed after the registration attempt, so SDK log output produced
        // during registration does not pass through it.
        if (isDebug){
            Logger.setLogger(application,new XiaoMiLogCallback(this));
        }
    }

    /**
     * Returns true only when a running process has the same pid as this one and a name equal to
     * the package name. Any other process of the app returns false and skips registration.
     */
    private boolean shouldInit() {
        ActivityManager am = ((ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = application.getPackageName();
        int myPid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    public void registerPush(){
        // Both values come from manifest meta-data. If either is empty, MiPushClient.registerPush() is never called.
        String appId = Util.getMetaData(application, "XIAOMI_APPID");
        String appKey = Util.getMetaData(application,"XIAOMI_APPKEY");
        if(!Util.isEmpty(appId) && !Util.isEmpty(appKey)){
            MiPushClient.registerPush(application,appId,appKey);
        }
    }

}
