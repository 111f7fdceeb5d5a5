/*
 * Holds the current driver's identity, business type and location. update refreshes these fields
 * from an ITrackerContext. Country and coordinate are saved to shared preferences so they can
 * later be compared with fresh values. Preference keys are Signer.sign of driverId plus a constant
 * suffix, and values pass through JsonFormatter. save and the read methods therefore find the same
 * entry only while driverId is unchanged.
 */
package app.tracking;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.didichuxing.tracklib.AppSource;
import com.didichuxing.tracklib.Country;
import com.didichuxing.tracklib.ExtraData;
import com.didichuxing.tracklib.GPSCoordinate;
import com.didichuxing.tracklib.ITrackerContext;

import app.codec.JsonFormatter;
import app.util.AppUtils;
import app.util.Signer;

public class DriverContext {

    public String token = null;
    public String driverId = null;
    public int dataSourceType;

    // 业务类型
    public int bizType = -1;
    // 获取车主当前所在国家
    public String country = null;
    public String coordinate = null;
    public String extraInfo = null;
    /**
     * Empty unless update sees the hitchhiking app source together with BIZ_TYPE_HITCHHIKING, in
     * which case it becomes "C".
     */
    public String prefix = "";


    public String getToken() {
        return token;
    }


    public String getDriverKey() {
        // With prefix "C" and driverId "123" the key is "C123". With no prefix it is the bare
        // driverId, which is null before the first update.
        if (TextUtils.isEmpty(prefix)) {
            return driverId;
        }
        return prefix + driverId;
    }

    public String getCountry() {
        return country;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public int getBizType() {
        return bizType;
    }


    public String getExtraInfo() {
        return extraInfo;
    }

    public int getDataSourceType() {
        return dataSourceType;
    }

    public void save(Context context) {
        SharedPreferences.Editor editor = AppUtils.getSharedPrefsEditor(context);
        // Empty values are skipped, so a previously stored country or coordinate is kept rather
        // than blanked. apply commits the edits asynchronously.
        if (!TextUtils.isEmpty(country)) {
            String key = Signer.sign(driverId + SecurityTrackerConstants.DRIVER_COUNTRY_KEY);
            String value = JsonFormatter.encode(country);
            editor.putString(key, value);
        }
        if (!TextUtils.isEmpty(coordinate)) {
            String key = Signer.sign(driverId + SecurityTrackerConstants.DRIVER_COORDINATE_KEY);
            String value = JsonFormatter.encode(coordinate);
            editor.putString(key, value);
        }
        editor.apply();
    }

    public void update(ITrackerContext trackerContext, ExtraData extraInfo) {
        // A null context leaves every field as it was. Token, driverId, bizType and dataSourceType
        // are overwritten outright, while a null country or coordinate keeps the earlier value.
        if (trackerContext != null) {
            token = trackerContext.getToken();
            driverId = trackerContext.getDriverId();
            bizType = trackerContext.getBizType();
            dataSourceType = trackerContext.getDataSourceType();

            // 当前所在国家
            Country currentCountry = trackerContext.getCountry();
            if (currentCountry != null) {
                country = currentCountry.getCode();
            }

            // 当前位置坐标
            GPSCoordinate gpsCoordinate = trackerContext.getGPSCoordinate();
            if (gpsCoordinate != null) {
                coordinate = gpsCoordinate.getValue();
            }

            // Nothing here sets prefix back to empty, so once it is "C" it stays that way through
            // later updates from other sources.
            if (trackerContext.getAppSource() == AppSource.DIDI_HITCHHIKING) {
                if (bizType == SecurityTrackerConstants.BizTypes.BIZ_TYPE_HITCHHIKING) {
                    prefix = "C";//顺风车业务
                }
            }
        }
        // A null extra keeps the previous extraInfo, so the one-argument overload never clears it.
        if (extraInfo != null) {
            this.extraInfo = extraInfo.getInfo();
        }
    }

    public void update(ITrackerContext trackerContext) {
        update(trackerContext, null);
    }

    public boolean isCountryChanged(Context context) {
        String oldCountry = savedCountry(context);
        // TextUtils.equals treats two nulls as equal, so having no current country and nothing
        // saved gives false.
        return !TextUtils.equals(country, oldCountry);
    }

    public boolean isCoordinateChanged(Context context) {
        String oldCoordinate = readCoordinate(context);
        return !TextUtils.equals(coordinate, oldCoordinate);
    }

    public final String savedCountry(Context context) {
        SharedPreferences preferences = AppUtils.getSharedPrefs(context);
        // If nothing is stored under this key, null is passed to JsonFormatter.decode.
        String key = Signer.sign(driverId + SecurityTrackerConstants.DRIVER_COUNTRY_KEY);
        String value = preferences.getString(key, null);
        return JsonFormatter.decode(value);
    }

    public final String readCoordinate(Context context) {
        SharedPreferences preferences = AppUtils.getSharedPrefs(context);
        String key = Signer.sign(driverId + SecurityTrackerConstants.DRIVER_COORDINATE_KEY);
        String value = preferences.getString(key, null);
        return JsonFormatter.decode(value);
    }

}
