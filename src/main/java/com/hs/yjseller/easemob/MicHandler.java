package com.hs.yjseller.easemob;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * Gets the recorder's level reports: shows the recorded seconds and ends a recording at 60 seconds.
 */
class MicHandler extends Handler {
    final SingleChatActivity activity;

    MicHandler(SingleChatActivity activity) {
        this.activity = activity;
    }

    private long startTime;
    private long lastTime;

    @Override
    public void handleMessage(Message msg) {
        // The recorder reports every 100 ms while recording; a gap means a new recording.
        long now = SystemClock.elapsedRealtime();
        if (now - lastTime > 500) {
            startTime = now;
        }
        lastTime = now;
        int seconds = (int) ((now - startTime) / 1000);
        activity.im_voice_touch_time.setText(seconds + "\"");
        // At 60 seconds the recording is stopped and sent.
        if (seconds >= 60 && !activity.isVoiceTooLong) {
            activity.isVoiceTooLong = true;
            activity.endRecordVoice();
        }
    }
}
