/*
 * Sends the shield setting for the group synchronously. Only when the handler left no message does
 * it set troubleFree on the group passed in and store that group.
 */
package com.hs.yjseller.easemob.group.task;

import com.hs.yjseller.database.operation.ChatGroupOperation;
import com.hs.yjseller.entities.ChatGroup;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.httpclient.EasemobRestUsage;
import com.hs.yjseller.task.ITask;
import com.hs.yjseller.utils.Util;

import java.util.Collections;

/** 消息免打扰: shields (or not) the group's messages for the current user on the server, then in the stored group. */
public class UpdateAlertMessageTask extends ITask {

    private ChatGroup chatGroup;
    private boolean isShieldMSG;

    public UpdateAlertMessageTask(int flag, ChatGroup chatGroup, boolean isShieldMSG) {
        super(flag);
        this.chatGroup = chatGroup;
        this.isShieldMSG = isShieldMSG;
    }

    @Override
    public MSG doTask() {
        if (chatGroup == null) {
            // A null group fails at once without asking for a UI refresh.
            return new MSG(false, "参数异常").setIsCallSuperRefreshUI(false);
        }
        String[] mMessageHolder = new String[1];
        EasemobRestUsage.updateUserMsgAlertSync(context, chatGroup.getGroupId(), chatGroup.getEasemobId(), isShieldMSG,
                new UpdateAlertMessageHandler(this, null, ChatGroup.class, mMessageHolder).setCallIM(true));
        if (!Util.isEmpty(mMessageHolder[0])) {
            return new MSG(false, mMessageHolder[0]);
        }
        // The caller's group object is changed in place, and it is also the object returned.
        chatGroup.setTroubleFree(isShieldMSG);
        new ChatGroupOperation().addOrUpdateBatchChatGroup(Collections.singletonList(chatGroup));
        return new MSG(true, chatGroup);
    }
}
