package com.hs.yjseller.contacts;

import com.hs.yjseller.entities.ContactsObjectV3;
import com.hs.yjseller.utils.L;

import java.util.List;

/**
 * Times reading every stored contact and building its sort key, and logs the result.
 */
class DoSqlTestRunnable implements Runnable {

	final ContactsTestActivity activity;

	DoSqlTestRunnable(ContactsTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		long start = System.currentTimeMillis();
		List<ContactsObjectV3> list = activity.contactsOperation.listAll();
		long read = System.currentTimeMillis();
		for (ContactsObjectV3 contact : list) {
			activity.getSelling(contact.getNameForUI());
		}
		L.wd("doSqlTest " + list.size() + " contacts: read " + (read - start) + "ms, sort keys " + (System.currentTimeMillis() - read) + "ms");
	}
}
