package com.hs.yjseller.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Gson helpers for replies of the form {code, message, data}.
 */
public class GsonUtil {

    /** The reply's data (or the whole reply when it has none) as clazz; null when the text does not parse. */
    public static <T> T parseMessage(String json, Class<T> clazz) {
        try {
            JsonElement element = new JsonParser().parse(json);
            if (element.isJsonObject()) {
                JsonObject object = element.getAsJsonObject();
                if (object.has("data") && !object.get("data").isJsonNull()) {
                    element = object.get("data");
                }
            }
            return new Gson().fromJson(element, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
