package com.hs.yjseller.thirdsdk.huawei;

import android.content.Context;

import com.huawei.android.pushagent.PushManager;

/**
 * 华为 SDK 接入
 */
public class HuaWeiSDK {

    private Context context;

    /**
     * The context field is assigned before PushManager.requestToken(context) runs.
     */
    public void init(Context context) {
        this.context = context;
        PushManager.requestToken(context);
    }

}
