package com.didi.sdk.business.api;

import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Hands out the storage of a name, kept in the shared preferences file of that name. */
public class RouteManager {

    private static final RouteManager INSTANCE = new RouteManager();

    private final Map<String, Route.Storage> routes = new ConcurrentHashMap<>();

    public static RouteManager getInstance() {
        return INSTANCE;
    }

    public Route.Storage getRoute(String name) {
        return routes.computeIfAbsent(name, PreferencesStorage::new);
    }

    private static final class PreferencesStorage implements Route.Storage {
        private final String name;

        PreferencesStorage(String name) {
            this.name = name;
        }

        private SharedPreferences prefs() {
            return AppProvider.getInstance().getAppContext().getSharedPreferences(name, 0);
        }

        @Override
        public long getLong(String key, long defaultValue) {
            return prefs().getLong(key, defaultValue);
        }

        @Override
        public void putLong(String key, long value) {
            prefs().edit().putLong(key, value).apply();
        }
    }
}
