/*
 * Reads the group owner's entry from the chat group user data for one group and owner IM uid. If
 * either argument is null or empty, a failure MSG is returned and no query runs. Otherwise the
 * query result, which may be null, goes back in a success MSG.
 */
package com.hs.yjseller.contacts.task;

import com.hs.yjseller.database.operation.ChatGroupUserOperation;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.task.ITask;
import com.hs.yjseller.utils.Util;

/**
 * 加装群主信息，通过 表：chatgroupusers 获取
 * @see LoadContactsMasterTask 区别 
 *
 */
public class LoadChatGroupMasterTask extends ITask {

	private String groupId;
	private String ownerImucUid;

	public LoadChatGroupMasterTask(int id, String groupId, String ownerImucUid) {
		super(id);

		this.groupId = groupId;
		this.ownerImucUid = ownerImucUid;
	}

	@Override
	public MSG doTask() {
		MSG msg;
		if(Util.isEmpty(groupId) || Util.isEmpty(ownerImucUid)) {
			msg = new MSG(false, "参数 不完整");
			return msg;
		}
		ChatGroupUserOperation operation = new ChatGroupUserOperation();
		return new MSG(true, operation.queryMasterByGroupId(groupId, ownerImucUid));
	}

}
