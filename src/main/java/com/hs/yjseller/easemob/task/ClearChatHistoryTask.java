/*
 * Deletes the stored messages by supplier id, which takes precedence, or else by user id. It then
 * sets an empty last message and the current time on the message-list row with the same id. The
 * MSG's success is the delete's result, and it carries the relation back unchanged.
 */
package com.hs.yjseller.easemob.task;

import com.hs.yjseller.database.operation.EaseMessageOperation;
import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.task.ITask;
import com.hs.yjseller.utils.Util;

/**
 * 清空聊天记录: deletes the stored messages of one chat (by user id, or all chats under a supplier) and empties the
 * last message of its row in the message list.
 */
public class ClearChatHistoryTask extends ITask {
    private final String userId;
    private final String supplierImucId;
    private final String relation;

    public ClearChatHistoryTask(int flag, String userId, String supplierImucId, String relation) {
        super(flag);
        this.userId = userId;
        this.supplierImucId = supplierImucId;
        this.relation = relation;
    }

    @Override
    public MSG doTask() {
        EaseMessageOperation operation = new EaseMessageOperation();
        boolean success;
        // When both ids are given the supplier id wins, so supplier S with user U deletes only the
        // rows of S.
        if (!Util.isEmpty(supplierImucId)) {
            success = operation.executeRaw("delete from " + operation.getTableName() + " where supplierImucId = ?", supplierImucId);
        } else if (!Util.isEmpty(userId)) {
            success = operation.executeRaw("delete from " + operation.getTableName() + " where user_id = ?", userId);
        } else {
            // With neither id set, nothing is deleted or updated.
            return new MSG(false, "参数异常");
        }
        // Picks the same id the delete used, so the message-list row matches the cleared chat.
        String rowId = Util.isEmpty(supplierImucId) ? userId : supplierImucId;
        // The row is cleared even when the delete reported failure.
        new RefreshMessageOperation().updateLastMessageByUserId(rowId, "", String.valueOf(System.currentTimeMillis()));
        return new MSG(success, relation);
    }
}
