package com.hs.yjseller.easemob;

import android.view.View;

/**
 * The "camera" entry of the more panel: takes a photo to send.
 */
class MoreCameraClickListener implements View.OnClickListener {
    final SingleChatActivity activity;

    MoreCameraClickListener(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.im_choose_more_layout_camera();
    }
}
