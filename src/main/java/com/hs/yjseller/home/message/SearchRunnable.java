/*
 * Reusable task that calls ContactsSearchResultActivity.requestSearchMessage with the last keyword
 * set. setKeyword returns this, so the keyword can be set and the task posted in one expression.
 */
package com.hs.yjseller.home.message;

class SearchRunnable implements Runnable {

	SearchRunnable(ContactsSearchResultActivity activity) {
		super();
		this.activity = activity;
	}

	final ContactsSearchResultActivity activity;
	private String keyword;

	public SearchRunnable setKeyword(String keyword) {
		this.keyword = keyword;
		return this;
	}

	@Override
	public void run() {
		activity.requestSearchMessage(keyword);
	}

}
