package com.hs.yjseller.utils;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Reads the member dataKey of a JSON object text with Gson into the given class or type. A String
 * target gets the member's text as is. Returns null when the text or member cannot be parsed.
 * readArrayByJsonStr with a class reads a list of that class.
 */
public class JsonUtil<T> {
    private final String dataKey;
    private final Type type;

    public JsonUtil(String dataKey, Class<?> clazz) {
        this.dataKey = dataKey;
        this.type = clazz;
    }

    public JsonUtil(String dataKey, Type type) {
        this.dataKey = dataKey;
        this.type = type;
    }

    public T readObjectJsonStr(String json) {
        return read(json);
    }

    public T readObjectTypeJsonStr(String json) {
        return read(json);
    }

    public List<T> readArrayByJsonStr(String json) {
        if (type instanceof Class) {
            return new JsonUtil<List<T>>(dataKey, TypeToken.getParameterized(List.class, type).getType()).readObjectTypeJsonStr(json);
        }
        return read(json);
    }

    @SuppressWarnings("unchecked")
    private <R> R read(String json) {
        try {
            JsonObject object = JsonParser.parseString(json).getAsJsonObject();
            JsonElement data = object.get(dataKey);
            if (data == null || data.isJsonNull()) {
                return null;
            }
            if (type == String.class) {
                return (R) (data.isJsonPrimitive() ? data.getAsString() : data.toString());
            }
            return new Gson().fromJson(data, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <R> R json2Object(String json, TypeReference<R> typeReference) {
        try {
            return new Gson().fromJson(json, typeReference.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
