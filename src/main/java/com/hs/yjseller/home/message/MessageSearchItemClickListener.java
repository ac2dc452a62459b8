/*
 * Routes a tap on a global search result by the result's type. Types 1 and 2 open a one-to-one
 * chat, and type 2 also passes the matched message id. Type 3 opens ChatMessageSearchActivity for
 * that user with the current search text and the match count. Any other type does nothing.
 */
package com.hs.yjseller.home.message;

import android.view.View;
import android.widget.AdapterView;

import com.hs.yjseller.easemob.SingleChatActivity;
import com.hs.yjseller.entities.SearchMessageObject;

class MessageSearchItemClickListener implements AdapterView.OnItemClickListener {

	MessageSearchItemClickListener(MessageSearchActivity activity) {
		super();
		this.activity = activity;
	}

	final MessageSearchActivity activity;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// the list has a header view, so data indices are shifted by one
		SearchMessageObject message = activity.messageSearchAdapter
				.getDataList().get(position - 1);
		// A null entry in the data list makes the tap do nothing.
		if (message != null) {
			switch (message.getType()) {
			// Type 1 passes null for the message id, so no specific message is handed to the chat.
			case 1: {
					SingleChatActivity.goChat(
							activity,
							message.getImucIdOrCusServiceImucId(),
							message.getSupplierImucId(),
							message.getBizId(),
							message.getBizTypeId(),
							message.getRelation(),
							message.getOriginUserNickName(),
							message.getUser_head_img(), null,
							message.getLineQueueId(),
							message.getRefreshMessageObj(), null, null);
			}
				break;

			// Type 2 is the same call as type 1, except that getMsg_id fills the message id slot.
			case 2: {
					SingleChatActivity.goChat(
							activity,
							message.getImucIdOrCusServiceImucId(),
							message.getSupplierImucId(),
							message.getBizId(),
							message.getBizTypeId(),
							message.getRelation(),
							message.getOriginUserNickName(),
							message.getUser_head_img(),
							message.getMsg_id(),
							message.getLineQueueId(),
							message.getRefreshMessageObj(), null, null);
			}
			break;

			// Type 3 gets activity.currentSimilarStr, so the next screen receives the same search
			// text along with getMsgCountInt.
			case 3: {
				ChatMessageSearchActivity.startActivity(
						activity, message.getUser_id(),
						message.getSupplierImucId(), message.getRelation(),
						message.getOriginUserNickName(),
						activity.currentSimilarStr,
						message.getMsgCountInt());
			}
			break;
			}
		}
	}

}
