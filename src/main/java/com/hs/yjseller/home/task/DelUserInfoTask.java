package com.hs.yjseller.home.task;

import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.RefreshMessageObject;
import com.hs.yjseller.task.ITask;
import com.hs.yjseller.utils.MessageReceiverUtil;
import com.hs.yjseller.utils.Util;

/**
 * Removes one conversation (by its IM user, else by its message type) from the stored message list and broadcasts
 * the unread total left.
 */
public class DelUserInfoTask extends ITask {
    private final RefreshMessageObject data;

    public DelUserInfoTask(int flag, RefreshMessageObject data) {
        super(flag);
        this.data = data;
    }

    @Override
    public MSG doTask() {
        RefreshMessageOperation operation = new RefreshMessageOperation();
        boolean result = Util.isEmpty(data.getUser_id()) ? operation.delByType(data.getType()) : operation.delByImucId(data.getUser_id());
        Long sumCount = operation.getSumUnReadCount();
        MessageReceiverUtil.sendUnReadCumCountReceiver(context, sumCount == null ? 0 : sumCount.intValue());
        return new MSG(result, data).setIsCallSuperRefreshUI(false);
    }
}
