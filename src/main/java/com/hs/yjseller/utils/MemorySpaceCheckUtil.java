package com.hs.yjseller.utils;

import android.os.Environment;

/** Whether external storage (the SD card) is mounted and writable. */
public class MemorySpaceCheckUtil {

    public static boolean checkSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
