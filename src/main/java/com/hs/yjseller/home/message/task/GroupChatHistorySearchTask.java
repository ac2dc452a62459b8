package com.hs.yjseller.home.message.task;

import com.hs.yjseller.database.operation.EaseMessageOperation;
import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.task.ITask;
import com.hs.yjseller.utils.Util;

import java.util.ArrayList;
import java.util.List;

/** One page (newest first) of a group chat's stored messages whose text is like the keyword. */
public class GroupChatHistorySearchTask extends ITask {

    private final String userId;
    private final int limit;
    private final int offset;
    private final String relation;
    private final String keyword;

    public GroupChatHistorySearchTask(int id, String userId, int limit, int offset, String relation, String keyword) {
        super(id);
        this.userId = userId;
        this.limit = limit;
        this.offset = offset;
        this.relation = relation;
        this.keyword = keyword;
    }

    @Override
    public MSG doTask() {
        if (Util.isEmpty(keyword)) {
            return new MSG(true, new ArrayList<EaseMessageObject>());
        }
        EaseMessageOperation operation = new EaseMessageOperation();
        List<EaseMessageObject> list = operation.queryRaw("select * from " + operation.getTableName()
                + " where user_id = ? and (relation = ? or relation is null) and txt like ? order by timestamp desc limit ? offset ?",
                userId, relation, "%" + keyword + "%", String.valueOf(limit), String.valueOf(offset));
        return new MSG(true, list == null ? new ArrayList<EaseMessageObject>() : list);
    }
}
