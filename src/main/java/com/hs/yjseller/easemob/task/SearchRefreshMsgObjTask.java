/*
 * Looks up the stored message-list row for one IM user id and returns it in a MSG.
 */
package com.hs.yjseller.easemob.task;

import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.RefreshMessageObject;
import com.hs.yjseller.task.ITask;

/** The message-list row of one chat user (null when the user has none). */
public class SearchRefreshMsgObjTask extends ITask {
    private final String userId;

    public SearchRefreshMsgObjTask(int flag, String userId) {
        super(flag);
        this.userId = userId;
    }

    @Override
    public MSG doTask() {
        RefreshMessageObject refreshMessageObject = new RefreshMessageOperation().queryByImucId(userId);
        // Success is reported even when no row exists; the third argument flags that case, so
        // callers must check it or the null row.
        return new MSG(true, refreshMessageObject, refreshMessageObject == null);
    }
}
