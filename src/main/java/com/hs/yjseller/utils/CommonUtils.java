package com.hs.yjseller.utils;

import android.content.Context;

public class CommonUtils {

    /** Whether a network connection is up. */
    public static boolean network(Context context) {
        return NetworkUtil.isNetWorking(context);
    }
}
