/*
 * Sends the invite setting together with the group's id and current member count. Only when the
 * handler's message holder stays empty does it write the flag into the caller's group and store
 * it.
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

/** 群成员邀请开关: sets whether members may invite others, on the server and in the local group. */
public class UpdateForbidInviteTask extends ITask {

    private ChatGroup chatGroup;
    private boolean allowInvites;

    public UpdateForbidInviteTask(int flag, ChatGroup chatGroup, boolean allowInvites) {
        super(flag);
        this.chatGroup = chatGroup;
        this.allowInvites = allowInvites;
    }

    @Override
    public MSG doTask() {
        if (chatGroup == null) {
            // A null group fails at once without asking for a UI refresh.
            return new MSG(false, "参数异常").setIsCallSuperRefreshUI(false);
        }
        String[] mMessageHolder = new String[1];
        EasemobRestUsage.updateForbiInviteSync(context, chatGroup.getGroupId(), chatGroup.getAffiliationsCountInt(),
                allowInvites, new UpdateForbidInviteHandler(this, null, ChatGroup.class, mMessageHolder).setCallIM(true));
        if (!Util.isEmpty(mMessageHolder[0])) {
            return new MSG(false, mMessageHolder[0]);
        }
        // The flag is stored as the text "true" or "false".
        chatGroup.setAllowInvites(String.valueOf(allowInvites));
        List<ChatGroup> groups = new ArrayList<ChatGroup>();
        groups.add(chatGroup);
        new ChatGroupOperation().addOrUpdateBatchChatGroup(groups);
        return new MSG(true, chatGroup);
    }
}
