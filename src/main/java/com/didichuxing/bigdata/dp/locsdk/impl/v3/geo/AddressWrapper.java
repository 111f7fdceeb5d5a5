/*
 * Holds one reverse-geocoding result together with the provider, time and coordinates of the
 * request that produced it, and exposes them through getters and a single CSV line. The city
 * getters fall back to fixed defaults when no result is held.
 */
package com.didichuxing.bigdata.dp.locsdk.impl.v3.geo;

import androidx.annotation.NonNull;

import com.sdk.poibase.model.reversegeo.ReverseGeoResult;

/**
 * 逆地理信息类
 * 封装了逆地理返回结果及其请求信息
 */
public class AddressWrapper {

    /**
     * Joins the four request fields in toCsvString; the result object itself is not written.
     */
    public static final String SEPARATOR = ",";
    /**
     * Returned by getCityId when no result is held.
     */
    public static final int INVALID_ID = -1;
    /**
     * Returned by getCityName when no result is held.
     */
    public static final String DEFAULT_CITY = "default";

    /**
     * 坐标提供者
     */
    public String provider;
    /**
     * 逆地理信息返回时间
     */
    public long reverseTime;
    /**
     * 逆地理调用时使用的纬度
     */
    public double latitude;
    /**
     * 逆地理调用时使用的经度
     */
    public double longitude;
    /**
     * 逆地理返回结果
     */
    public ReverseGeoResult reverseAddress;

    public AddressWrapper(@NonNull String provider, long reverseTime, double latitude, double longitude,
                          @NonNull ReverseGeoResult reverseAddress) {
        // @NonNull is only an annotation and nothing here rejects null, which is why the city
        // getters still check reverseAddress.
        this.provider = provider;
        this.reverseTime = reverseTime;
        this.latitude = latitude;
        this.longitude = longitude;
        this.reverseAddress = reverseAddress;
    }

    /**
     * 生成以逗号分隔的字符串
     * @return 返回以逗号分隔的字符串
     */
    public String toCsvString() {
        // Example: provider "gps", time 1000, latitude 39.9 and longitude 116.4 give
        // "gps,1000,39.9,116.4", with the doubles in Java's default string form.
        return provider + SEPARATOR + reverseTime + SEPARATOR + latitude + SEPARATOR + longitude;
    }

    /**
     * 获取城市名称
     * @return 城市名称
     */
    public String getCityName() {
        if(reverseAddress != null) {
            // This can still be null, since only the wrapper's result is checked.
            return reverseAddress.city_name;
        }
        return DEFAULT_CITY;
    }

    /**
     * 获取城市id
     * @return 城市id
     */
    public int getCityId() {
        if(reverseAddress != null) {
            return reverseAddress.city_id;
        }
        return INVALID_ID;
    }

    /**
     * 获取坐标类型
     * @return 坐标类型
     */
    public String getProvider() {
        return provider;
    }

    /**
     * getter: 经度
     */
    public double getLongitude()
    {
        return longitude;
    }

    /**
     * getter: 逆地理返回结果
     */
    public ReverseGeoResult getReverseAddress() {
        return reverseAddress;
    }

    /**
     * getter: 纬度
     */
    public double getLatitude()
    {
        return latitude;
    }

    /**
     * getter: 逆地理时间
     */
    public long getReverseTime()
    {
        return reverseTime;
    }

    @Override
    public String toString() {
        return "AddressWrapper{" +
                "mProvider='" + provider + '\'' +
                ", mReverseTime=" + reverseTime +
                ", mLatitude=" + latitude +
                ", mLongitude=" + longitude +
                ", mReverseAddress=" + reverseAddress +
                '}';
    }
}
