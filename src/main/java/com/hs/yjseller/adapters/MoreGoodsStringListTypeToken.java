/*
 * Subclassing TypeToken captures the generic type List<String> for Gson. The adapter reference is
 * only stored.
 */
package com.hs.yjseller.adapters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class MoreGoodsStringListTypeToken extends TypeToken<List<String>> {
    final PersonHomeCategoryMoreGoodsAdapter adapter;

    MoreGoodsStringListTypeToken(PersonHomeCategoryMoreGoodsAdapter adapter) {
        this.adapter = adapter;
    }
}
