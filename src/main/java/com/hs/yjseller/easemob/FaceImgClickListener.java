/*
 * Forwards a tap on the face button to whichever of the two chat screens built this listener.
 */
package com.hs.yjseller.easemob;

import android.view.View;

/**
 * The face button: opens the face panel.
 */
class FaceImgClickListener implements View.OnClickListener {
    final SingleChatActivity activity;
    final IMSingleChatActivity imActivity;

    FaceImgClickListener(SingleChatActivity activity) {
        this.activity = activity;
        this.imActivity = null;
    }

    FaceImgClickListener(IMSingleChatActivity activity) {
        this.activity = null;
        this.imActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each constructor sets one field and leaves the other null, so a null activity means the
        // IM screen owns this listener.
        if (activity != null) {
            activity.showSelectFaceClick();
        } else {
            imActivity.showSelectFaceClick();
        }
    }
}
