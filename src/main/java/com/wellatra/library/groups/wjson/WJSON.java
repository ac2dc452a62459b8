/*
 * Routes all JSON conversion through one Gson instance: toJSONString serializes, and the two
 * parseObject overloads deserialize either to a plain class or to a generic type captured by
 * WTypeReference.
 */
package com.wellatra.library.groups.wjson;

import com.google.gson.Gson;

/**
 * JSON reading and writing of the wellatra libraries (Gson underneath).
 */
public class WJSON {
    /**
     * Built once when the class loads and reused by every call, so all callers share its default
     * settings.
     */
    private static final Gson GSON = new Gson();

    public static String toJSONString(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * Passing reference.getType() keeps element types past erasure, so a List<X> parses into X
     * objects rather than the generic maps Gson builds for a raw List.
     */
    public static <T> T parseObject(String json, WTypeReference<T> reference) {
        return GSON.fromJson(json, reference.getType());
    }
}
