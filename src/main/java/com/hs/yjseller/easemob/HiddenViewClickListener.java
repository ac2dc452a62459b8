/*
 * Forwards a tap on the voice panel's arrow to whichever of the two chat screens built this
 * listener.
 */
package com.hs.yjseller.easemob;

import android.view.View;

/**
 * The arrow over the voice panel: folds or unfolds it.
 */
class HiddenViewClickListener implements View.OnClickListener {
    final SingleChatActivity activity;
    final IMSingleChatActivity imActivity;

    HiddenViewClickListener(SingleChatActivity activity) {
        this.activity = activity;
        this.imActivity = null;
    }

    HiddenViewClickListener(IMSingleChatActivity activity) {
        this.activity = null;
        this.imActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each constructor leaves the other field null, so a null activity means the IM screen
        // owns this listener.
        if (activity != null) {
            activity.hiddenVoiceClick();
        } else {
            imActivity.hiddenVoiceClick();
        }
    }
}
