/*
 * Relays Huawei push callbacks into the app's shared managers. A new token goes to
 * ThirdSDKManager.setHuawei. A message payload is decoded as UTF-8 text and passed to
 * PushHandlerManager.registerNewMessage.
 */
package com.hs.yjseller.thirdsdk.huawei;

import android.content.Context;
import android.os.Bundle;

import com.hs.yjseller.thirdsdk.PushHandlerManager;
import com.hs.yjseller.thirdsdk.ThirdSDKManager;
import com.hs.yjseller.utils.L;
import com.huawei.android.pushagent.api.PushEventReceiver;
import com.huawei.android.pushagent.PushReceiver;

public class HwMessageReceiver extends PushEventReceiver {
    public HwMessageReceiver() {
    }

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        L.e("获取token和belongId成功，token = ", token);
        ThirdSDKManager.getInstance().setHuawei(token);
    }

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        try {
            // A decoding failure or any exception from registerNewMessage is caught and only
            // printed, so the callback never throws.
            String content = new String(msg, "UTF-8");
            PushHandlerManager.getInstance().registerNewMessage(context, content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // false is returned whether or not the message was handled.
        return false;
    }

    @Override
    public void onEvent(Context context, PushReceiver.Event event, Bundle extras) {
        super.onEvent(context, event, extras);
    }

}
