package com.hs.yjseller.home.message;

/**
 * Runs the search for the last keyword given; reused so a pending search can be cancelled.
 */
class SearchSimilarRunnable implements Runnable {

	final MessageSearchActivity activity;
	private String keyword;

	SearchSimilarRunnable(MessageSearchActivity activity) {
		this.activity = activity;
	}

	SearchSimilarRunnable setKeyword(String keyword) {
		this.keyword = keyword;
		return this;
	}

	@Override
	public void run() {
		activity.requestSearch(keyword);
	}
}
