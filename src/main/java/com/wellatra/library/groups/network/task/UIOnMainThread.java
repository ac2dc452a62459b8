package com.wellatra.library.groups.network.task;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a Runnable on the main thread: at once when called there, else posted.
 */
public class UIOnMainThread {

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
