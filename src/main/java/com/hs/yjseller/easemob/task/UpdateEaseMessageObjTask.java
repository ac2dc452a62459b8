/*
 * Writes one chat message through EaseMessageOperation.addOrUpdateObj and returns it; both
 * outcomes set setIsCallSuperRefreshUI(false).
 */
package com.hs.yjseller.easemob.task;

import com.hs.yjseller.database.operation.EaseMessageOperation;
import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.task.ITask;

/** Saves one changed chat message. */
public class UpdateEaseMessageObjTask extends ITask {
    private final EaseMessageObject easeMessageObject;

    public UpdateEaseMessageObjTask(int flag, EaseMessageObject easeMessageObject) {
        super(flag);
        this.easeMessageObject = easeMessageObject;
    }

    @Override
    public MSG doTask() {
        // A null message writes nothing and fails with an empty text, so callers get no error
        // message to show.
        if (easeMessageObject == null) {
            return new MSG(false, "").setIsCallSuperRefreshUI(false);
        }
        new EaseMessageOperation().addOrUpdateObj(easeMessageObject);
        return new MSG(true, easeMessageObject).setIsCallSuperRefreshUI(false);
    }
}
