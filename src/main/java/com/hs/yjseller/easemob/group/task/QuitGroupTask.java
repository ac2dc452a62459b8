/*
 * Checks the group, calls the quit endpoint synchronously, and removes the group's row from the
 * message list only when both message holders are still empty. The row is keyed by the group's
 * Easemob id, not its group id.
 */
package com.hs.yjseller.easemob.group.task;

import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.hs.yjseller.entities.ChatGroup;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.httpclient.EasemobRestUsage;
import com.hs.yjseller.task.ITask;
import com.hs.yjseller.utils.Util;

/** 退出群聊: leaves the group on the server, then drops the group's entry from the message list. */
public class QuitGroupTask extends ITask {

    private ChatGroup chatGroup;

    public QuitGroupTask(int flag, ChatGroup chatGroup) {
        super(flag);
        this.chatGroup = chatGroup;
    }

    @Override
    public MSG doTask() {
        if (chatGroup == null) {
            // A null group fails at once without asking for a UI refresh.
            return new MSG(false, "参数异常").setIsCallSuperRefreshUI(false);
        }
        String[] mMessageHolder = new String[1];
        String[] mDetailMessageHolder = new String[1];
        EasemobRestUsage.quitGroupChatSync(context, chatGroup.getGroupId(),
                new QuitGroupHandler(this, null, String.class, mMessageHolder, mDetailMessageHolder).setCallIM(true));
        if (!Util.isEmpty(mMessageHolder[0]) || !Util.isEmpty(mDetailMessageHolder[0])) {
            // Either holder being set means failure. The short message is preferred, and the
            // detail is used only when the short message is empty.
            return new MSG(false, Util.isEmpty(mMessageHolder[0]) ? mDetailMessageHolder[0] : mMessageHolder[0]);
        }
        new RefreshMessageOperation().delByImucId(chatGroup.getEasemobId());
        return new MSG(true, chatGroup);
    }
}
