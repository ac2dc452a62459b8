/*
 * Handles the group-detail response that follows a face-to-face join. It records the group in slot
 * 0 of the holder and, when a group came back, saves the group's last-update time stamp and writes
 * the group to the local chat-group table.
 */
package com.hs.yjseller.easemob.group.task;

import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.database.operation.ChatGroupOperation;
import com.hs.yjseller.entities.ChatGroup;
import com.hs.yjseller.entities.resp.JoinFaceToFaceGroupResp;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;

import java.util.Arrays;

class JoinFace2FaceGroupSaveHandler extends GsonHttpResponseHandler<ChatGroup> {

    final JoinFace2FaceGroupTask task;
    final ChatGroup[] groups;
    final JoinFaceToFaceGroupResp[] resps;
    JoinFace2FaceGroupSaveHandler(JoinFace2FaceGroupTask task, Object requestFlag, Class resultType, ChatGroup[] groups, JoinFaceToFaceGroupResp[] resps) {
        super(requestFlag, resultType);
        this.task = task;
        this.groups = groups;
        this.resps = resps;
    }

    @Override
    public void onSuccess(Object requestFlag, ChatGroup result) {
        this.groups[0] = result;
        // The time-stamp key comes from resps[0], not from the returned group. resps[0] must
        // therefore already hold the join response before this runs; if it is null, the call
        // throws a NullPointerException.
        if(this.groups[0] != null) {
            //存本地最后更新时间戳
            GlobalSimpleDB.saveGroupLastUpdateTimeStamp(task.context, resps[0].getEsmobId());
            ChatGroupOperation operation = new ChatGroupOperation();
            // The single group is wrapped in a one-element list so the batch add-or-update can be
            // reused.
            operation.addOrUpdateBatchChatGroup(Arrays.asList(this.groups[0]));
        }
    }

    @Override
    public void onFailure(Object requestFlag, String errorMessage) {

    }
}
