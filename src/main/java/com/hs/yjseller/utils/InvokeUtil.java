package com.hs.yjseller.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflection helpers: call a one-String setter or a no-argument getter by name, set a field by
 * name. A member the object does not have is skipped silently.
 */
public class InvokeUtil {

    public static void setStringValue(Object target, String methodName, String value) {
        if (target == null) {
            return;
        }
        try {
            Method method = target.getClass().getMethod(methodName, String.class);
            method.invoke(target, value);
        } catch (NoSuchMethodException e) {
            // not every body has the envelope setters (maps, plain objects)
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Object getValue(Object target, String methodName) {
        if (target == null) {
            return null;
        }
        try {
            return target.getClass().getMethod(methodName).invoke(target);
        } catch (Exception e) {
            return null;
        }
    }

    public static void setFieldValue(Object target, String fieldName, boolean value) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                field.setBoolean(target, value);
                return;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
    }
}
