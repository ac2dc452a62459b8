package com.hs.yjseller.holders;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.StatisticResultObject;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Reads the points ({x, static_num}) of a statistics response's "data" array. */
public class StatisticHolder {

	private static StatisticHolder holder;

	public static StatisticHolder getHolder() {
		if (holder == null) {
			holder = new StatisticHolder();
		}
		return holder;
	}

	/** Never returns null; a response without a "data" array gives an empty list. */
	public List<StatisticResultObject> parse(JSONObject response) {
		List<StatisticResultObject> list = null;
		JSONArray data = response == null ? null : response.optJSONArray("data");
		if (data != null) {
			list = new Gson().fromJson(data.toString(), new TypeToken<List<StatisticResultObject>>() {
			}.getType());
		}
		return list != null ? list : new ArrayList<StatisticResultObject>();
	}
}
