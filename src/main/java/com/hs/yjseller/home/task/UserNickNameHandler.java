/*
 * Handles a batch user-info response. It turns each usable user into a RefreshMessageObject
 * carrying uid, bizId, nickname and head image, then passes the whole batch in one call to the
 * RefreshMessageOperation given at construction. Failures are ignored.
 */
package com.hs.yjseller.home.task;

import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.hs.yjseller.entities.GetUserObject;
import com.hs.yjseller.entities.RefreshMessageObject;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.utils.Util;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

class UserNickNameHandler extends GsonHttpResponseHandler {

	final RefreshMessageOperation operation;
	final UpdateUserInfosTask task;

	UserNickNameHandler(final UpdateUserInfosTask task, final Object context, final Type type, final RefreshMessageOperation operation) {
		super(context, type);
		this.task = task;
		this.operation = operation;
	}

	@Override
	public void onSuccess(Object tag, Object response) {
		List<GetUserObject> getUserObjects = (List<GetUserObject>) response;
		// A null or empty response returns before the operation is called.
		if (getUserObjects == null || getUserObjects.size() == 0) {
			return;
		}

		List<RefreshMessageObject> refreshMessageObjects = new ArrayList<RefreshMessageObject>();
		for (GetUserObject getUserObject : getUserObjects) {
			// Kept only with an IM uid, non-null attrs and at least one of nickname or image URL.
			// For example, a user with a uid and only an image URL is kept, and its nickname field
			// is copied as it is.
			if (!Util.isEmpty(getUserObject.getImucUid()) && getUserObject.getAttrs() != null && (!Util.isEmpty(getUserObject.getAttrs().getNickName())
					|| !Util.isEmpty(getUserObject.getAttrs().getImgUrl()))) {
				RefreshMessageObject refreshMessageObject = new RefreshMessageObject();
				refreshMessageObject.setUser_id(getUserObject.getImucUid());
				refreshMessageObject.setBizId(getUserObject.getBizId());
				refreshMessageObject.setUser_nickname(getUserObject.getAttrs().getNickName());
				refreshMessageObject.setUser_head_img(getUserObject.getAttrs().getImgUrl());
				refreshMessageObjects.add(refreshMessageObject);
			}
		}
		// This is still called when every user was filtered out, and then it receives an empty
		// list.
		operation.updateUserNickNameInfo(refreshMessageObjects);
	}

	@Override
	public void onFailure(Object tag, String response) {

	}
}
