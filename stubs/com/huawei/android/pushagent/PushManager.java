// Stand-in for the Huawei Push SDK 2.x "pushagent" (not served on Maven Central): only the members this app calls.
package com.huawei.android.pushagent;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

/** Local push service: the token is system property huawei.push.token; none is given when it is unset. */
public class PushManager {
    /** The token goes to the app's PushReceiver (declared in its manifest). */
    public static void requestToken(Context context) {
        String token = System.getProperty("huawei.push.token");
        if (token == null) {
            return;
        }
        try {
            ActivityInfo[] receivers = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS).receivers;
            for (ActivityInfo receiver : receivers != null ? receivers : new ActivityInfo[0]) {
                if (PushReceiver.class.isAssignableFrom(Class.forName(receiver.name))) {
                    context.sendBroadcast(new Intent().setClassName(context, receiver.name).putExtra("token", token));
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
