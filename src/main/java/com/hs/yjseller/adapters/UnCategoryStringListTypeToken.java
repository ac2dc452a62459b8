/*
 * A Gson TypeToken that captures List<String>, so getType gives a generic response type. The
 * adapter reference is only stored.
 */
package com.hs.yjseller.adapters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class UnCategoryStringListTypeToken extends TypeToken<List<String>> {
    final PersonHomeUnCategoryGoodsAdapter adapter;

    UnCategoryStringListTypeToken(PersonHomeUnCategoryGoodsAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
