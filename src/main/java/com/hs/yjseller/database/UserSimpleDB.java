package com.hs.yjseller.database;

import android.content.Context;

import com.hs.yjseller.holders.GlobalHolder;

/**
 * Per-user values: each key is stored under the current user's wid.
 */
public class UserSimpleDB extends BaseSimpleDB {

    private static String userKey(String key) {
        String wid = GlobalHolder.getHolder().getUser() == null ? null : GlobalHolder.getHolder().getUser().wid;
        return wid + "_" + key;
    }

    public static void saveUserString(Context context, String key, String value) {
        store(context, userKey(key), value);
    }

    public static String getUserString(Context context, String key) {
        return getString(context, userKey(key));
    }

    /** True only when "true" was saved for this user; unset reads as false. */
    public static boolean getUserBooleanFalse(Context context, String key) {
        return "true".equals(getUserString(context, key));
    }
}
