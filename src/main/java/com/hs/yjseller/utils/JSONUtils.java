package com.hs.yjseller.utils;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.Iterator;

/**
 * Fills a new bean from a flat JSON object by name: each key sets the String (or int/long) field of the same name
 * ignoring case, or named key + "Value" (a key that is a Java word, e.g. "package" -> packageValue). Keys without
 * such a field are skipped; bad JSON gives null.
 */
public class JSONUtils {

    public static <T> T getBean(String json, Class<T> clazz) {
        try {
            JSONObject object = new JSONObject(json);
            T bean = clazz.newInstance();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Field field = findField(clazz, key);
                if (field == null) {
                    continue;
                }
                field.setAccessible(true);
                if (field.getType() == int.class) {
                    field.setInt(bean, object.getInt(key));
                } else if (field.getType() == long.class) {
                    field.setLong(bean, object.getLong(key));
                } else if (field.getType() == String.class) {
                    field.set(bean, object.getString(key));
                }
            }
            return bean;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Field findField(Class<?> clazz, String key) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equalsIgnoreCase(key) || field.getName().equalsIgnoreCase(key + "Value")) {
                    return field;
                }
            }
        }
        return null;
    }
}
