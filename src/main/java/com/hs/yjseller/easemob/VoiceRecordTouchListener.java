package com.hs.yjseller.easemob;

import android.view.MotionEvent;
import android.view.View;

/**
 * Press and hold on the voice button records a voice message; lifting sends it, sliding up first cancels it.
 */
class VoiceRecordTouchListener implements View.OnTouchListener {
    final SingleChatActivity activity;

    VoiceRecordTouchListener(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (activity.reConsultTransit()) {
                    return false;
                }
                activity.isCancelVoiceSend = false;
                activity.isVoiceTooLong = false;
                activity.startRecordVoice();
                break;
            case MotionEvent.ACTION_MOVE:
                // A slide of 70 px above the button cancels the recording when the finger is lifted.
                activity.isCancelVoiceSend = event.getY() < -70;
                activity.im_voice_touch_info.setText(activity.isCancelVoiceSend ? "松开手指，取消发送" : "手指上滑，取消发送");
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A recording stopped for being too long has already been sent.
                if (!activity.isVoiceTooLong) {
                    activity.endRecordVoice();
                }
                break;
        }
        return true;
    }
}
