package com.hs.yjseller.home.task;

import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.task.ITask;
import com.hs.yjseller.utils.MessageReceiverUtil;

/**
 * Counts the unread messages and new-friend requests of the stored message list and broadcasts both counts.
 */
public class UnReadMsgCountTask extends ITask {

    public UnReadMsgCountTask(int flag) {
        super(flag);
    }

    @Override
    public MSG doTask() {
        RefreshMessageOperation operation = new RefreshMessageOperation();
        Long sumCount = operation.getSumUnReadCount();
        Long newFriendCount = operation.getNewFriendSumUnReadCount();
        int count = sumCount == null ? 0 : sumCount.intValue();
        MessageReceiverUtil.sendUnReadCumCountReceiver(context, count);
        MessageReceiverUtil.sendUnReadNewFriendCountReceiver(context, newFriendCount == null ? 0 : newFriendCount.intValue());
        return new MSG(true, Integer.valueOf(count));
    }
}
