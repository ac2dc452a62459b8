// Stand-in for the Xiaomi MiPush SDK (not served on Maven Central): only the members this app calls.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Collections;

/** Local push client: registering gives the regId of system property mipush.regid (failure, code 1, when unset). */
public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";

    /** The result goes to the app's PushMessageReceiver (declared in its manifest). */
    public static void registerPush(Context context, String appID, String appToken) {
        String regId = System.getProperty("mipush.regid");
        Logger.log("registerPush " + appID + (regId != null ? " -> " + regId : ": no mipush.regid set"));
        Intent result = new Intent().putExtra("command", COMMAND_REGISTER).putExtra("resultCode", regId != null ? 0L : 1L)
                .putStringArrayListExtra("arguments", regId != null ? new ArrayList<String>(Collections.singletonList(regId))
                        : new ArrayList<String>());
        try {
            ActivityInfo[] receivers = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS).receivers;
            for (ActivityInfo receiver : receivers != null ? receivers : new ActivityInfo[0]) {
                if (PushMessageReceiver.class.isAssignableFrom(Class.forName(receiver.name))) {
                    context.sendBroadcast(new Intent(result).setClassName(context, receiver.name));
                }
            }
        } catch (Exception e) {
            Logger.log("registerPush: " + e);
        }
    }
}
