package com.hs.yjseller.home.message;

import com.hs.yjseller.database.operation.EaseMessageOperation;
import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.task.ITask;

import java.util.ArrayList;
import java.util.List;

/**
 * The latest 100 messages of one chat (its user id or, where it has one, its supplier IM id) whose
 * text is like the keyword.
 */
class ChatHistorySearchTask extends ITask {

	private final String userId;
	private final String supplierImucId;
	private final String keyword;

	ChatHistorySearchTask(int id, String userId, String supplierImucId, String keyword) {
		super(id);
		this.userId = userId == null ? "" : userId;
		this.supplierImucId = supplierImucId == null ? "" : supplierImucId;
		this.keyword = keyword;
	}

	@Override
	public MSG doTask() {
		EaseMessageOperation operation = new EaseMessageOperation();
		List<EaseMessageObject> list = operation.queryRaw("select * from " + operation.getTableName()
				+ " where (user_id = ? or (supplierImucId = ? and supplierImucId != '')) and txt like ? order by timestamp desc limit 100", userId, supplierImucId, "%" + keyword + "%");
		return new MSG(true, list == null ? new ArrayList<EaseMessageObject>() : list);
	}
}
