/*
 * Room type converters that store lists and maps as JSON text columns and read them back. Writers
 * serialize with Gson and turn a null value into an empty string. List readers parse through
 * JsonUtil with a TypeToken carrying the generic element type, and fall back to an empty list when
 * the column is null or parsing yields null.
 */
package app.dns.cache

import app.tracking.net.JsonUtil
import com.didiglobal.lolly.data.IpRecord
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The TypeConverters class is responsible for converting between different data types.
 */
class TypeConverters {
    companion object Converter {
        @JvmStatic
        @androidx.room.TypeConverter
        fun fromStringList(list: List<String>?): String {
            return list?.let {
                Gson().toJson(it)
            } ?: ""
        }

        @JvmStatic
        @androidx.room.TypeConverter
        fun fromIpRecordList(list: List<IpRecord>?): String {
            return list?.let {
                Gson().toJson(it)
            } ?: ""
        }

        @JvmStatic
        @androidx.room.TypeConverter
        fun toStringList(string: String?): List<String> {
            // The anonymous TypeToken subclass keeps List<String> at runtime, which a plain class
            // literal would erase.
            val type = object : TypeToken<List<String>>() {}.type
            return string?.let {
                JsonUtil.fromJson<List<String>>(it, type) ?: ArrayList()
            } ?: ArrayList()
        }

        @JvmStatic
        @androidx.room.TypeConverter
        fun toIpRecordList(string: String?): List<IpRecord> {
            val type = object : TypeToken<List<IpRecord>>() {}.type
            return string?.let {
                JsonUtil.fromJson<List<IpRecord>>(it, type) ?: ArrayList()
            } ?: ArrayList()
        }

        /**
         * Only a null column yields an empty map here; any other string is passed unchanged to
         * JsonUtil.toMap.
         */
        @JvmStatic
        @androidx.room.TypeConverter
        fun toHashMap(string: String?): HashMap<String, Any> {
            return string?.let {
                JsonUtil.toMap(string)
            } ?: HashMap()
        }

        @JvmStatic
        @androidx.room.TypeConverter
        fun fromMap(map: Map<String, Any?>?): String {
            return map?.let {
                Gson().toJson(it)
            } ?: ""
        }
    }
}
