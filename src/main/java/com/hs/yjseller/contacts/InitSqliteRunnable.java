/*
 * Creates a ContactsOperation, stores it on the activity and opens it with the activity as
 * context; the activity's contactsOperation field stays unset until run() finishes.
 */
package com.hs.yjseller.contacts;

import com.hs.yjseller.database.operation.ContactsOperation;

/**
 * Opens the contacts tables off the UI thread.
 */
class InitSqliteRunnable implements Runnable {

	final ContactsTestActivity activity;

	InitSqliteRunnable(ContactsTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.contactsOperation = new ContactsOperation();
		activity.contactsOperation.open(activity);
	}
}
