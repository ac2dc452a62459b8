package com.hs.yjseller.easemob;

import com.hs.yjseller.easemob.group.GroupUserActivity;
import com.hs.yjseller.view.ChatEditText$OnTxtListener;

/**
 * An "@" typed in a group chat picks the member to mention.
 */
class AtTxtListener implements ChatEditText$OnTxtListener {
    final SingleChatActivity activity;

    AtTxtListener(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAt() {
        // 302 is the request code onActivityResult handles as the picked member to mention.
        GroupUserActivity.selectAtGroupUserActivityForResult(activity, activity.toChatUsername, 302);
    }
}
