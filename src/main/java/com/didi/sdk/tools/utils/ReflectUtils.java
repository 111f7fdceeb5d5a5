package com.didi.sdk.tools.utils;

import java.lang.reflect.Field;

/**
 * Reads and writes fields by name, static or of an object, looking up the class chain; a field that
 * isn't there reads as null and is not written.
 */
public class ReflectUtils {

    private static Field find(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }

    private static Object get(Class<?> type, Object target, String name) {
        Field field = find(type, name);
        try {
            return field == null ? null : field.get(target);
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    private static void set(Class<?> type, Object target, String name, Object value) {
        Field field = find(type, name);
        try {
            if (field != null) field.set(target, value);
        } catch (IllegalAccessException e) {
            // not written
        }
    }

    public static Object getStaticField(Class<?> type, String name) {
        return get(type, null, name);
    }

    public static void setStaticField(Class<?> type, String name, Object value) {
        set(type, null, name, value);
    }

    public static Object getField(Object target, String name) {
        return get(target.getClass(), target, name);
    }

    public static void setField(Object target, String name, Object value) {
        set(target.getClass(), target, name, value);
    }
}
