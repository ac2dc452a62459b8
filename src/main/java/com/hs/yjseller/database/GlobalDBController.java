/*
 * Keeps the current user's basic fields in GlobalSimpleDB under the key "userinfo", as a UserInfo
 * serialized to JSON with Gson and then Base64-encoded on one line. getUser reverses both steps,
 * updateUser reads the record, changes the mobile and writes it back, and deleteUserInfoSP removes
 * the key. The longer storeUser overload also saves a User record.
 */
package com.hs.yjseller.database;

import android.util.Base64;

import com.google.gson.Gson;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.database.model.User;
import com.hs.yjseller.database.model.UserInfo;

public class GlobalDBController {
	/**
	 * 存储当前操作用户的基本信息
	 */
	public static void storeUser(String uuid, String mobile, String token, String wid, String shop_id) {
		// The old entry is removed first; saveUserInfoSP then writes the new one under the same
		// key.
		deleteUserInfoSP();
		UserInfo userInfo = new UserInfo();
		userInfo.uuid = uuid;
		userInfo.mobile = mobile;
		userInfo.token = token;
		userInfo.wid = wid;
		userInfo.shop_id = shop_id;

		saveUserInfoSP(userInfo);
	}

	/**
	 * Stores the user as the current one and as a row of the Users table; returns the row's Id.
	 */
	public static long storeUser(boolean account, String type, String uuid, String state, String mobile, String token, String wid, String shop_id) {
		storeUser(uuid, mobile, token, wid, shop_id);
		User user = new User();
		user.account = account;
		user.type = type;
		user.uuid = uuid;
		user.state = state;
		user.mobile = mobile;
		user.token = token;
		user.wid = wid;
		user.shop_id = shop_id;
		return user.save();
	}

	/**
	 * Returns null when nothing is stored, the stored string is empty, or Base64 decoding or JSON
	 * parsing throws; those exceptions are swallowed.
	 */
	public static UserInfo getUser() {
		String value = GlobalSimpleDB.getString(VkerApplication.getInstance().getApplicationContext(), "userinfo");
		UserInfo userInfo = null;
		if (value != null && value.length() > 0) {
			try {
				String jsonString = new String(Base64.decode(value.getBytes(), Base64.NO_WRAP));
				Gson gson = new Gson();
				userInfo = gson.fromJson(jsonString, UserInfo.class);
			} catch (Exception e) {

			}
		}
		return userInfo;
	}

	public static void updateUser(String mobile) {
		// Does nothing when no user is stored or the stored one cannot be read.
		UserInfo userinfo = GlobalDBController.getUser();
		if(userinfo != null){
			userinfo.mobile = mobile;
			saveUserInfoSP(userinfo);
		}
	}

	private static void saveUserInfoSP(UserInfo userinfo) {
		Gson gson = new Gson();
		String jsonString = gson.toJson(userinfo);
		// NO_WRAP keeps the Base64 text on one line and must match the flag getUser decodes with.
		String str = new String(Base64.encode(jsonString.getBytes(),Base64.NO_WRAP));
		GlobalSimpleDB.store(VkerApplication.getInstance().getApplicationContext(), "userinfo", str);
	}

	public static void deleteUserInfoSP() {
		GlobalSimpleDB.getEditor(VkerApplication.getInstance().getApplicationContext()).remove("userinfo").commit();
	}
}
