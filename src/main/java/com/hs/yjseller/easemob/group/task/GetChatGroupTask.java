package com.hs.yjseller.easemob.group.task;

import com.hs.yjseller.entities.ChatGroup;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.httpclient.EasemobRestUsage;
import com.hs.yjseller.task.ITask;
import com.hs.yjseller.utils.Util;

/** 获取群信息: the group a scanned code leads to (not stored, the user may not be a member); the MSG carries it. */
public class GetChatGroupTask extends ITask {

    private String groupId;

    public GetChatGroupTask(int flag, String groupId) {
        super(flag);
        this.groupId = groupId;
    }

    @Override
    public MSG doTask() {
        ChatGroup[] groups = new ChatGroup[1];
        String[] error = new String[1];
        String[] detail = new String[1];
        EasemobRestUsage.getGroupSync(context, groupId, null, false,
                new GetChatGroupHandler(this, null, ChatGroup.class, groups, error, detail).setCallIM(true));
        if (groups[0] == null) {
            return new MSG(false, Util.isEmpty(detail[0]) ? "获取群信息失败" : detail[0]);
        }
        return new MSG(true, groups[0]);
    }
}
