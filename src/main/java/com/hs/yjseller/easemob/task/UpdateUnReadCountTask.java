/*
 * Clears unread counts in the message-list table for one row. It then reads back the total and
 * new-friend unread sums and broadcasts both through MessageReceiverUtil with the inherited
 * context.
 */
package com.hs.yjseller.easemob.task;

import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.RefreshMessageObject;
import com.hs.yjseller.task.ITask;
import com.hs.yjseller.utils.MessageReceiverUtil;
import com.hs.yjseller.utils.Util;

/**
 * Marks one conversation of the message list as read and broadcasts the new unread totals.
 */
public class UpdateUnReadCountTask extends ITask {
    private final RefreshMessageObject data;

    public UpdateUnReadCountTask(int flag, RefreshMessageObject data) {
        super(flag);
        this.data = data;
    }

    @Override
    public MSG doTask() {
        RefreshMessageOperation operation = new RefreshMessageOperation();
        boolean result;
        // data must not be null. Type "7" clears every new-friend count. Otherwise an empty user
        // id clears by type, and a set user id clears only that user's row.
        if ("7".equals(data.getType())) {
            result = operation.clearUnReadCountByNewFriends();
        } else if (Util.isEmpty(data.getUser_id())) {
            result = operation.clearUnReadCountByType(data.getType());
        } else {
            result = operation.clearUnReadCountByUserId(data.getUser_id());
        }
        Long sumCount = operation.getSumUnReadCount();
        Long newFriendCount = operation.getNewFriendSumUnReadCount();
        // A null sum is broadcast as 0, and the broadcasts run even when clearing reported
        // failure.
        MessageReceiverUtil.sendUnReadCumCountReceiver(context, sumCount == null ? 0 : sumCount.intValue());
        MessageReceiverUtil.sendUnReadNewFriendCountReceiver(context, newFriendCount == null ? 0 : newFriendCount.intValue());
        return new MSG(result, data).setIsCallSuperRefreshUI(false);
    }
}
