package com.didi.navi.outer.json;

/**
 * Stand-in for the navigation SDK's route request parameters: the two end points, the order, the
 * driver and passenger, the caller's token and whether traffic is wanted, as the caller sets them.
 */
public class RouteRequestParams {
    private Point startPoint;
    private Point endPoint;
    private String token;
    private String orderId;
    private long driverId;
    private int bizType;
    private int orderStage;
    private String callerId;
    private long passengerId;
    private boolean needTraffic;
    private String passengerPhone = "";
    private long expectedRouteId;

    public RouteRequestParams(Point startPoint, Point endPoint, String token) {
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.token = token;
    }

    /** An end point of the request: where it is, its name, POI id and how it was chosen. */
    public static class Point {
        private final double lat;
        private final double lng;
        private final String name;
        private String uid;
        private String chooseFlag;

        public Point(double lat, double lng, String name) {
            this.lat = lat;
            this.lng = lng;
            this.name = name;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public String getName() {
            return name;
        }

        public String getUid() {
            return uid;
        }

        public String getChooseFlag() {
            return chooseFlag;
        }
    }

    public Point getStartPoint() {
        return startPoint;
    }

    public Point getEndPoint() {
        return endPoint;
    }

    public String getToken() {
        return token;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public long getDriverId() {
        return driverId;
    }

    public int getBizType() {
        return bizType;
    }

    public int getOrderStage() {
        return orderStage;
    }

    public String getCallerId() {
        return callerId;
    }

    public long getPassengerId() {
        return passengerId;
    }

    public boolean getNeedTraffic() {
        return needTraffic;
    }

    public void setNeedTraffic(boolean needTraffic) {
        this.needTraffic = needTraffic;
    }

    public String getPassengerPhone() {
        return passengerPhone;
    }

    public long getExpectedRouteId() {
        return expectedRouteId;
    }
}
