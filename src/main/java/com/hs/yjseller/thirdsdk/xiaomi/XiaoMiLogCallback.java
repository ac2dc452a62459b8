package com.hs.yjseller.thirdsdk.xiaomi;

import android.util.Log;

 /**
  * Sends both log() overloads to Log.d under the same tag as XiaoMiSDK.TAG.
  */
 class XiaoMiLogCallback implements com.xiaomi.channel.commonutils.logger.LoggerInterface{

    final XiaoMiSDK sdk;

    XiaoMiLogCallback(XiaoMiSDK xiaoMiSDK){
        this.sdk = xiaoMiSDK;
    }

    @Override
    public void log(String s, Throwable throwable) {
        Log.d("XiaoMiSDK=====", s, throwable);
    }

    @Override
    public void log(String s) {
        Log.d("XiaoMiSDK=====", s);
    }
}
