/*
 * Runs on the task's worker path: a synchronous join call fills one-slot arrays through its
 * handler, and whether the group slot is filled decides the result.
 */
package com.hs.yjseller.easemob.group.task;

import com.hs.yjseller.database.operation.ChatGroupOperation;
import com.hs.yjseller.entities.ChatGroup;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.httpclient.EasemobRestUsage;
import com.hs.yjseller.task.ITask;
import com.hs.yjseller.utils.Util;

import java.util.Arrays;

/** 加入业务培训群: joins the training group of a shop (imucId) and stores it; the MSG carries the group. */
public class BusinessTrainingJoinGroupTask extends ITask {

    private String imucId;
    private int groupType;

    public BusinessTrainingJoinGroupTask(int flag, String imucId, int groupType) {
        super(flag);
        this.imucId = imucId;
        this.groupType = groupType;
    }

    @Override
    public MSG doTask() {
        // One-element arrays are the out parameters the handler writes into; the detail slot is
        // filled but not read here.
        ChatGroup[] groups = new ChatGroup[1];
        String[] error = new String[1];
        String[] detail = new String[1];
        EasemobRestUsage.businessTrainJoinGroupSync(context, imucId, groupType,
                new BusinessTrainingJoinGroupHandler(this, null, ChatGroup.class, groups, error, detail).setCallIM(true));
        if (groups[0] == null) {
            // With no group returned, the server's error text is shown, or a default message when
            // that text is empty.
            return new MSG(false, Util.isEmpty(error[0]) ? "加入群聊失败" : error[0]);
        }
        // The group is stored before returning, so the local group list already holds it when the
        // caller handles the MSG.
        new ChatGroupOperation().addOrUpdateBatchChatGroup(Arrays.asList(groups[0]));
        return new MSG(true, groups[0]);
    }
}
