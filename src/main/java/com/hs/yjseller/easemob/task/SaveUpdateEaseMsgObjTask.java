/*
 * Writes a batch of chat messages through EaseMessageOperation.addOrUpdateList and returns the
 * same list, with setIsCallSuperRefreshUI(false) on the MSG.
 */
package com.hs.yjseller.easemob.task;

import com.hs.yjseller.database.operation.EaseMessageOperation;
import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.task.ITask;

import java.util.List;

/** Saves (adds or updates) a list of chat messages. */
public class SaveUpdateEaseMsgObjTask extends ITask {
    private final List<EaseMessageObject> list;

    public SaveUpdateEaseMsgObjTask(int flag, List<EaseMessageObject> list) {
        super(flag);
        this.list = list;
    }

    @Override
    public MSG doTask() {
        // Null or empty input skips the database but still reports success, with that null or
        // empty list as the result.
        if (list != null && !list.isEmpty()) {
            new EaseMessageOperation().addOrUpdateList(list);
        }
        return new MSG(true, list).setIsCallSuperRefreshUI(false);
    }
}
