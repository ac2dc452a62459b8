/*
 * Reads partners ranked by contribution or by partner number, as the flag chooses, capped at
 * limit, and returns them in a success MSG.
 */
package com.hs.yjseller.contacts.task;

import com.hs.yjseller.database.operation.ContactsOperation;
import com.hs.yjseller.entities.ContactsObjectV3;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.task.ITask;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载排序
 *
 */
public class LoadContactsSortTask extends ITask {

	private int limit;
	private boolean iShopContribution;

	public LoadContactsSortTask(int id, boolean iShopContribution, int limit) {
		super(id);

		this.iShopContribution = iShopContribution;
		this.limit = limit;
	}

	@Override
	public MSG doTask() {
		ContactsOperation operation = new ContactsOperation();
		List<ContactsObjectV3> list = operation.getPartnerListByContributionOrPartnerNum(iShopContribution, limit);

		// A null query result becomes an empty list, so callers can iterate it without a null
		// check.
		if (list == null) {
			list = new ArrayList<ContactsObjectV3>();
		}

		return new MSG(true, list);
	}

}
