package com.hs.yjseller.contacts;

import android.view.View;

import com.hs.yjseller.home.receiver.UnReadMsgCountReceiver;

/**
 * Shows the number of new friend requests on the contacts header, or hides it at 0.
 */
class NewFriendsUnReadListener implements UnReadMsgCountReceiver.OnUnReadMsgCountListener {

	final ContactsTestActivity activity;

	NewFriendsUnReadListener(ContactsTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void update(int count) {
		if (activity.search_new_numb_tip == null) {
			return;
		}
		activity.search_new_numb_tip.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
		activity.search_new_numb_tip.setText(String.valueOf(count));
	}
}
