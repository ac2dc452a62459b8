/*
 * Static helpers for the chat code: one builds a one-line message summary and one checks whether
 * external storage is mounted.
 */
package com.hs.yjseller.easemob;

import android.content.Context;
import android.os.Environment;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

public class CommonUtils {

    /** One-line summary of a chat message for notifications: the text, or the kind of media. */
    public static String getMessageDigest(EMMessage message, Context context) {
        switch (message.getType()) {
            case TXT:
                // Text messages give their full text, with no cut.
                return ((TextMessageBody) message.getBody()).getMessage();
            case IMAGE:
                return "[图片]";
            case VOICE:
                return "[语音]";
            case VIDEO:
                return "[视频]";
            case LOCATION:
                return "[位置]";
            // Any type not listed above gets the file label.
            default:
                return "[文件]";
        }
    }

    /**
     * True only for the MEDIA_MOUNTED state; storage mounted read-only reports a different state
     * and so gives false.
     */
    public static boolean isExitsSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
