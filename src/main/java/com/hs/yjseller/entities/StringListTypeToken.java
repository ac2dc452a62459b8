package com.hs.yjseller.entities;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type of a JSON string array, for BaseEntities.getJsonStringList.
 */
public class StringListTypeToken extends TypeToken<List<String>> {

    public StringListTypeToken(BaseEntities entities) {
    }
}
