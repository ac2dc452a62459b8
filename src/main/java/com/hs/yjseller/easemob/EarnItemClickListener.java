package com.hs.yjseller.easemob;

import android.view.View;

/**
 * The voice button: opens the voice panel.
 */
class EarnItemClickListener implements View.OnClickListener {
    final SingleChatActivity activity;

    EarnItemClickListener(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showVoiceClick();
    }
}
