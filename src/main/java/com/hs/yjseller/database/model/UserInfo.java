package com.hs.yjseller.database.model;

/**
 * The signed-in user as GlobalDBController stores it (Gson JSON in GlobalSimpleDB "userinfo").
 */
public class UserInfo {
	public String uuid;
	public String mobile;
	public String token;
	public String wid;
	public String shop_id;

	/**
	 * 0 when shop_id is missing or not a number.
	 */
	public long getShopIdLong() {
		try {
			return Long.parseLong(shop_id);
		} catch (Exception e) {
			return 0;
		}
	}
}
