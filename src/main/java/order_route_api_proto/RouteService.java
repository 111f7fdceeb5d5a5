package order_route_api_proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The route service's messages (protobuf wire format):
 * RouteReq {1 DoublePoint startPoint, 2 DoublePoint destPoint, 3 string orderId, 4 int64 driverId,
 * 5 int32 bizType, 6 int32 orderStage, 7 string callerId, 8 string token, 9 int64 timestamp,
 * 10 string mapType, 11 int64 passengerId, 12 bool needTraffic, 13 string psgPhone,
 * 14 int64 expectedRouteId};
 * RouteRes {1 int32 ret, 2 int64 routeId, 3 int32 eta (seconds), 4 int32 distance (metres),
 * 5 repeated DoublePoint geo, 6 repeated TrafficItem traffic}.
 */
public final class RouteService {
    private RouteService() {
    }

    public static final class RouteReq {
        private Basic.DoublePoint startPoint = new Basic.DoublePoint();
        private Basic.DoublePoint destPoint = new Basic.DoublePoint();
        private String orderId = "";
        private long driverId;
        private int bizType;
        private int orderStage;
        private String callerId = "";
        private String token = "";
        private long timestamp;
        private String mapType = "";
        private long passengerId;
        private boolean needTraffic;
        private String psgPhone = "";
        private long expectedRouteId;

        public static Builder newBuilder() {
            return new Builder();
        }

        public static RouteReq parseFrom(byte[] data) throws IOException {
            RouteReq req = new RouteReq();
            CodedInputStream in = CodedInputStream.newInstance(data);
            for (int tag; (tag = in.readTag()) != 0; ) {
                switch (tag >>> 3) {
                    case 1: req.startPoint = Basic.DoublePoint.read(in); break;
                    case 2: req.destPoint = Basic.DoublePoint.read(in); break;
                    case 3: req.orderId = in.readString(); break;
                    case 4: req.driverId = in.readInt64(); break;
                    case 5: req.bizType = in.readInt32(); break;
                    case 6: req.orderStage = in.readInt32(); break;
                    case 7: req.callerId = in.readString(); break;
                    case 8: req.token = in.readString(); break;
                    case 9: req.timestamp = in.readInt64(); break;
                    case 10: req.mapType = in.readString(); break;
                    case 11: req.passengerId = in.readInt64(); break;
                    case 12: req.needTraffic = in.readBool(); break;
                    case 13: req.psgPhone = in.readString(); break;
                    case 14: req.expectedRouteId = in.readInt64(); break;
                    default: in.skipField(tag);
                }
            }
            return req;
        }

        public Basic.DoublePoint getStartPoint() {
            return startPoint;
        }

        public Basic.DoublePoint getDestPoint() {
            return destPoint;
        }

        public String getToken() {
            return token;
        }

        public byte[] toByteArray() {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                CodedOutputStream out = CodedOutputStream.newInstance(bytes);
                Basic.DoublePoint.writeField(out, 1, startPoint);
                Basic.DoublePoint.writeField(out, 2, destPoint);
                out.writeString(3, orderId);
                out.writeInt64(4, driverId);
                out.writeInt32(5, bizType);
                out.writeInt32(6, orderStage);
                out.writeString(7, callerId);
                out.writeString(8, token);
                out.writeInt64(9, timestamp);
                out.writeString(10, mapType);
                out.writeInt64(11, passengerId);
                out.writeBool(12, needTraffic);
                out.writeString(13, psgPhone);
                out.writeInt64(14, expectedRouteId);
                out.flush();
                return bytes.toByteArray();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        public static final class Builder {
            private final RouteReq req = new RouteReq();

            public Builder setStartPoint(Basic.DoublePoint point) {
                req.startPoint = point;
                return this;
            }

            public Builder setDestPoint(Basic.DoublePoint point) {
                req.destPoint = point;
                return this;
            }

            public Builder setOrderId(String orderId) {
                req.orderId = orderId;
                return this;
            }

            public Builder setDriverId(long driverId) {
                req.driverId = driverId;
                return this;
            }

            public Builder setBizType(int bizType) {
                req.bizType = bizType;
                return this;
            }

            public Builder setOrderStage(int orderStage) {
                req.orderStage = orderStage;
                return this;
            }

            public Builder setCallerId(String callerId) {
                req.callerId = callerId;
                return this;
            }

            public Builder setToken(String token) {
                req.token = token;
                return this;
            }

            public Builder setTimestamp(long timestamp) {
                req.timestamp = timestamp;
                return this;
            }

            public Builder setMapType(String mapType) {
                req.mapType = mapType;
                return this;
            }

            public Builder setPassengerId(long passengerId) {
                req.passengerId = passengerId;
                return this;
            }

            public Builder setNeedTraffic(boolean needTraffic) {
                req.needTraffic = needTraffic;
                return this;
            }

            public Builder setPsgPhone(String psgPhone) {
                req.psgPhone = psgPhone;
                return this;
            }

            public Builder setExpectedRouteId(long expectedRouteId) {
                req.expectedRouteId = expectedRouteId;
                return this;
            }

            public RouteReq build() {
                return req;
            }
        }
    }

    public static final class RouteRes {
        private int ret;
        private long routeId;
        private int eta;
        private int distance;
        private final List<Basic.DoublePoint> geo = new ArrayList<>();
        private final List<Basic.TrafficItem> traffic = new ArrayList<>();

        public static Builder newBuilder() {
            return new Builder();
        }

        public static RouteRes parseFrom(byte[] data) throws IOException {
            RouteRes res = new RouteRes();
            CodedInputStream in = CodedInputStream.newInstance(data);
            for (int tag; (tag = in.readTag()) != 0; ) {
                switch (tag >>> 3) {
                    case 1: res.ret = in.readInt32(); break;
                    case 2: res.routeId = in.readInt64(); break;
                    case 3: res.eta = in.readInt32(); break;
                    case 4: res.distance = in.readInt32(); break;
                    case 5: res.geo.add(Basic.DoublePoint.read(in)); break;
                    case 6: res.traffic.add(Basic.TrafficItem.read(in)); break;
                    default: in.skipField(tag);
                }
            }
            return res;
        }

        public int getRet() {
            return ret;
        }

        public long getRouteId() {
            return routeId;
        }

        public int getEta() {
            return eta;
        }

        public int getDistance() {
            return distance;
        }

        public List<Basic.DoublePoint> getGeoList() {
            return geo;
        }

        public int getGeoCount() {
            return geo.size();
        }

        public Basic.DoublePoint getGeo(int index) {
            return geo.get(index);
        }

        public List<Basic.TrafficItem> getTrafficList() {
            return traffic;
        }

        public int getTrafficCount() {
            return traffic.size();
        }

        public Basic.TrafficItem getTraffic(int index) {
            return traffic.get(index);
        }

        public byte[] toByteArray() {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                CodedOutputStream out = CodedOutputStream.newInstance(bytes);
                out.writeInt32(1, ret);
                out.writeInt64(2, routeId);
                out.writeInt32(3, eta);
                out.writeInt32(4, distance);
                for (Basic.DoublePoint point : geo) Basic.DoublePoint.writeField(out, 5, point);
                for (Basic.TrafficItem item : traffic) item.writeField(out, 6);
                out.flush();
                return bytes.toByteArray();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        public static final class Builder {
            private final RouteRes res = new RouteRes();

            public Builder setRet(int ret) {
                res.ret = ret;
                return this;
            }

            public Builder setRouteId(long routeId) {
                res.routeId = routeId;
                return this;
            }

            public Builder setEta(int eta) {
                res.eta = eta;
                return this;
            }

            public Builder setDistance(int distance) {
                res.distance = distance;
                return this;
            }

            public Builder addGeo(Basic.DoublePoint point) {
                res.geo.add(point);
                return this;
            }

            public Builder addTraffic(Basic.TrafficItem item) {
                res.traffic.add(item);
                return this;
            }

            public RouteRes build() {
                return res;
            }
        }
    }
}
