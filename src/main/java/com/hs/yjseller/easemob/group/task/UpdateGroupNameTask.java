/*
 * Renames the group through a synchronous call. Once the call's message holder stays empty, it
 * sets the new name on the caller's group, sets defaultName to "false", stores the group and
 * returns it in a one-item list.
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
 * 修改群名称: renames the group on the server, then in the local database; the MSG carries a list
 * holding the renamed group.
 */
public class UpdateGroupNameTask extends ITask {

    private ChatGroup chatGroup;
    private String newGroupName;

    public UpdateGroupNameTask(int flag, ChatGroup chatGroup, String newGroupName) {
        super(flag);
        this.chatGroup = chatGroup;
        this.newGroupName = newGroupName;
    }

    @Override
    public MSG doTask() {
        if (chatGroup == null) {
            // A null group fails at once without asking for a UI refresh.
            return new MSG(false, "参数异常").setIsCallSuperRefreshUI(false);
        }
        String[] mMessageHolder = new String[1];
        EasemobRestUsage.updateGroupNameSync(context, chatGroup.getGroupId(), newGroupName,
                new UpdateGroupNameHandler(this, null, ChatGroup.class, mMessageHolder).setCallIM(true));
        if (!Util.isEmpty(mMessageHolder[0])) {
            return new MSG(false, mMessageHolder[0]);
        }
        chatGroup.setGroupName(newGroupName);
        // defaultName is kept as text, and this path always writes "false".
        chatGroup.setDefaultName("false");
        List<ChatGroup> groups = new ArrayList<ChatGroup>();
        groups.add(chatGroup);
        new ChatGroupOperation().addOrUpdateBatchChatGroup(groups);
        // The MSG carries the list, not the group itself.
        return new MSG(true, groups);
    }
}
