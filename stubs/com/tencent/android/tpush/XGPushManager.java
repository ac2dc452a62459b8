// Stand-in for the Tencent XG push SDK (not served on Maven Central): only the members this app calls.
package com.tencent.android.tpush;

import android.content.Context;

/**
 * Local push service: registering gives the device token of system property xgpush.token (failure,
 * code 1, when unset); the account is kept in the XGPushConfig preferences. Nothing is sent anywhere.
 */
public class XGPushManager {
    public static void registerPush(Context context, XGIOperateCallback callback) {
        String token = System.getProperty("xgpush.token");
        if (token != null) {
            callback.onSuccess(token, 0);
        } else {
            callback.onFail(null, 1, "no xgpush.token set");
        }
    }

    public static void registerPush(Context context, String account, XGIOperateCallback callback) {
        context.getSharedPreferences("XGPushConfig", Context.MODE_PRIVATE).edit().putString("account", account).apply();
        registerPush(context, callback);
    }
}
