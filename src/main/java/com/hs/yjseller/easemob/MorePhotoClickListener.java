package com.hs.yjseller.easemob;

import android.view.View;

/**
 * The "photo" entry of the more panel: picks images from the albums.
 */
class MorePhotoClickListener implements View.OnClickListener {
    final SingleChatActivity activity;

    MorePhotoClickListener(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.im_choose_more_layout_photo();
    }
}
