/*
 * Handles the HTTP response for fetching one chat group. On success it puts the parsed group into
 * the caller's one-element array, saves the timestamp given at construction as the group's last
 * update time, and writes the group to local storage through the service. Failures are ignored.
 */
package com.hs.yjseller.easemob;

import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.entities.ChatGroup;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;

import java.util.Arrays;

class ChatGroupSyncHandler extends GsonHttpResponseHandler {
	ChatGroupSyncHandler(EaseService service, Object task_tag,
			Class<?> gsonClazz, ChatGroup[] chatgroup, String timestamp) {
		super(task_tag, gsonClazz);
		this.service = service;
		this.chatgroup = chatgroup;
		this.timestamp = timestamp;
	}

	final EaseService service;
	final ChatGroup[] chatgroup;
	final String timestamp;

	@Override
	public void onSuccess(Object task_tag, Object result) {
		// The array is shared with the creator as an out-parameter, so a null result still
		// overwrites slot 0.
		chatgroup[0] = (ChatGroup) result;
		if (chatgroup[0] != null) {
			GlobalSimpleDB.saveGroupLastUpdateTimeStamp(service, timestamp);
			service.chatGroupOperation
					.addOrUpdateBatchChatGroup(Arrays.asList(new ChatGroup[]{chatgroup[0]}));
		}
	}

	@Override
	public void onFailure(Object task_tag, String errorMessage) {
	}
}
