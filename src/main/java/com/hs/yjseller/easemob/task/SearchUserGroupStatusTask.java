/*
 * Runs two count queries on the chat-group-user table for one group id and returns the answers as
 * a list, without changing any stored data.
 */
package com.hs.yjseller.easemob.task;

import com.hs.yjseller.database.operation.ChatGroupUserOperation;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.holders.EasemobHolder;
import com.hs.yjseller.task.ITask;

import java.util.ArrayList;
import java.util.List;

/** Whether the user is still a member of a chat group, and the group's member count (stored members). */
public class SearchUserGroupStatusTask extends ITask {
    private final String easemobId;

    public SearchUserGroupStatusTask(int flag, String easemobId) {
        super(flag);
        this.easemobId = easemobId;
    }

    @Override
    public MSG doTask() {
        ChatGroupUserOperation operation = new ChatGroupUserOperation();
        long memberCount = operation.getCountBySql("select count(*) from " + operation.getTableName() + " where easemobId = ?", easemobId);
        long selfCount = operation.getCountBySql("select count(*) from " + operation.getTableName() + " where easemobId = ? and imucId = ?",
                easemobId, EasemobHolder.getInstance().getImucUid());
        // Callers read the list by position: index 0 is a Boolean for the signed-in account's
        // membership, index 1 an Integer with the group's row count. For example, counts 5 and 1
        // give [true, 5].
        List<Object> result = new ArrayList<Object>();
        result.add(Boolean.valueOf(selfCount > 0));
        // The cast keeps only the low 32 bits of the long count.
        result.add(Integer.valueOf((int) memberCount));
        return new MSG(true, result);
    }
}
