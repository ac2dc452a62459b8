package com.hs.yjseller.database.operation;

import com.hs.yjseller.database.operation.base.BaseOperation;
import com.hs.yjseller.entities.ChatGroup;

import java.util.List;

public class ChatGroupOperation extends BaseOperation<ChatGroup> {

    public void addOrUpdateBatchChatGroup(List<ChatGroup> groups) {
        addOrUpdateList(groups);
    }

    public ChatGroup queryByEaseId(String easemobId) {
        return queryObjArguments("select * from " + getTableName() + " where easemobId = ?", easemobId);
    }

    public boolean isMsgNotDisByGroup(String easemobId) {
        ChatGroup group = queryByEaseId(easemobId);
        return group != null && group.isMsgNotDis();
    }

    /** Adds the stored name of the group to groupNames. */
    public void updateBatchGroupName(String easemobId, List<String> groupNames) {
        List<String> names = queryRawArgumentsOneField("select groupName from " + getTableName() + " where easemobId = ?", easemobId);
        for (String name : names) {
            if (name != null) {
                groupNames.add(name);
            }
        }
    }
}
