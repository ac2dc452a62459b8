/*
 * Posts the announcement synchronously, then stores and returns mResultChatGroup. When that field
 * is still empty after the call, the group passed in is used instead, updated with the new text
 * and the current time.
 */
package com.hs.yjseller.easemob.group.task;

import com.hs.yjseller.database.operation.ChatGroupOperation;
import com.hs.yjseller.entities.ChatGroup;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.httpclient.EasemobRestUsage;
import com.hs.yjseller.task.ITask;
import com.hs.yjseller.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 更新群公告: publishes the announcement, stores the group the server returns (or the local one
 * with the new text) and hands it back in the MSG.
 */
public class UpdateGroupAnnouncementTask extends ITask {

    private ChatGroup chatGroup;
    private String announcement;
    /** Set by UpdateGroupAnnouncementHandler from the server's reply. */
    ChatGroup mResultChatGroup;

    public UpdateGroupAnnouncementTask(int flag, ChatGroup chatGroup, String announcement) {
        super(flag);
        this.chatGroup = chatGroup;
        this.announcement = announcement;
    }

    @Override
    public MSG doTask() {
        if (chatGroup == null) {
            // A null group fails at once without asking for a UI refresh.
            return new MSG(false, "参数异常").setIsCallSuperRefreshUI(false);
        }
        String[] mMessageHolder = new String[1];
        EasemobRestUsage.updateAnnouncementSync(context, chatGroup.getGroupId(), announcement,
                new UpdateGroupAnnouncementHandler(this, null, ChatGroup.class, mMessageHolder).setCallIM(true));
        if (!Util.isEmpty(mMessageHolder[0])) {
            return new MSG(false, mMessageHolder[0]);
        }
        // On this fallback path the caller's group is changed in place, and the update time is
        // kept as epoch milliseconds in text form.
        if (mResultChatGroup == null) {
            chatGroup.setGroupDescription(announcement);
            chatGroup.setLastDescUpdateTime(String.valueOf(System.currentTimeMillis()));
            mResultChatGroup = chatGroup;
        }
        List<ChatGroup> groups = new ArrayList<ChatGroup>();
        groups.add(mResultChatGroup);
        new ChatGroupOperation().addOrUpdateBatchChatGroup(groups);
        return new MSG(true, mResultChatGroup);
    }
}
