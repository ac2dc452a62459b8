/*
 * Changes the current user's nickname in a group through the REST helper, then copies the change
 * into the in-memory group and the local database. doTask checks the group, runs the request with
 * a handler that fills a one-slot message holder, and stops with a failure MSG if that holder has
 * text. Otherwise it updates the user-group relation row. For a group that still uses a default
 * name, it also asks the database for a rebuilt name and applies the first one returned.
 */
package com.hs.yjseller.easemob.group.task;

import com.hs.yjseller.database.operation.ChatGroupOperation;
import com.hs.yjseller.database.operation.ChatGroupUserRelationOperation;
import com.hs.yjseller.entities.ChatGroup;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.holders.EasemobHolder;
import com.hs.yjseller.httpclient.EasemobRestUsage;
import com.hs.yjseller.task.ITask;
import com.hs.yjseller.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改当前用户在群中的昵称
 * 目前昵称对应的是userGroupNickRemark
 */
public class UpdateUserNickNameTask extends ITask {

    private ChatGroup chatGroup;
    private String newNickName;

    public UpdateUserNickNameTask(int flag, ChatGroup group, String newNickName) {
        super(flag);
        this.chatGroup = group;
        this.newNickName = newNickName;
    }

    @Override
    public MSG doTask() {
        // A null group returns a failure before any request is made. This result also turns off
        // the super-refresh flag, unlike the request-failure result below.
        if(chatGroup == null) {
            return new MSG(false, "参数异常").setIsCallSuperRefreshUI(false);
        }
        // call REST API
        String[] mMessageHolder = new String[1];
        // The task reads the holder right after this call returns, so the check relies on the
        // handler's failure callback having run by then.
        EasemobRestUsage.updateUserGroupNickSync(context, EasemobHolder.getInstance().getImucUid(),
                chatGroup.getGroupId(), newNickName, new UpdateUserNickNameHandler(this, null, ChatGroup.class, mMessageHolder).setCallIM(true));
        // 判断是否成功
        if(!Util.isEmpty(mMessageHolder[0])) { // 失败
            // The server's failure text is passed on as the MSG text, and neither the group nor
            // the database is changed.
            return new MSG(false, mMessageHolder[0]);
        }
        // 刷新数据库
        chatGroup.setUserGroupNickRemark(newNickName);
        ChatGroupUserRelationOperation chatGroupUserRelationOperation = new ChatGroupUserRelationOperation();
        // The relation row is keyed by the group's easemob id and the current user's uid, which
        // come from the same holder used for the request.
        chatGroupUserRelationOperation.updateUserGroupNickRemark(chatGroup.getEasemobId(), EasemobHolder.getInstance().getImucUid(), newNickName, null, null);

        if(chatGroup.isDefaultName()){  //需要更新默认群名
            ChatGroupOperation chatGroupOperation = new ChatGroupOperation();
            chatGroup.setDefaultName("true");
            List<String> groupNames = new ArrayList<>();
            // groupNames starts empty and is read afterwards, so the rebuilt name comes back
            // through this list. If nothing is added, the in-memory group name stays as it was.
            chatGroupOperation.updateBatchGroupName(chatGroup.getEasemobId(),groupNames);
            if (groupNames.size()!=0){
                chatGroup.setGroupName(groupNames.get(0));
            }
        }
        // On success, the same ChatGroup that was passed in is returned. It now carries the new
        // nickname and possibly a new name, so any caller holding that object sees the change.
        return new MSG(true, chatGroup);
    }
}
