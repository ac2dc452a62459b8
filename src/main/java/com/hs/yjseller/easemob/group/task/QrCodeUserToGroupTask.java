/*
 * Joins through the invite call with the inviter's id and no user list, and stops if the error
 * handler set a code, handing back the message and that code. Otherwise it fetches the group by
 * groupId alone and reads the group or error holder given to the save handler.
 */
package com.hs.yjseller.easemob.group.task;

import com.hs.yjseller.entities.ChatGroup;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.httpclient.EasemobRestUsage;
import com.hs.yjseller.task.ITask;
import com.hs.yjseller.utils.Util;

/** 扫码入群: joins the group through the inviter's code, then fetches the group and stores it; the MSG carries it, or the server's code on failure. */
public class QrCodeUserToGroupTask extends ITask {

    private String groupId;
    private String inviteId;

    public QrCodeUserToGroupTask(int flag, String groupId, String inviteId) {
        super(flag);
        this.groupId = groupId;
        this.inviteId = inviteId;
    }

    @Override
    public MSG doTask() {
        String[] code = new String[1];
        String[] message = new String[1];
        EasemobRestUsage.inviteUserToGroupSync(context, groupId, inviteId, null,
                new QrCodeUserToGroupErrorHandler(this, null, String.class, code, message).setCallIM(true));
        // Failure is decided by the code alone; a message without a code does not stop the task.
        if (!Util.isEmpty(code[0])) {
            MSG msg = new MSG(false, message[0]);
            msg.setCode(code[0]);
            return msg;
        }
        ChatGroup[] groups = new ChatGroup[1];
        String[] error = new String[1];
        EasemobRestUsage.getGroupSync(context, groupId, null, false,
                new QrCodeUserToGroupSaveHandler(this, null, ChatGroup.class, groups, error).setCallIM(true));
        if (groups[0] == null) {
            // Falls back to a fixed text when the fetch left neither a group nor an error.
            return new MSG(false, Util.isEmpty(error[0]) ? "获取群信息失败" : error[0]);
        }
        return new MSG(true, groups[0]);
    }
}
