/*
 * A Gson TypeToken that captures List<String>, so getType gives a generic response type. The
 * adapter is only stored.
 */
package com.hs.yjseller.adapters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken3 extends TypeToken<List<String>> {
    final PersonHomeRecommendGoodsAdapter adapter;

    StringListTypeToken3(PersonHomeRecommendGoodsAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
