package com.hs.yjseller.home.task;

import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.task.ITask;

/**
 * Reads the stored message list of the signed-in user, top first and newest first.
 */
public class NewListMessageTask extends ITask {

    public NewListMessageTask(int flag) {
        super(flag);
    }

    @Override
    public MSG doTask() {
        return new MSG(true, new RefreshMessageOperation().queryAndSumOrderTimeByOnlineUser());
    }
}
