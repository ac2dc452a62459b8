package com.hs.yjseller.easemob;

import android.view.View;
import com.hs.yjseller.easemob.group.ChatGroupDetailActivity;

/**
 * The detail button of a group chat: opens the group details.
 */
class GroupDetailClickListener implements View.OnClickListener {
    final SingleChatActivity activity;

    GroupDetailClickListener(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 301 is the request code onActivityResult handles as the group detail result.
        ChatGroupDetailActivity.startActivityForResult(activity, 301, activity.refreshMessageObject);
    }
}
