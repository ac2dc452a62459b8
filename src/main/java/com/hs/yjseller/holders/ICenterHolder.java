/*
 * Keeps the latest shop-info server response in one shared instance and reads the shop logo and
 * title out of its "data" object. Each read returns an empty string when no response is stored or
 * when the key is missing. getNewEditObject builds a fresh shop-edit request from a user's shop id
 * and a logo.
 */
package com.hs.yjseller.holders;

import com.hs.yjseller.database.model.User;
import com.hs.yjseller.entities.ShopEditObject;

import org.json.JSONException;
import org.json.JSONObject;

public class ICenterHolder {

	private static ICenterHolder holder = null;
	/**
	 * Public as well as reachable through the setter; getLogo and getName read whatever is stored
	 * here at call time.
	 */
	public JSONObject response;

	private ICenterHolder() {
	}

	public static ICenterHolder getInstance() {
		if (holder == null) {
			holder = new ICenterHolder();
		}
		return holder;
	}

	public JSONObject getResponse() {
		return response;
	}

	public void setResponse(JSONObject response) {
		this.response = response;
	}

	private ShopEditObject shopEditObject;
	
	public String getLogo() {
		String logo = "";
		if (response != null) {
			try {
				JSONObject data = response.getJSONObject("data");
				logo = data.getString("logo");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return logo;
	}

	public String getName() {
		String name = "";
		if (response != null) {
			try {
				JSONObject data = response.getJSONObject("data");
				// The shop name is taken from the "title" key.
				name = data.getString("title");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return name;
	}
	
	/**
	 * Each call replaces the stored edit object with a new one, so an object returned earlier is
	 * no longer the stored one.
	 */
	public ShopEditObject getNewEditObject(User user, String logo){
		shopEditObject = null;
		shopEditObject = new ShopEditObject();
		shopEditObject.setShop_id(user.shop_id);
		shopEditObject.setLogo(logo);
		return shopEditObject;
	}
}
