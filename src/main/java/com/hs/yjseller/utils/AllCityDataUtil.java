package com.hs.yjseller.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.ProvinceCity;

import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;

/**
 * Provinces, cities and areas from assets/all_city.json: lists keyed by their path from the root "0" ("0" the
 * provinces, "0,P" province P's cities, "0,P,C" city C's areas), asked for by that path or by the bare key P or C.
 * Loaded on first use and kept until clear().
 */
public class AllCityDataUtil {
	private static Map<String, List<ProvinceCity>> cityMap;

	private static Map<String, List<ProvinceCity>> getCityMap() {
		if (cityMap == null) {
			try {
				InputStreamReader reader = new InputStreamReader(VkerApplication.getInstance().getAssets().open("all_city.json"), "UTF-8");
				cityMap = new Gson().fromJson(reader, new TypeToken<Map<String, List<ProvinceCity>>>() {}.getType());
				reader.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return cityMap;
	}

	public static void clear() {
		cityMap = null;
	}

	public static List<ProvinceCity> getProviceList() {
		return getList("0");
	}

	public static List<ProvinceCity> getCityList(String path) {
		return getList(path);
	}

	public static List<ProvinceCity> getAreaList(String path) {
		return getList(path);
	}

	/** path is a full path, or a bare key (a province's or city's own key) whose list is the one its path ends in. */
	private static List<ProvinceCity> getList(String path) {
		Map<String, List<ProvinceCity>> map = getCityMap();
		if (map != null && path != null && !path.contains(",") && !map.containsKey(path)) {
			for (Map.Entry<String, List<ProvinceCity>> entry : map.entrySet()) {
				if (entry.getKey().endsWith("," + path)) {
					return entry.getValue();
				}
			}
		}
		return map == null ? null : map.get(path);
	}

	/** Element 0 the province's key, element 1 its position in the province list; "" and "-1" when not found. */
	public static String[] getProvinceKeyAndPosition(String name) {
		List<ProvinceCity> provinces = getProviceList();
		if (provinces != null && name != null) {
			for (int i = 0; i < provinces.size(); i++) {
				if (name.equals(provinces.get(i).getName())) {
					return new String[]{provinces.get(i).getKey(), String.valueOf(i)};
				}
			}
		}
		return new String[]{"", "-1"};
	}

	public static String getProvinceKeyByName(String name) {
		return getProvinceKeyAndPosition(name)[0];
	}

	public static String getCityKeyByName(String name) {
		return getKeyByName(name, 2);
	}

	public static String getAreaKeyByName(String name) {
		return getKeyByName(name, 3);
	}

	/** The key of the first entry named name in the lists of the given depth (2 cities, 3 areas); "" if none. */
	private static String getKeyByName(String name, int depth) {
		Map<String, List<ProvinceCity>> map = getCityMap();
		if (map == null || Util.isEmpty(name)) {
			return "";
		}
		for (Map.Entry<String, List<ProvinceCity>> entry : map.entrySet()) {
			if (entry.getKey().split(",").length != depth) {
				continue;
			}
			for (ProvinceCity item : entry.getValue()) {
				if (name.equals(item.getName())) {
					return item.getKey();
				}
			}
		}
		return "";
	}
}
