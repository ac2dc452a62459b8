package com.hs.yjseller.adapters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The down-shelves reply of PersonHomeGoodsAdapter is a List<String>; subclassing keeps that type for Gson.
 */
class PersonHomeGoodsStringListTypeToken extends TypeToken<List<String>> {
    final PersonHomeGoodsAdapter adapter;

    PersonHomeGoodsStringListTypeToken(PersonHomeGoodsAdapter adapter) {
        this.adapter = adapter;
    }
}
