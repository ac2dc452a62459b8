package com.hs.yjseller.easemob.group.task;

import com.hs.yjseller.database.operation.ChatGroupOperation;
import com.hs.yjseller.database.operation.ChatGroupUserOperation;
import com.hs.yjseller.database.operation.ChatGroupUserRelationOperation;
import com.hs.yjseller.entities.ChatGroup;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.holders.EasemobHolder;
import com.hs.yjseller.task.ITask;

/**
 * 查询群信息: the stored group of an Easemob group id, with its stored members and my group nickname as my member row keeps
 * it; the MSG carries it (null when not stored).
 */
public class SearchGroupInfoTask extends ITask {

    private String easemobId;

    public SearchGroupInfoTask(int flag, String easemobId) {
        super(flag);
        this.easemobId = easemobId;
    }

    @Override
    public MSG doTask() {
        ChatGroup chatGroup = new ChatGroupOperation().queryByEaseId(easemobId);
        if (chatGroup != null && chatGroup.getGroupUsersDto() == null) {
            chatGroup.setGroupUsersDto(new ChatGroupUserOperation().queryByGroupId(easemobId, chatGroup.getOwnerImucId(), "-1"));
        }
        String myNickRemark = new ChatGroupUserRelationOperation().getUserGroupNickRemark(EasemobHolder.getInstance().getImucUid(), easemobId);
        if (chatGroup != null && myNickRemark != null) {
            chatGroup.setUserGroupNickRemark(myNickRemark);
        }
        return new MSG(true, chatGroup);
    }
}
