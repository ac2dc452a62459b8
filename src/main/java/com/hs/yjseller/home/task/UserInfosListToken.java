/*
 * Gson type token describing List<GetUserObject> for decoding, holding a reference to its
 * UpdateUserInfosTask.
 */
package com.hs.yjseller.home.task;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.GetUserObject;

import java.util.List;

class UserInfosListToken extends TypeToken<List<GetUserObject>> {
	final UpdateUserInfosTask task;

	UserInfosListToken(final UpdateUserInfosTask task) {
		this.task = task;
	}
}
