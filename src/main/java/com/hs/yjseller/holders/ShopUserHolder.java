package com.hs.yjseller.holders;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.ShopUserObject;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the last customer list page and the customer totals the server sent to the customer manager.
 */
public class ShopUserHolder {
	private static ShopUserHolder holder;
	private JSONObject response;
	private JSONObject totalUserObject;

	private ShopUserHolder() {
	}

	public static ShopUserHolder getHolder() {
		if (holder == null) {
			holder = new ShopUserHolder();
		}
		return holder;
	}

	public void setResponse(JSONObject response) {
		this.response = response;
	}

	public void setTotalUserObject(JSONObject response) {
		this.totalUserObject = response.optJSONObject("data");
	}

	/** The customers of the last page ("datalist" of data); empty when there are none. */
	public List<ShopUserObject> getShopUserList() {
		JSONObject data = response == null ? null : response.optJSONObject("data");
		if (data == null || data.optJSONArray("datalist") == null) {
			return new ArrayList<ShopUserObject>();
		}
		return new Gson().fromJson(data.optJSONArray("datalist").toString(), new TypeToken<List<ShopUserObject>>() {
		}.getType());
	}

	/** A count of the totals by its key (total, wx_total, app_total, today_total, week_total); "0" before any answer. */
	public String getTotal(String key) {
		return totalUserObject == null ? "0" : totalUserObject.optString(key, "0");
	}
}
