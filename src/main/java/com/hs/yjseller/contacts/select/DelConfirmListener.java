/*
 * Turns the delete confirmation into a request: on the positive button, it copies the selected
 * users and passes them to the delete activity.
 */
package com.hs.yjseller.contacts.select;

import android.content.DialogInterface;

import com.hs.yjseller.entities.ChatGroupUser;

import java.util.ArrayList;

class DelConfirmListener implements DialogInterface.OnClickListener {
    final ChatGroupMemberDelActivity delActivity;

	DelConfirmListener(ChatGroupMemberDelActivity delActivity1) {
		delActivity = delActivity1;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Any other button, such as cancel, leaves the selection as it is and sends nothing.
		if(which == DialogInterface.BUTTON_POSITIVE) {
			// The map's values are copied into a new list before the request is made.
			ArrayList<ChatGroupUser> list = new ArrayList<ChatGroupUser>(delActivity.adapter.getSelectedMap().values());
			delActivity.requestDelUsersFromGroup(list);
		}
	}
}
