/*
 * Collects a driver's identity, vehicle, session, location and timing values into one flat object.
 * Callers fill a Builder through chained setters, then call build(), which hands the builder to
 * the public constructor. The constructor copies each builder field through the Builder's static
 * getters. It also adds a platform value that the Builder never holds. Both classes expose every
 * field publicly, so any value can still be changed after construction.
 */
package app.driver;

import java.util.List;

/**
 * Holds 26 fields: 25 copied from a Builder and one fixed platform string. Nothing is validated,
 * so a field left unset on the builder keeps Java's default here: 0 for numbers, null for strings
 * and lists.
 */
public class DriverSnapshot {
    public String vehicleType;
    public int capacity;
    public int seatCount;
    public int code;
    public long startTime;
    /**
     * Refers to the same list object that was passed to Builder.setOrderIds, so changing that list
     * after build() also changes this snapshot.
     */
    public List<Integer> orderIds;
    public List<Integer> routeIds;
    public String city;
    public String token;
    public long duration;
    public String vehicleModel;
    public float heading;
    public String driverName;
    public String zone;
    public String plate;
    public String phone;
    public int level;
    public double latitude;
    public double longitude;
    public float accuracy;
    public String driverId;
    public String sessionKey;
    public float speed;
    public long timestamp;
    public long endTime;
    /**
     * Has no Builder counterpart and is not read from the builder; the constructor always sets it
     * to "Android".
     */
    public String platform;

    /**
     * Starts with every field at its Java default, and setters overwrite one field each. A builder
     * can be reused: each build() reads whatever values it holds at that moment.
     */
    public static class Builder {

        public String driverId;
        public String driverName;
        public int capacity;
        public String zone;
        public String plate;
        public int code;
        public String token;
        public String sessionKey;
        public float speed;
        public float heading;
        public String vehicleType;
        public int seatCount;
        public double longitude;
        public double latitude;
        public float accuracy;
        public List<Integer> orderIds;
        public List<Integer> routeIds;
        public long startTime;
        public long endTime;
        public String vehicleModel;
        public String phone;
        public int level;
        public String city;
        public long timestamp;
        public long duration;

        /**
         * Read-only static accessors take the builder as an argument instead of using an instance;
         * the DriverSnapshot constructor reads every builder field through them.
         */
        public static long getTimestamp(Builder builder) {
            return builder.timestamp;
        }

        public static String getDriverId(Builder builder) {
            return builder.driverId;
        }

        public static String getSessionKey(Builder builder) {
            return builder.sessionKey;
        }

        public static String getVehicleType(Builder builder) {
            return builder.vehicleType;
        }

        public static String getCity(Builder builder) {
            return builder.city;
        }

        public static String getPlate(Builder builder) {
            return builder.plate;
        }

        public static String getPhone(Builder builder) {
            return builder.phone;
        }

        public static double getLatitude(Builder builder) {
            return builder.latitude;
        }

        public static int getCode(Builder builder) {
            return builder.code;
        }

        public static int getCapacity(Builder builder) {
            return builder.capacity;
        }

        public static float getSpeed(Builder builder) {
            return builder.speed;
        }

        public static int getSeatCount(Builder builder) {
            return builder.seatCount;
        }

        public static String getZone(Builder builder) {
            return builder.zone;
        }

        public static float getAccuracy(Builder builder) {
            return builder.accuracy;
        }

        public static long getDuration(Builder builder) {
            return builder.duration;
        }

        public static String getVehicleModel(Builder builder) {
            return builder.vehicleModel;
        }

        public static float getHeading(Builder builder) {
            return builder.heading;
        }

        public static long getEndTime(Builder builder) {
            return builder.endTime;
        }

        /**
         * Returns the stored list reference itself as a raw List, so the caller gets the very
         * object given to setOrderIds.
         */
        public static List getOrderIds(Builder builder) {
            return builder.orderIds;
        }

        public static long getStartTime(Builder builder) {
            return builder.startTime;
        }

        public static String getToken(Builder builder) {
            return builder.token;
        }

        public static String getDriverName(Builder builder) {
            return builder.driverName;
        }

        /**
         * Like getOrderIds, hands back the stored routeIds reference unchanged.
         */
        public static List getRouteIds(Builder builder) {
            return builder.routeIds;
        }

        public static int getLevel(Builder builder) {
            return builder.level;
        }

        public static double getLongitude(Builder builder) {
            return builder.longitude;
        }

        /**
         * Each setter assigns its argument and returns this so that calls can be chained. Any
         * value is accepted, including null or negative ones, and when a setter is called twice
         * the last value wins.
         */
        public Builder setVehicleType(String vehicleType) {
            this.vehicleType = vehicleType;
            return this;
        }

        public Builder setDriverId(String driverId) {
            this.driverId = driverId;
            return this;
        }

        public Builder setCity(String city) {
            this.city = city;
            return this;
        }

        /**
         * Stores the caller's list reference rather than a copy, so the builder, the caller and
         * any snapshot built later share one list.
         */
        public Builder setRouteIds(List<Integer> routeIds) {
            this.routeIds = routeIds;
            return this;
        }

        public Builder setCapacity(int capacity) {
            this.capacity = capacity;
            return this;
        }

        public Builder setLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder setSeatCount(int seatCount) {
            this.seatCount = seatCount;
            return this;
        }

        public Builder setCode(int code) {
            this.code = code;
            return this;
        }

        public Builder setPlate(String plate) {
            this.plate = plate;
            return this;
        }

        public Builder setVehicleModel(String vehicleModel) {
            this.vehicleModel = vehicleModel;
            return this;
        }

        public Builder setLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setAccuracy(float accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public Builder setOrderIds(List<Integer> orderIds) {
            this.orderIds = orderIds;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setSessionKey(String sessionKey) {
            this.sessionKey = sessionKey;
            return this;
        }

        public Builder setDriverName(String driverName) {
            this.driverName = driverName;
            return this;
        }

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public Builder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        public Builder setSpeed(float speed) {
            this.speed = speed;
            return this;
        }

        public Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder setHeading(float heading) {
            this.heading = heading;
            return this;
        }

        public Builder setZone(String zone) {
            this.zone = zone;
            return this;
        }

        /**
         * Makes a new snapshot on every call. For example, setSpeed(3f).build() followed by
         * setSpeed(5f).build() on one builder gives two snapshots with speeds 3 and 5, and the
         * first keeps 3.
         */
        public DriverSnapshot build() {
            return new DriverSnapshot(this);
        }
    }

    /**
     * A null builder raises NullPointerException at the first getter call below, after platform is
     * already set on the half-built object.
     */
    public DriverSnapshot(Builder builder) {
        this.platform = "Android";
        this.driverId = Builder.getDriverId(builder);
        this.driverName = Builder.getDriverName(builder);
        this.capacity = Builder.getCapacity(builder);
        this.plate = Builder.getPlate(builder);
        this.zone = Builder.getZone(builder);
        this.token = Builder.getToken(builder);
        this.sessionKey = Builder.getSessionKey(builder);
        this.startTime = Builder.getStartTime(builder);
        this.code = Builder.getCode(builder);
        this.timestamp = Builder.getTimestamp(builder);
        this.endTime = Builder.getEndTime(builder);
        this.duration = Builder.getDuration(builder);
        // Primitive and string fields are copied by value, but the two lists are copied by
        // reference, so they remain shared with the builder after construction.
        this.orderIds = Builder.getOrderIds(builder);
        this.routeIds = Builder.getRouteIds(builder);
        this.speed = Builder.getSpeed(builder);
        this.longitude = Builder.getLongitude(builder);
        this.latitude = Builder.getLatitude(builder);
        this.accuracy = Builder.getAccuracy(builder);
        this.heading = Builder.getHeading(builder);
        this.vehicleModel = Builder.getVehicleModel(builder);
        this.vehicleType = Builder.getVehicleType(builder);
        this.level = Builder.getLevel(builder);
        this.seatCount = Builder.getSeatCount(builder);
        this.phone = Builder.getPhone(builder);
        this.city = Builder.getCity(builder);

    }
}
