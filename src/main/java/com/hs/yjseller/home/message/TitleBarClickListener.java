package com.hs.yjseller.home.message;

import android.view.View;

/**
 * The title bar's "new chat" tap: pick a contact to forward to.
 */
class TitleBarClickListener implements View.OnClickListener {

	final ContactsSearchActivity_ activity;

	TitleBarClickListener(ContactsSearchActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.newChatClick();
	}
}
