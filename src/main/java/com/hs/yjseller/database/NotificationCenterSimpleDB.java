/*
 * Stores and reads one notification-center string under a single fixed key, with no parsing or
 * null checks of its own.
 */
package com.hs.yjseller.database;

import android.content.Context;

/**
 * 通知中心本地保存
 */
public class NotificationCenterSimpleDB extends BaseSimpleDB {

    /**
     * 本地存储key
     */
    public static final String NOTIFICATION_CENTER = "NOTIFICATION_CENTER";

    public static void setNotificationCenter(Context context, String notificationCenter) {
        store(context, NOTIFICATION_CENTER, notificationCenter);
    }

    public static String getNotificationCenter(Context context) {
        return getString(context, NOTIFICATION_CENTER);
    }

}
