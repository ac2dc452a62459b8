/*
 * Deferred action that opens the share task list screen from the given ShareProActivity.
 */
package com.hs.yjseller.module.earn.sharedprofit;

class OpenTaskListRunnable implements Runnable {

	final ShareProActivity activity;

	OpenTaskListRunnable(ShareProActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ShareTaskListActivity.startActivity(activity);
	}
}
