package com.hs.yjseller.home.message;

import android.view.View;

/**
 * The search bar tap: opens the contacts search.
 */
class SearchRelayClickListener implements View.OnClickListener {

	final ContactsSearchActivity_ activity;

	SearchRelayClickListener(ContactsSearchActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.searchRelay();
	}
}
