package com.hs.yjseller.contacts.task;

import com.hs.yjseller.entities.GetUserObject;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;

/**
 * Takes the user-info response for ApprovePartnerFriendTask. On success it casts the parsed body
 * to GetUserObject and stores it in slot 0 of the shared array. On failure the slot stays null,
 * and the task reports that as a failed IM lookup.
 */
class UserInfoResponseHandler extends GsonHttpResponseHandler {
    final ApprovePartnerFriendTask outerTask;
	final GetUserObject[] userHolder;

	UserInfoResponseHandler(ApprovePartnerFriendTask outerTask, Object userData, Class<GetUserObject> isList, GetUserObject[] userHolder) {
		super(userData, isList);
        this.outerTask = outerTask;
		this.userHolder = userHolder;
	}

	@Override
	public void onSuccess(Object userData, Object response) {
		userHolder[0] = (GetUserObject) response;
	}

	@Override
	public void onFailure(Object userData, String error) {
	}
}
