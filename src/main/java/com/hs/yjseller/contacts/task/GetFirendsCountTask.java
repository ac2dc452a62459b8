/*
 * Counts local contacts and returns the number in a success MSG. The partner model counts
 * partners, and every other model value, including null, counts friends. The count is logged
 * together with how long the query took.
 */
package com.hs.yjseller.contacts.task;

import com.hs.yjseller.adapters.ContactsBaseAdapter$Model;
import com.hs.yjseller.database.operation.ContactsOperation;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.task.ITask;
import com.hs.yjseller.utils.L;

/**
 * 获取好友列表总数量
 * 
 *
 */
public class GetFirendsCountTask extends ITask {

	private ContactsBaseAdapter$Model model;

	public GetFirendsCountTask(int id, ContactsBaseAdapter$Model model) {
		super(id);
		this.model = model;
	}

	@Override
	public MSG doTask() {
		ContactsOperation operation = new ContactsOperation();

		// The start time is taken before the query, so the log line reports only the query's
		// duration in milliseconds.
		long curTime = System.currentTimeMillis();

		int ret;
		if (model == ContactsBaseAdapter$Model.MODEL_PARTNER) {
			ret = operation.getPartnerCount().intValue();
		} else {
			ret = operation.getFirendCount().intValue();
		}
		L.wd("-----getFirendsCountTask getFirendsCount ret:" + ret + " useTime:" + (System.currentTimeMillis() - curTime));
		return new MSG(true, ret);
	}
}
