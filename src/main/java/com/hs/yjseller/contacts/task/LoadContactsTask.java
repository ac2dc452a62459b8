/*
 * Reads contacts from the local contacts table in one of two modes, chosen by the constructor:
 * paging uses limit and offset, search uses a substring match. Both order by pinyin group, then
 * pinyin. The result is always a successful MSG carrying a list, empty rather than null.
 */
package com.hs.yjseller.contacts.task;

import com.hs.yjseller.database.operation.ContactsOperation;
import com.hs.yjseller.entities.ContactsObjectV3;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.task.ITask;
import com.hs.yjseller.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取通讯录好友: a window of the contacts in pinyin-group order, or all contacts whose name,
 * remark, pinyin or shop key is like the search text.
 */
public class LoadContactsTask extends ITask {

	private int offset;
	private int limit;
	private String similarTxt;

	public LoadContactsTask(int id, int offset, int limit) {
		super(id);
		this.offset = offset;
		this.limit = limit;
	}

	public LoadContactsTask(int id, String similarTxt) {
		super(id);
		this.similarTxt = similarTxt;
	}

	@Override
	public MSG doTask() {
		ContactsOperation operation = new ContactsOperation();
		String sql = "select * from " + operation.getTableName();
		List<ContactsObjectV3> list;
		if (Util.isEmpty(similarTxt)) {
			// Paging branch: for example, limit 20 and offset 40 return rows 41 to 60 of the
			// sorted table.
			list = operation.queryRaw(sql + " order by pinyinGroupForUI, pinyin limit ? offset ?", String.valueOf(limit), String.valueOf(offset));
		} else {
			// The text is bound as a parameter and wrapped in % on both sides for a contains
			// match; % or _ typed by the user still act as LIKE wildcards.
			String like = "%" + similarTxt + "%";
			list = operation.queryRaw(sql + " where nameForUI like ? or remarkName like ? or pinyin like ? or shopKey like ? order by pinyinGroupForUI, pinyin", like, like, like, like);
		}
		return new MSG(true, list == null ? new ArrayList<ContactsObjectV3>() : list);
	}
}
