package com.hs.yjseller.home.task;

import com.hs.yjseller.entities.GetUserObject;
import com.hs.yjseller.entities.RefreshMessageObject;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.utils.Util;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles the user list fetched for unread chat messages. It stores the pending message list, then
 * writes each returned user's profile onto the message rows.
 */
class HxUnReadMsgHandler extends GsonHttpResponseHandler {

	final List list;
	final LoadHxUnReadMsgTask task;

	HxUnReadMsgHandler(final LoadHxUnReadMsgTask task, final Object context, final Type type, final List list) {
		super(context, type);
		this.task = task;
		this.list = list;
	}

	@Override
	public void onSuccess(Object tag, Object response) {
		List<GetUserObject> getUserObjects = (List<GetUserObject>) response;
		// A null or empty response returns here, so the list held since construction is not stored
		// either.
		if (getUserObjects == null || getUserObjects.size() == 0) {
			return;
		}

		List<RefreshMessageObject> refreshMessageObjects = new ArrayList<RefreshMessageObject>();
		for (GetUserObject getUserObject : getUserObjects) {
			// Users without an imuc uid are skipped. A missing attrs object leaves the nickname
			// and avatar unset while the row is still added.
			if (getUserObject != null && !Util.isEmpty(getUserObject.getImucUid())) {
				RefreshMessageObject refreshMessageObject = new RefreshMessageObject();
				refreshMessageObject.setUser_id(getUserObject.getImucUid());
				refreshMessageObject.setBizTypeId(getUserObject.getBizType());
				refreshMessageObject.setBizId(getUserObject.getBizId());
				refreshMessageObject.setRelation(getUserObject.getRelation());
				refreshMessageObject.setOnline_wid(GlobalHolder.getHolder().getUser().wid);
				if (getUserObject.getAttrs() != null) {
					refreshMessageObject.setUser_nickname(getUserObject.getAttrs().getNickName());
					refreshMessageObject.setUser_head_img(getUserObject.getAttrs().getImgUrl());
				}
				refreshMessageObject.setType("6");
				refreshMessageObjects.add(refreshMessageObject);
			}
		}

		// The held list is saved first, then user infos are applied to it. Both calls go through
		// the task's refreshMessageOperation.
		task.refreshMessageOperation.addOrUpdateList(list);
		task.refreshMessageOperation.updateUserInfos(refreshMessageObjects);
	}

	@Override
	public void onFailure(Object tag, String response) {

	}
}
