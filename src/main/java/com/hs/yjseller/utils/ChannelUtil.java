/*
 * setChannel reads the manifest value and stores it, and getChannel reads only the stored value.
 * Until setChannel has run, getChannel returns "".
 */
package com.hs.yjseller.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.hs.yjseller.database.GlobalSimpleDB;

/**
 * 渠道: the channel the app was packed for (meta-data UMENG_CHANNEL of the manifest), kept in the simple db.
 */
public class ChannelUtil {
    private static final String KEY_CHANNEL = "channel";

    public static void setChannel(Context context) {
        String channel = null;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                // Bundle.getString returns null when the value is not a String, for example a
                // purely numeric channel, and that case is stored as "".
                channel = info.metaData.getString("UMENG_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A missing value or a failed lookup is stored as "", so getChannel never returns null.
        GlobalSimpleDB.store(context, KEY_CHANNEL, channel == null ? "" : channel);
    }

    public static String getChannel(Context context) {
        String channel = GlobalSimpleDB.getString(context, KEY_CHANNEL);
        return channel == null ? "" : channel;
    }
}
