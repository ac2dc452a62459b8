package com.hs.yjseller.easemob;

import android.view.View;

/**
 * The "frequent phrases" entry of the more panel.
 */
class MoreCyyClickListener implements View.OnClickListener {
    final SingleChatActivity activity;

    MoreCyyClickListener(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.im_choose_more_layout_cyy();
    }
}
