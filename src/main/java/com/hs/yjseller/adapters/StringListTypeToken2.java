/*
 * Subclassing TypeToken captures List<String> as a generic type for Gson. The adapter reference is
 * only stored.
 */
package com.hs.yjseller.adapters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken2 extends TypeToken<List<String>> {
    final PersonHomeCategoryGoodsAdapter adapter;

    StringListTypeToken2(PersonHomeCategoryGoodsAdapter adapter) {
        this.adapter = adapter;
    }
}
