package com.hs.yjseller.easemob.task;

import com.hs.yjseller.database.operation.EaseMessageOperation;
import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.task.ITask;
import com.hs.yjseller.utils.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One page of a chat's stored history, oldest first, each message with its database id as id.
 * The first page (no anchor id) holds the latest messages: at least a page, all unread ones, and back to msgId when
 * given; a later page holds the messages before the anchor id. A supplier chat (supplyImucId) holds the messages of
 * all its customer services.
 */
public class LoadMoreChatTask extends ITask {
    private static final int PAGE_SIZE = 20;
    private final String toChatUsername;
    private final String supplyImucId;
    private final String relationType;
    private final String msgId;
    private final int beforeId;
    private final int newCount;

    public LoadMoreChatTask(int flag, String toChatUsername, String msgId, String supplyImucId, String relationType, int newCount) {
        super(flag);
        this.toChatUsername = toChatUsername;
        this.msgId = msgId;
        this.supplyImucId = supplyImucId;
        this.relationType = relationType;
        this.newCount = newCount;
        this.beforeId = -1;
    }

    public LoadMoreChatTask(int flag, String toChatUsername, int beforeId, String supplyImucId, String relationType) {
        super(flag);
        this.toChatUsername = toChatUsername;
        this.beforeId = beforeId;
        this.supplyImucId = supplyImucId;
        this.relationType = relationType;
        this.msgId = null;
        this.newCount = 0;
    }

    @Override
    public MSG doTask() {
        EaseMessageOperation operation = new EaseMessageOperation();
        String chatColumn = Util.isEmpty(supplyImucId) ? "user_id" : "supplierImucId";
        String chatId = Util.isEmpty(supplyImucId) ? toChatUsername : supplyImucId;
        String select = "select *, dbId as id from " + operation.getTableName() + " where " + chatColumn + " = ?";
        List<EaseMessageObject> list;
        if (beforeId >= 0) {
            list = operation.queryRaw(select + " and dbId < ? order by dbId desc limit ?", chatId, String.valueOf(beforeId), String.valueOf(PAGE_SIZE));
        } else {
            int limit = Math.max(PAGE_SIZE, newCount);
            if (!Util.isEmpty(msgId)) {
                long fromAnchor = operation.getCountBySql("select count(*) from " + operation.getTableName() + " where " + chatColumn
                        + " = ? and dbId >= (select min(dbId) from " + operation.getTableName() + " where ease_msg_id = ?)", chatId, msgId);
                limit = (int) Math.max(limit, fromAnchor);
            }
            list = operation.queryRaw(select + " order by dbId desc limit ?", chatId, String.valueOf(limit));
        }
        list = new ArrayList<EaseMessageObject>(list);
        Collections.reverse(list);
        return new MSG(true, list);
    }
}
