/*
 * Forwards every click on its view to the activity's isearch_dismiss, whichever view was clicked.
 */
package com.hs.yjseller.home.message;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

	DismissClickListener(ContactsSearchResultActivity_ activity) {
		super();
		this.activity = activity;
	}

	final ContactsSearchResultActivity_ activity;

	@Override
	public void onClick(View v) {
		activity.isearch_dismiss();
	}

}
