package com.hs.yjseller.easemob;

import com.hs.yjseller.entities.EaseMessageObject;

/**
 * Plays the voice message last tapped (posted with a delay, reposted on each tap).
 */
class PlayVoiceRunnable implements Runnable {
    final SingleChatActivity activity;

    PlayVoiceRunnable(SingleChatActivity activity) {
        this.activity = activity;
    }

    private EaseMessageObject easeMessageObject;

    void setEaseMessageObject(EaseMessageObject easeMessageObject) {
        this.easeMessageObject = easeMessageObject;
    }

    @Override
    public void run() {
        activity.playVoiceOnlyOne(easeMessageObject);
    }
}
