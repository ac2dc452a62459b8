package com.hs.yjseller.easemob.group;

import android.view.View;
import com.hs.yjseller.contacts.select.ChatGroupMemberAddActivity;

/**
 * The "+" of the member list: adds members to the group.
 */
class GroupUserActivityRightClick implements View.OnClickListener {
    final GroupUserActivity activity;

    GroupUserActivityRightClick(GroupUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 101 is the request code onActivityResult handles as added members; the group must have loaded.
        if (activity.chatGroup != null) {
            ChatGroupMemberAddActivity.startActivityForResult(activity, 101, activity.chatGroup);
        }
    }
}
