/*
 * Captures List<String> through a TypeToken subclass so Gson can deserialize a JSON list of
 * strings.
 */
package com.hs.yjseller.adapters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ShopManagerStringListTypeTokenAlt extends TypeToken<List<String>> {
	final ShopManagerGoodsAdapter adapter;

	ShopManagerStringListTypeTokenAlt(ShopManagerGoodsAdapter adapter2) {
		this.adapter = adapter2;
	}
}
