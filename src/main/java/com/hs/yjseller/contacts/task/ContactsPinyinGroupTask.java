/*
 * Reads the pinyin group titles and their counts through ContactsOperation.getGroupTitleCount. The
 * list is returned in a success MSG whatever it holds, including null.
 */
package com.hs.yjseller.contacts.task;

import com.hs.yjseller.database.operation.ContactsOperation;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.task.ITask;

import java.util.List;

/**
 * 获取拼音分组
 *
 *
 */
public class ContactsPinyinGroupTask extends ITask {

	public ContactsPinyinGroupTask(int id) {
		super(id);
	}

	@Override
	public MSG doTask() {
		ContactsOperation operation = new ContactsOperation();
		List list = operation.getGroupTitleCount();
		return new MSG(true, list);
	}

}
