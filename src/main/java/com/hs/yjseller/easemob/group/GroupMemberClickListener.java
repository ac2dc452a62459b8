/*
 * Item click handler for the group member grid that dispatches on the tapped ChatGroupUser's IM
 * uid. The two marker entries open the add-member or remove-member screen for the current
 * chatGroup, and any other member opens PersonalInfoActivity with the group name and that user.
 */
package com.hs.yjseller.easemob.group;

import android.view.View;
import android.widget.AdapterView;

import com.hs.yjseller.contacts.select.ChatGroupMemberAddActivity;
import com.hs.yjseller.contacts.select.ChatGroupMemberDelActivity;
import com.hs.yjseller.entities.ChatGroupUser;

class GroupMemberClickListener implements AdapterView.OnItemClickListener {

    final ChatGroupDetailActivity activity;

    GroupMemberClickListener(ChatGroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ChatGroupUser groupUser = activity.groupMemberListAdapter.getItem(position);
        // A null item from the adapter is ignored, so such a tap does nothing.
        if (groupUser != null) {
            // "-200" and "-300" mark the add-member and remove-member entries
            if ("-200".equals(groupUser.getImucUid())) {
                // The markers are matched with equals on the uid string, so a user whose uid is
                // null falls through to the profile branch.
                ChatGroupMemberAddActivity.startActivityForResult(activity, 101, activity.chatGroup);
            } else if ("-300".equals(groupUser.getImucUid())) {
                ChatGroupMemberDelActivity.startActivityForResult(activity, 102, activity.chatGroup);
            } else {
                PersonalInfoActivity.startActivityForResult(activity, 4, activity.chatGroup.getGroupName(), groupUser);
            }
        }
    }
}
