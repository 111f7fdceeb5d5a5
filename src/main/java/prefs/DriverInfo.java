/*
 * Lazily created process-wide store over the driverInfo preferences file, holding the key names
 * for driver profile values. Role and car type have typed readers; the car type is read from
 * storage once and then kept in memory.
 */
package prefs;

import android.content.Context;

/**
 * 司机端个人信息
 *
 */
public final class DriverInfo extends BasePrefs {

    public static final String KEY_SERIAL_ID = "driver_serialid";
    public static final String KEY_BUSINESS_ID = "driver_business_id";
    public static final String KEY_COOP_MODE = "coop_mode";
    public static final String KEY_NAME = "driver_name";
    public static final String KEY_ROLE = "driver_role";
    public static final String KEY_DOUBLE_IDENTITY = "driver_double_identity";
    public static final String KEY_CITY_ID = "driver_city_id";
    public static final String KEY_CITY_NAME = "driver_city_name";
    public static final String KEY_LICENSE = "license";
    public static final String KEY_PHOTO_URL = "driver_photo_url";
    public static final String KEY_QRCODE_URL = "qrcode_url";
    public static final String KEY_CAR_TYPE = "car_type";
    public static final String KEY_BALANCE = "driver_balance";
    public static final String KEY_COMPANY = "company";
    public static final String KEY_NEAREST_ACCOUNT = "nearest_account";
    public static final String KEY_CURRENT_CITY_NAME = "driver_current_city_name";

    /**
     * Null means not read yet; once set it is not refreshed, so getCarType keeps returning the
     * first value read.
     */
    public String carType = null;


    public static final int DEFAULT_INT = 0;
    /**
     * Returned by getRole when no role is stored.
     */
    public static final int DEFAULT_ROLE = 2;

    /**
     * Only the first call's context builds the instance; later calls return it whatever context
     * they pass.
     */
    public static synchronized DriverInfo getInstance(Context context) {
        if (instance == null) {
            synchronized (DriverInfo.class) {
                if (instance == null) {
                    instance = new DriverInfo(context);
                }
            }
        }
        return instance;
    }

    public static DriverInfo instance;

    public DriverInfo(Context context) {
        super(context);
    }

    @Override
    public String getPrefsName() {
        return "driverInfo";
    }

    public int getRole() {
        return getInt(KEY_ROLE, DEFAULT_ROLE);
    }

    /**
     * An absent key is cached as the empty string, so it is not read again.
     */
    public String getCarType() {
        if (carType == null) {
            carType = getString(KEY_CAR_TYPE, "");
        }
        return carType;
    }

    public void clearDriverInfo() {
        clear();
    }
}
