/*
 * Opens the chat that a tapped message search result belongs to. The row is mapped to an
 * EaseMessageObject, and the conversation held in the activity's refreshMessageObject is opened as
 * a group or one-to-one chat. The tapped message's ease_msg_id is passed along with it.
 */
package com.hs.yjseller.home.message;

import android.view.View;
import android.widget.AdapterView;

import com.hs.yjseller.easemob.SingleChatActivity;
import com.hs.yjseller.entities.EaseMessageObject;

class EaseMessageItemClickListener implements AdapterView.OnItemClickListener {

	EaseMessageItemClickListener(EaseMessageSearchDetailActivity activity) {
		super();
		this.activity = activity;
	}

	final EaseMessageSearchDetailActivity activity;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// the list has a header view, so data indices are shifted by one
		EaseMessageObject message = activity.messageSearchAdapter
				.getDataList().get(position - 1);
		// A null entry in the data list makes the tap do nothing.
		if (message != null) {
			// The chat kind comes from refreshMessageObject, which is the same for every row. Only
			// the message id varies from row to row.
			if (activity.refreshMessageObject.isGroupType()) {
				SingleChatActivity.goGroupChat(
						activity,
						activity.refreshMessageObject.getUser_id(),
						message.getEase_msg_id(),
						activity.refreshMessageObject, null, null);
			} else {
				// The partner's ids, biz data, relation, nickname, avatar and line queue all come
				// from refreshMessageObject, not from the tapped message.
				SingleChatActivity.goChat(
						activity,
						activity.refreshMessageObject
								.getImucIdOrCusServiceImucId(),
						activity.refreshMessageObject.getSupplierImucId(),
						activity.refreshMessageObject.getBizId(),
						activity.refreshMessageObject.getBizTypeId(),
						activity.refreshMessageObject.getRelation(),
						activity.refreshMessageObject.getUser_nickname(),
						activity.refreshMessageObject.getUser_head_img(),
						message.getEase_msg_id(),
						activity.refreshMessageObject.getLineQueueId(),
						activity.refreshMessageObject, null, null);
			}
		}
	}

}
