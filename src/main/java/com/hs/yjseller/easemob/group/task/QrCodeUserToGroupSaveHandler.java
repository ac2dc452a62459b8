/*
 * Handles the group-detail response of a QR-code join. It records the group in slot 0 of the
 * holder, and when a group came back, it saves that group's last-update time stamp and writes the
 * group to the local chat-group table.
 */
package com.hs.yjseller.easemob.group.task;

import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.database.operation.ChatGroupOperation;
import com.hs.yjseller.entities.ChatGroup;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;

import java.util.Arrays;

class QrCodeUserToGroupSaveHandler extends GsonHttpResponseHandler<ChatGroup> {

    final QrCodeUserToGroupTask task;
    final ChatGroup[] groups;
    final String[] error;
    QrCodeUserToGroupSaveHandler(QrCodeUserToGroupTask task, Object requestFlag, Class resultType, ChatGroup[] groups, String[] error) {
        super(requestFlag, resultType);
        this.task = task;
        this.groups = groups;
        this.error = error;
    }

    @Override
    public void onSuccess(Object requestFlag, ChatGroup result) {
        this.groups[0] = result;
        // The time-stamp key is the returned group's own id, so no other holder has to be filled
        // first. A null result skips both the time stamp and the database write.
        if(this.groups[0] != null) {
            //存本地最后更新时间戳
            GlobalSimpleDB.saveGroupLastUpdateTimeStamp(task.context, groups[0].getEasemobId());
            ChatGroupOperation operation = new ChatGroupOperation();
            operation.addOrUpdateBatchChatGroup(Arrays.asList(this.groups[0]));
        }
    }

    /**
     * Failure text goes to error[0], and groups[0] is not touched.
     */
    @Override
    public void onFailure(Object requestFlag, String errorMessage) {
        this.error[0] = errorMessage;
    }
}
