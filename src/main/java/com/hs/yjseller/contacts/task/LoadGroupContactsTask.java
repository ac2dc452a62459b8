/*
 * Returns one page of the friends that belong to a group, using offset and limit as given, and
 * logs the query time in milliseconds. The group id is passed on without any check.
 */
package com.hs.yjseller.contacts.task;

import com.hs.yjseller.database.operation.ContactsOperation;
import com.hs.yjseller.entities.ContactsObjectV3;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.task.ITask;
import com.hs.yjseller.utils.L;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取分组好友数据
 *
 *
 */
public class LoadGroupContactsTask extends ITask {

	private int limit;

	private int offset;

	private String groupId;

	public LoadGroupContactsTask(int id, int offset, int limit, String groupId) {
		super(id);
		this.offset = offset;
		this.limit = limit;
		this.groupId = groupId;
	}

	@Override
	public MSG doTask() {
		long curTime = System.currentTimeMillis();
		ContactsOperation operation = new ContactsOperation();
		List<ContactsObjectV3> list = operation.getFriendsListJoinGroup(groupId, offset, limit);
		L.wd("-----LoadGroupContactsTask useTime:" + (System.currentTimeMillis() - curTime));
		// A null result is replaced by an empty list, so the success MSG always carries a list
		// that callers can iterate.
		if (list == null) {
			list = new ArrayList<ContactsObjectV3>();
		}
		return new MSG(true, list);
	}

}
