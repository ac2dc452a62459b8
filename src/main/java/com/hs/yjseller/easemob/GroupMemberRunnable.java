/*
 * Applies one join or leave command to the face-to-face member grid by matching imucUid against
 * the adapter's list, then redraws.
 */
package com.hs.yjseller.easemob;

import com.hs.yjseller.entities.CMDGroupMessageObj;
import com.hs.yjseller.entities.ChatGroupUser;
import java.util.Iterator;

/**
 * Someone came into or left the face-to-face group: the member grid follows.
 */
class GroupMemberRunnable implements Runnable {
    final FaceToFaceDetailActivity activity;
    final CMDGroupMessageObj messageObj;

    GroupMemberRunnable(FaceToFaceDetailActivity activity, CMDGroupMessageObj messageObj) {
        this.activity = activity;
        this.messageObj = messageObj;
    }

    @Override
    public void run() {
        Iterator<ChatGroupUser> iterator = activity.adapter.getDataList().iterator();
        boolean isMember = false;
        while (iterator.hasNext()) {
            ChatGroupUser user = iterator.next();
            if (messageObj.getImucUid().equals(user.getImucUid())) {
                isMember = true;
                // Removing through the iterator keeps the scan valid, and every entry with that
                // uid is removed, not just the first.
                if (messageObj.isUserOutFaceToFace()) {
                    iterator.remove();
                }
            }
        }
        // A duplicate join finds the uid already listed and adds nothing; a new entry carries only
        // its uid.
        if (messageObj.isUserJoinFaceToFace() && !isMember) {
            ChatGroupUser user = new ChatGroupUser();
            user.setImucUid(messageObj.getImucUid());
            activity.adapter.getDataList().add(user);
        }
        activity.adapter.notifyDataSetChanged();
    }
}
