package com.didi.sdk.business.api;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

/**
 * The signed-in driver and the switches of his business, as the login flow stored them in the
 * shared preferences file {@value #PREFS}. Logging out clears the driver's keys and tells the
 * registered listeners.
 */
public class BusinessSwitchHolder {

    public static final String PREFS = "business_switch_holder";

    /** The business's feature switches. */
    public class Switches {
        public boolean isLocationReportEnabled() {
            return prefs().getBoolean("location_report_enabled", false);
        }
    }

    /** Whether the driver's account is admitted. */
    public class Admission {
        public boolean isEnabled() {
            return prefs().getBoolean("admission_enabled", false);
        }
    }

    private static final BusinessSwitchHolder INSTANCE = new BusinessSwitchHolder();
    private static final String[] LOGIN_KEYS = {"uid", "phone", "ticket", "token"};

    private final List<BusinessListener.Listener> listeners = new CopyOnWriteArrayList<>();

    public static BusinessSwitchHolder getInstance() {
        return INSTANCE;
    }

    /** Whether the app may ask for the notification permission. */
    public static Supplier<Boolean> notificationPermission() {
        return () -> INSTANCE.prefs().getBoolean("notification_permission", true);
    }

    private SharedPreferences prefs() {
        return AppProvider.getInstance().getAppContext().getSharedPreferences(PREFS, 0);
    }

    public String getUid() {
        return prefs().getString("uid", null);
    }

    public String getPhone() {
        return prefs().getString("phone", null);
    }

    public String getTicket() {
        return prefs().getString("ticket", null);
    }

    public String getToken() {
        return prefs().getString("token", null);
    }

    public String getBusinessId() {
        return prefs().getString("business_id", null);
    }

    public String getBusinessName() {
        return prefs().getString("business_name", null);
    }

    public String getCarLevel() {
        return prefs().getString("car_level", null);
    }

    public String getStoredCityId() {
        return prefs().getString("city_id", null);
    }

    /** How often resolving the city may be retried. */
    public int getMaxRetry() {
        return prefs().getInt("city_max_retry", 0);
    }

    public String getVersion() {
        return AppInfo.getInstance().getVersionName();
    }

    public Switches getConfig() {
        return new Switches();
    }

    public Admission getAdmission() {
        return new Admission();
    }

    public void addListener(BusinessListener.Listener listener) {
        listeners.add(listener);
    }

    /** Ends the driver's session; the reason (e.g. "logout_scene") is logged. */
    public void logout(Bundle reason) {
        if (TextUtils.isEmpty(getUid()) && TextUtils.isEmpty(getTicket())) return;
        SharedPreferences.Editor editor = prefs().edit();
        for (String key : LOGIN_KEYS) editor.remove(key);
        editor.apply();
        Logger2.getInstance().info("BusinessSwitchHolder", "logout " + reason);
        for (BusinessListener.Listener listener : listeners) listener.onLoginStateChanged(false);
    }

    /** The page type that home tracking reports: the home page. */
    public String getPageType() {
        return "home";
    }
}
