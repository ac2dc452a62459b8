package com.hs.yjseller.easemob;

import com.hs.yjseller.utils.SoundPlayer;

/**
 * A played voice message has ended: its item stops showing as playing.
 */
class VoicePlayCallback implements SoundPlayer.PlayCallback {
    final SingleChatActivity activity;

    VoicePlayCallback(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.stopVoice();
    }
}
