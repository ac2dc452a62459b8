/*
 * Keeps the device's push tokens from three push services and reports them to the server.
 * init(Application) only re-reports stored tokens, while init(Activity) creates and starts the
 * GeTui, Xiaomi and Huawei SDK wrappers. Each token setter ignores empty values, caches the token,
 * persists it through GlobalSimpleDB and calls retryUploadClientId. That method sends all three
 * tokens together and takes any missing one from storage. Push listeners are registered through it
 * but held by PushHandlerManager.
 */
package com.hs.yjseller.thirdsdk;

import android.app.Activity;
import android.app.Application;
import android.support.annotation.NonNull;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.httpclient.UserRestUsage;
import com.hs.yjseller.thirdsdk.gtpush.GTPushSDK;
import com.hs.yjseller.thirdsdk.huawei.HuaWeiSDK;
import com.hs.yjseller.thirdsdk.xiaomi.XiaoMiSDK;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.TextUtils;

public class ThirdSDKManager {
    /**
     * Set by either init. The token setters pass it to GlobalSimpleDB, so an init must run before
     * a token arrives.
     */
    private Application application;

    private String clientId;

    private String xiaomi;
    private GTPushSDK gtPushSDK;
    private XiaoMiSDK xiaoMiSDK;
    private HuaWeiSDK huaWeiSDK;

    private String huawei;

    ThirdSDKManager() {
    }

    public static ThirdSDKManager getInstance() {
        return ThirdSDKSingleton.INSTANCE.getManager();
    }

    public void init(Application application, boolean isDebug) {
        this.application = application;
        retryUploadClientId();
    }

    public void init(Activity activity) {
        application = activity.getApplication();
        initPush(activity);
    }

    private void initPush(Activity activity) {
        gtPushSDK = new GTPushSDK();
        gtPushSDK.init(activity);
        xiaoMiSDK = new XiaoMiSDK();
        xiaoMiSDK.init(application, L.isDebug);
        huaWeiSDK = new HuaWeiSDK();
        huaWeiSDK.init(activity);
    }

    /**
     * Forwarded for every request code: the GeTui wrapper filters for its own, while Xiaomi push
     * is registered again each time.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (gtPushSDK != null) {
            gtPushSDK.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        if (xiaoMiSDK != null) {
            xiaoMiSDK.registerPush();
        }
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        if (!TextUtils.isEmpty(clientId)) {
            this.clientId = clientId;
            GlobalSimpleDB.saveClientId(application, this.clientId);
            retryUploadClientId();
        }
    }

    public String getXiaomi() {
        return xiaomi;
    }

    public void setXiaomi(String token) {
        if (!TextUtils.isEmpty(token)) {
            this.xiaomi = token;
            GlobalSimpleDB.saveXiaoMi(application, this.xiaomi);
            retryUploadClientId();
        }
    }

    public String getHuawei() {
        return huawei;
    }

    public void setHuawei(String token) {
        if (!TextUtils.isEmpty(token)) {
            this.huawei = token;
            GlobalSimpleDB.saveHuaWei(application, this.huawei);
            retryUploadClientId();
        }
    }

    public void retryUploadClientId() {
        // Memory wins over storage for each token: with clientId unset and "abc" stored, "abc" is
        // sent. Storage is read through VkerApplication's instance, not through the application
        // field.
        String cId = TextUtils.isEmpty(clientId) ? GlobalSimpleDB.getClientId(VkerApplication.getInstance()) : clientId;
        String xiaomiKey = TextUtils.isEmpty(xiaomi) ? GlobalSimpleDB.getXiaoMi(VkerApplication.getInstance()) : xiaomi;
        String huaweiKy = TextUtils.isEmpty(huawei) ? GlobalSimpleDB.getHuaWei(VkerApplication.getInstance()) : huawei;
        UserRestUsage.reportUserInfo(VkerApplication.getInstance(), cId, xiaomiKey, huaweiKy);
    }


    /**
     * Listeners are stored in the PushHandlerManager singleton, so unregistering must pass the
     * same object.
     */
    public void registerNewMessageCallBack(ThirdSDKManager.IPushCalback calback) {
        PushHandlerManager.getInstance().registerCallBack(calback);
    }

    public void unRegisterNewMessageCallBack(ThirdSDKManager.IPushCalback calback) {
        PushHandlerManager.getInstance().unRegisterCallBack(calback);
    }

    public interface ICallback {
        public void onSuccess(String data);
        public void onFailure(String code, String msg, String extra);
    }

    public interface IPushCalback {
        public void newMessage(String messageType);
    }
}
