package com.didi.sdk.business.core.locationreport.db;

import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.didi.mapbizinterface.protobuf.MapTrackExtraPointData;
import com.didi.sdk.foundation.tools.SensorReader;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

import app.serving.DelegatingServingFacade;
import app.session.OrderStateProvider;

@Entity(tableName = "track")
public final class Track {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Written to OrderData.carpoolFlag by fromCurrentOrder when the session reports isEvaluated().
     */
    public static final int FLAG_ON = 1;

    public static final int FLAG_OFF = 0;


    /**
     * Boxed so that a null id lets Room assign the next rowid on insert. TrackDao.deleteUpToId
     * compares against this column.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public Long rowId;

    /**
     * TrackDao's find queries filter rows by this column.
     */
    @ColumnInfo(name = "phone")
    public String phone;

    /**
     * If this is null, Room writes NULL to every location column. fromDidiLocation returns null
     * for a null fix, which leads to that case.
     */
    @Embedded
    public LocationData locationData;

    @Embedded
    public SensorData sensor;

    @Embedded
    public OrderData order;

    @ColumnInfo(name = "map_extra_point_data")
    public MapTrackExtraPointData mapExtraPointData;

    /**
     * Column names here must stay distinct from those in the other embedded classes, because they
     * all share one table.
     */
    public static final class SensorData {
        @ColumnInfo(name = "accelerometer_x")
        public float accelerometerX;

        @ColumnInfo(name = "accelerometer_y")
        public float accelerometerY;


        @ColumnInfo(name = "accelerometer_z")
        public float accelerometerZ;

        @ColumnInfo(name = "orientation_roll")
        public float orientationRoll;


        @ColumnInfo(name = "orientation_pitch")
        public float orientationPitch;

        @ColumnInfo(name = "orientation_yaw")
        public float orientationYaw;


        /**
         * Reads the accelerometer axes and the yaw, roll and pitch orientation from the reader at
         * call time. The reader must be non-null.
         */
        public static SensorData fromSensor(SensorReader sensor) {
            SensorData data = new SensorData();
            data.accelerometerX = sensor.getAccelerometerX();
            data.accelerometerY = sensor.getAccelerometerY();
            data.accelerometerZ = sensor.getAccelerometerZ();

            data.orientationYaw = sensor.getOrientationYaw();
            data.orientationRoll = sensor.getOrientationRoll();
            data.orientationPitch = sensor.getOrientationPitch();
            return data;
        }
    }


    /**
     * orderStatus and carpoolFlag are final, so Room has to build this class through the
     * constructor. Its parameter names match the field names for that reason.
     */
    public static final class OrderData {
        @ColumnInfo(name = "order_status")
        public final int orderStatus;


        @ColumnInfo(name = "flag_carpool")
        public final int carpoolFlag;


        @ColumnInfo(name = "track_id")
        public String trackId;


        public OrderData(int orderStatus, String trackId, int carpoolFlag) {
            this.carpoolFlag = carpoolFlag;
            this.orderStatus = orderStatus;
            this.trackId = trackId;
        }

        /**
         * With a session present and isEvaluated() true, trackId comes from getTitle() and
         * carpoolFlag is 1. Otherwise trackId comes from getDescription() and the flag is 0. With
         * no session, the result is status 0, a null trackId and flag 0.
         */
        public static OrderData fromCurrentOrder() {
            String trackId = null;
            int carpoolFlag = 0;
            int orderStatus = 0;
            final OrderStateProvider orderStateProvider = DelegatingServingFacade
                    .getInstance()
                    .getService()
                    .getCurrentSession();
            if (orderStateProvider != null) {
                trackId = orderStateProvider.isEvaluated() ?
                        orderStateProvider.getTitle()
                        : orderStateProvider.getDescription();
                carpoolFlag = orderStateProvider.isEvaluated() ? FLAG_ON : FLAG_OFF;
                orderStatus = orderStateProvider.getOrderStatus();
            }
            return new OrderData(orderStatus, trackId, carpoolFlag);
        }
    }

    public static final class LocationData {
        @ColumnInfo(name = "lat")
        public double latitude;
        @ColumnInfo(name = "lng")
        public double longitude;
        @ColumnInfo(name = "direction")
        public double direction;
        @ColumnInfo(name = "accuracy")
        public double accuracy;
        @ColumnInfo(name = "speed")
        public double speed;
        @ColumnInfo(name = "timestamp")
        public long timestamp;
        @ColumnInfo(name = "provider")
        public String provider;


        /**
         * Bearing is stored in the direction column. getTime() supplies the timestamp.
         */
        public static LocationData fromDidiLocation(DIDILocation location) {
            if (location == null) {
                return null;
            }
            LocationData locationData = new LocationData();
            locationData.latitude = location.getLatitude();
            locationData.longitude = location.getLongitude();
            locationData.timestamp = location.getTime();
            locationData.accuracy = location.getAccuracy();
            locationData.speed = location.getSpeed();
            locationData.direction = location.getBearing();
            locationData.provider = location.getProvider();
            return locationData;
        }


    }
}
