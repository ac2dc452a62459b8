/*
 * Share SDK callback for a Sina friend-list request. Each outcome becomes a Message posted to a
 * Handler on the main looper, with the contact activity as its callback. arg1 carries success or
 * failure, and obj carries the parsed list or the error.
 */
package com.hs.yjseller.easemob;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.hs.yjseller.share_sdk.openApi.sina.UserList;

import java.util.HashMap;

/** Hands each page of the Sina friend list (arg1 1) or a failure (arg1 0) to the screen on the main thread. */
class SinaFriendActionListener implements PlatformActionListener {
    final IMContactActivity activity;

    SinaFriendActionListener(IMContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        // The raw response map is wrapped in a UserList before it is posted.
        send(1, new UserList(res));
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        send(0, t);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        // A cancel posts arg1 0 with a null obj, so it differs from an error only by the missing
        // Throwable.
        send(0, null);
    }

    private void send(int arg1, Object obj) {
        Message msg = Message.obtain();
        msg.arg1 = arg1;
        msg.obj = obj;
        // Handler(Looper, Callback) delivers msg to the activity's handleMessage on the main
        // thread.
        new Handler(Looper.getMainLooper(), activity).sendMessage(msg);
    }
}
