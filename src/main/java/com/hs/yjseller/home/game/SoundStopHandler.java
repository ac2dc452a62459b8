/*
 * Handles the delayed message posted by playSoundByKey: it stops every queued one-shot stream of
 * the activity and resumes the looping stream that playSoundByKey paused.
 */
package com.hs.yjseller.home.game;

import android.os.Handler;
import android.os.Message;

class SoundStopHandler extends Handler {
    final GameControllerActivity activity;

    SoundStopHandler(GameControllerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        for (Integer id : activity.shortStreamIdQueue)
            activity.soundPool.stop(id);

        activity.soundPool.resume(activity.loopStreamId);
    }
}
