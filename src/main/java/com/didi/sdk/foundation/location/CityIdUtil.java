package com.didi.sdk.foundation.location;

import android.content.SharedPreferences;

import com.didi.sdk.business.api.AppProvider;
import com.didi.sdk.business.api.BusinessSwitchHolder;
import com.didi.sdk.business.api.Logger2;

/**
 * Stores the driver's resolved city where {@link BusinessSwitchHolder#getStoredCityId()} reads it,
 * with its name and parts.
 */
public class CityIdUtil {
    private static final CityIdUtil INSTANCE = new CityIdUtil();

    public static CityIdUtil getInstance() {
        return INSTANCE;
    }

    public void save(String province, String cityId, String cityName, String district, String street, String countyId) {
        SharedPreferences prefs = AppProvider.getInstance().getAppContext()
                .getSharedPreferences(BusinessSwitchHolder.PREFS, 0);
        prefs.edit()
                .putString("city_id", cityId)
                .putString("city_name", cityName)
                .putString("province", province)
                .putString("district", district)
                .putString("street", street)
                .putString("county_id", countyId)
                .apply();
        Logger2.getInstance().info("CityIdUtil", "city saved: " + cityId + " " + cityName);
    }
}
