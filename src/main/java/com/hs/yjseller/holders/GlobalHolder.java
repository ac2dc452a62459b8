package com.hs.yjseller.holders;

import com.hs.yjseller.database.GlobalDBController;
import com.hs.yjseller.database.model.UserInfo;
import com.hs.yjseller.utils.Util;

/**
 * Process-wide access to the signed-in user, read from the record GlobalDBController keeps.
 * getUser never returns null: without a stored user it returns an empty UserInfo.
 */
public class GlobalHolder {

	private static GlobalHolder holder;

	private GlobalHolder() {
	}

	public static GlobalHolder getHolder() {
		if (holder == null) {
			holder = new GlobalHolder();
		}
		return holder;
	}

	public UserInfo getUser() {
		UserInfo user = GlobalDBController.getUser();
		return user != null ? user : new UserInfo();
	}

	public boolean hasSignIn() {
		UserInfo user = GlobalDBController.getUser();
		return user != null && !Util.isEmpty(user.wid) && !Util.isEmpty(user.token);
	}

	public void updateMobile(String mobile) {
		GlobalDBController.updateUser(mobile);
	}

	public void SingOut() {
		GlobalDBController.deleteUserInfoSP();
	}
}
