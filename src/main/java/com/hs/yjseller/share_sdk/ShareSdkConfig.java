package com.hs.yjseller.share_sdk;

import android.content.Context;

import cn.sharesdk.framework.ShareSDK;

/**
 * Starts ShareSDK for the app. The platform keys are the same in every environment (meta-data
 * "environment"), so setEnvironment only makes sure the SDK is started.
 */
public class ShareSdkConfig {
    private static ShareSdkConfig instance;
    private final Context context;

    private ShareSdkConfig(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The config of the context's application (made again for another one, as each test's run starts). */
    public static synchronized ShareSdkConfig getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ShareSdkConfig(context);
        }
        return instance;
    }

    public void setEnvironment(String environment) {
        ShareSDK.initSDK(context);
    }
}
