/*
 * Subclassing TypeToken keeps the List<String> type argument at runtime, so Gson can parse a JSON
 * string array.
 */
package com.hs.yjseller.adapters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ShopManagerStringListTypeToken extends TypeToken<List<String>> {
	final ShopManagerGoodsAdapter adapter;

	ShopManagerStringListTypeToken(ShopManagerGoodsAdapter adapter2) {
		this.adapter = adapter2;
	}
}
