/*
 * Gson type token describing List<GetUserObject> for decoding, holding a reference to its
 * LoadHxUnReadMsgTask.
 */
package com.hs.yjseller.home.task;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.GetUserObject;

import java.util.List;

class HxUnReadUserListToken extends TypeToken<List<GetUserObject>> {
	final LoadHxUnReadMsgTask task;

	HxUnReadUserListToken(final LoadHxUnReadMsgTask task) {
		this.task = task;
	}
}
