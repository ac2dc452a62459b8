package com.hs.yjseller.utils;

import android.app.Activity;
import android.content.Intent;

/** Goes back to an activity already in the task, closing every activity above it (a new one if it is not there). */
public class SysUtil {

    public static void backClearTop(Activity activity, Class<?> target) {
        Intent intent = new Intent(activity, target);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
