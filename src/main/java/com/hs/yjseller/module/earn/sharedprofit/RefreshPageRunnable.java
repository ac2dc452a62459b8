/*
 * Deferred action that asks the given ShareProActivity to reload its page.
 */
package com.hs.yjseller.module.earn.sharedprofit;

class RefreshPageRunnable implements Runnable {

	final ShareProActivity activity;

	RefreshPageRunnable(ShareProActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.requestRefreshPage();
	}
}
