/*
 * Works only locally: writes the top flag of the group's message-list row, keyed by its Easemob
 * id, and reports whether the write succeeded.
 */
package com.hs.yjseller.easemob.group.task;

import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.hs.yjseller.entities.ChatGroup;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.task.ITask;

/** 置顶聊天: pins the group's conversation to the top of the message list, or unpins it. */
public class UpdateTopTask extends ITask {

    private ChatGroup chatGroup;
    private boolean isTop;

    public UpdateTopTask(int flag, ChatGroup chatGroup, boolean isTop) {
        super(flag);
        this.chatGroup = chatGroup;
        this.isTop = isTop;
    }

    @Override
    public MSG doTask() {
        if (chatGroup == null) {
            return new MSG(false, "参数异常").setIsCallSuperRefreshUI(false);
        }
        // The MSG's success is the boolean that saveTopByUserId returns, and the group is handed
        // back either way.
        return new MSG(new RefreshMessageOperation().saveTopByUserId(chatGroup.getEasemobId(), isTop), chatGroup);
    }
}
