/*
 * HTTP callback for a single-user lookup. On success it marks the returned user with relation "-2"
 * and saves it through EaseUtils with the task's RefreshMessageOperation and the service session
 * id of the CusServiceActiveSessions it was built with. Failures are ignored.
 */
package com.hs.yjseller.home.task;

import com.hs.yjseller.easemob.EaseUtils;
import com.hs.yjseller.entities.CusServiceActiveSessions;
import com.hs.yjseller.entities.GetUserObject;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.utils.Util;

class UserInfoSaveHandler extends GsonHttpResponseHandler {

	final HandleSessionTask task;
	final CusServiceActiveSessions sessions;

	UserInfoSaveHandler(final HandleSessionTask task, final Object context, final Class clazz, final CusServiceActiveSessions sessions) {
		super(context, clazz);
		this.task = task;
		this.sessions = sessions;
	}

	@Override
	public void onSuccess(Object tag, Object response) {
		GetUserObject getUserObject = (GetUserObject) response;
		// A null response or a user without an IM uid is dropped, and nothing is saved.
		if (getUserObject != null && !Util.isEmpty(getUserObject.getImucUid())) {
			getUserObject.setRelation("-2");
			EaseUtils.saveUserInfo(task.refreshMessageOperation, getUserObject, sessions.getServiceSessionId(), null);
		}
	}

	@Override
	public void onFailure(Object tag, String response) {

	}
}
