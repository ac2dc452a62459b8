/*
 * Loads an owner contact from the contacts data. With no group id it asks for the general master,
 * and otherwise it asks for the master of that group. The result is returned in a success MSG even
 * when it is null, so callers must check it.
 */
package com.hs.yjseller.contacts.task;

import com.hs.yjseller.database.operation.ContactsOperation;
import com.hs.yjseller.entities.ContactsObjectV3;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.task.ITask;
import com.hs.yjseller.utils.Util;

/**
 * 加载群主信息
 * @see LoadChatGroupMasterTask 区别
 * 
 *
 */
public class LoadContactsMasterTask extends ITask {

	private String groupId;

	public LoadContactsMasterTask(int id, String groupId) {
		super(id);
		this.groupId = groupId;
	}

	@Override
	public MSG doTask() {
		ContactsOperation operation = new ContactsOperation();
		ContactsObjectV3 master = null;
		if (Util.isEmpty(groupId)) {
			master = operation.getMaster();
		} else {
			master = operation.getMasterFormGroup(groupId);
		}
		return new MSG(true, master);
	}

}
