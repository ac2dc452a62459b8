package com.hs.yjseller.easemob.group;

import com.hs.yjseller.database.operation.ChatGroupOperation;
import com.hs.yjseller.entities.ChatGroup;
import com.hs.yjseller.entities.EaseMessageObject;

/**
 * A message of this group (a member came or left): the members shown are reloaded from the stored group the service has synced.
 */
class NewMessageRunnable implements Runnable {
    final ChatGroupDetailActivity activity;
    final EaseMessageObject easeMessageObject;

    NewMessageRunnable(ChatGroupDetailActivity activity, EaseMessageObject easeMessageObject) {
        this.activity = activity;
        this.easeMessageObject = easeMessageObject;
    }

    @Override
    public void run() {
        String easemobId = activity.chatGroup.getEasemobId();
        if (easemobId == null || !easemobId.equals(easeMessageObject.getUser_id())) {
            return;
        }
        ChatGroup group = new ChatGroupOperation().queryByEaseId(easemobId);
        if (group != null && group.getGroupUsersDto() != null) {
            activity.chatGroup = group;
            activity.initGroupMemberData();
        }
    }
}
