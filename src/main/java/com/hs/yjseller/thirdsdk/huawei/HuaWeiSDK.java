package com.hs.yjseller.thirdsdk.huawei;

import android.content.Context;

import com.huawei.android.pushagent.a_2;

/**
 * 华为 SDK 接入
 */
public class HuaWeiSDK {

    private Context context;

    /**
     * The context field is assigned before a_2.a(context) runs.
     */
    public void init(Context context) {
        this.context = context;
        a_2.a(context);
    }

}
