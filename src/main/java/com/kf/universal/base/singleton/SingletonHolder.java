package com.kf.universal.base.singleton;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One shared instance per class, made through its no-argument constructor (private ones too).
 */
public final class SingletonHolder {

    private static final Map<Class<?>, Object> INSTANCES = new ConcurrentHashMap<>();

    private SingletonHolder() {
    }

    public static <T> T getInstance(Class<T> type) {
        return type.cast(INSTANCES.computeIfAbsent(type, c -> {
            try {
                Constructor<?> constructor = c.getDeclaredConstructor();
                constructor.setAccessible(true);
                return constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + c, e);
            }
        }));
    }
}
