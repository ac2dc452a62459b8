package com.hs.yjseller.thirdsdk.xiaomi;

import android.util.Log;

 /**
  * Sends both a() overloads to Log.d under the same tag as XiaoMiSDK.TAG.
  */
 class XiaoMiLogCallback implements com.xiaomi.a.a.c.a_2{

    final XiaoMiSDK sdk;

    XiaoMiLogCallback(XiaoMiSDK xiaoMiSDK){
        this.sdk = xiaoMiSDK;
    }

    @Override
    public void a(String s, Throwable throwable) {
        Log.d("XiaoMiSDK=====", s, throwable);
    }

    @Override
    public void a(String s) {
        Log.d("XiaoMiSDK=====", s);
    }
}
