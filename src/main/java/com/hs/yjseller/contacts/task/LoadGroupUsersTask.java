/*
 * Loads the users of one chat group for an owner IM id from the chat group user data. Both ids
 * must be non-empty; otherwise a failure MSG with an error text is returned and no query runs.
 * limit is kept as a String and passed to the query unchanged.
 */
package com.hs.yjseller.contacts.task;

import com.hs.yjseller.database.operation.ChatGroupUserOperation;
import com.hs.yjseller.entities.ChatGroupUser;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.task.ITask;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载群聊用户
 *
 */
public class LoadGroupUsersTask extends ITask {

	private String groupId;
	private String ownerImucId;
	private String limit;

	public LoadGroupUsersTask(int id, String groupId, String ownerImucId, String limit) {
		super(id);
		this.groupId = groupId;
		this.ownerImucId = ownerImucId;
		this.limit = limit;
	}

	@Override
	public MSG doTask() {
		MSG msg;
		if (Util.isEmpty(groupId) || Util.isEmpty(ownerImucId)) {
			msg = new MSG(false, "参数不能为空");
		} else {
			// The timer covers only the query, so the logged time excludes the input check.
			long curTime = System.currentTimeMillis();
			ChatGroupUserOperation operation = new ChatGroupUserOperation();
			List<ChatGroupUser> list = operation.queryByGroupId(groupId, ownerImucId, limit);
			L.wd("-----LoadGroupUsersTask useTime:" + (System.currentTimeMillis() - curTime));
			// A null query result becomes an empty list, so the success MSG always carries a list.
			if (list == null) {
				list = new ArrayList<ChatGroupUser>();
			}
			msg = new MSG(true, list);
		}
		return msg;
	}

}
