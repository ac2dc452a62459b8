// Stand-in for the Tencent XG push SDK (not served on Maven Central): only the members this app calls.
package com.tencent.android.tpush;

import android.content.Context;

/** Keeps the push account settings in the app's preferences, where the push service reads them. */
public class XGPushConfig {
    public static void setAccessId(Context context, long accessId) {
        context.getSharedPreferences("XGPushConfig", Context.MODE_PRIVATE).edit().putLong("accessId", accessId).apply();
    }

    public static void setAccessKey(Context context, String accessKey) {
        context.getSharedPreferences("XGPushConfig", Context.MODE_PRIVATE).edit().putString("accessKey", accessKey).apply();
    }
}
