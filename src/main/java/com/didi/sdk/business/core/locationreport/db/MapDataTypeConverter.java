/*
 * Room type converters that store a MapTrackExtraPointData protobuf as a byte-array column and
 * read it back. A null message is written as an empty array, and an empty, null or unparseable
 * array is read back as null.
 */
package com.didi.sdk.business.core.locationreport.db;

import androidx.room.TypeConverter;

import com.didi.mapbizinterface.protobuf.MapTrackExtraPointData;
import com.squareup.wire.Wire;

public final class MapDataTypeConverter {

    private MapDataTypeConverter() {

    }

    @TypeConverter
    public static MapTrackExtraPointData parseMapData(byte[] mapData) {
        MapTrackExtraPointData mapTrackExtraPointData = null;
        // An empty array is what toBytes writes for null, so it is skipped here rather than parsed
        // by Wire.
        if (mapData != null && mapData.length != 0) {
            Wire wire = new Wire();
            try {
                mapTrackExtraPointData = wire.parseFrom(mapData, MapTrackExtraPointData.class);
            } catch (Exception e) {
                //ignore
            }
        }
        return mapTrackExtraPointData;
    }

    @TypeConverter
    public static byte[] toBytes(MapTrackExtraPointData mapTrackExtraPointData) {
        if (mapTrackExtraPointData == null) {
            return new byte[0];
        }
        return mapTrackExtraPointData.toByteArray();
    }
}
