package com.hs.yjseller.database.operation;

import com.hs.yjseller.database.operation.base.BaseOperation;
import com.hs.yjseller.entities.ChatGroup;
import com.hs.yjseller.entities.ChatGroupUser;
import com.j256.ormlite.stmt.SelectArg;

import java.sql.SQLException;
import java.util.List;

public class ChatGroupOperation extends BaseOperation<ChatGroup> {

    /** Stores the groups; a group that carries its members (groupUsersDto) has them stored as its members. */
    public void addOrUpdateBatchChatGroup(List<ChatGroup> groups) {
        addOrUpdateList(groups);
        ChatGroupUserOperation users = new ChatGroupUserOperation();
        for (ChatGroup group : groups) {
            List<ChatGroupUser> members = group.getGroupUsersDto();
            if (members != null) {
                users.executeRaw("delete from " + users.getTableName() + " where easemobId = ?", group.getEasemobId());
                users.addOrUpdateList(members);
            }
        }
    }

    /** Through the query builder: its row mapper reads the serialized icon column, which a raw row of strings can't. */
    public ChatGroup queryByEaseId(String easemobId) {
        try {
            return getDao().queryBuilder().where().eq("easemobId", new SelectArg(easemobId)).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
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
