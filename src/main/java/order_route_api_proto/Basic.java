package order_route_api_proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * The route protocol's basic messages (protobuf wire format):
 * DoublePoint {1 double lat, 2 double lng, 3 string name, 4 string UID, 5 string chooseFlag};
 * TrafficItem {1 int32 status, 2 DoublePoint startPoint, 3 DoublePoint endPoint, 4 int32 startIndex,
 * 5 int32 endIndex}.
 */
public final class Basic {
    private Basic() {
    }

    public static final class DoublePoint {
        private double lat;
        private double lng;
        private String name = "";
        private String uid = "";
        private String chooseFlag = "";

        public static Builder newBuilder() {
            return new Builder();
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

        public String getUID() {
            return uid;
        }

        public String getChooseFlag() {
            return chooseFlag;
        }

        void writeTo(CodedOutputStream out) throws IOException {
            out.writeDouble(1, lat);
            out.writeDouble(2, lng);
            out.writeString(3, name);
            out.writeString(4, uid);
            out.writeString(5, chooseFlag);
        }

        int size() {
            return CodedOutputStream.computeDoubleSize(1, lat) + CodedOutputStream.computeDoubleSize(2, lng)
                    + CodedOutputStream.computeStringSize(3, name) + CodedOutputStream.computeStringSize(4, uid)
                    + CodedOutputStream.computeStringSize(5, chooseFlag);
        }

        static DoublePoint read(CodedInputStream in) throws IOException {
            DoublePoint point = new DoublePoint();
            int limit = in.pushLimit(in.readRawVarint32());
            for (int tag; (tag = in.readTag()) != 0; ) {
                switch (tag >>> 3) {
                    case 1: point.lat = in.readDouble(); break;
                    case 2: point.lng = in.readDouble(); break;
                    case 3: point.name = in.readString(); break;
                    case 4: point.uid = in.readString(); break;
                    case 5: point.chooseFlag = in.readString(); break;
                    default: in.skipField(tag);
                }
            }
            in.popLimit(limit);
            return point;
        }

        static void writeField(CodedOutputStream out, int field, DoublePoint point) throws IOException {
            out.writeTag(field, 2);
            out.writeUInt32NoTag(point.size());
            point.writeTo(out);
        }

        static int fieldSize(int field, DoublePoint point) {
            return CodedOutputStream.computeTagSize(field) + CodedOutputStream.computeUInt32SizeNoTag(point.size())
                    + point.size();
        }

        public static final class Builder {
            private final DoublePoint point = new DoublePoint();

            public Builder setLat(double lat) {
                point.lat = lat;
                return this;
            }

            public Builder setLng(double lng) {
                point.lng = lng;
                return this;
            }

            public Builder setName(String name) {
                point.name = name;
                return this;
            }

            public Builder setUID(String uid) {
                point.uid = uid;
                return this;
            }

            public Builder setChooseFlag(String chooseFlag) {
                point.chooseFlag = chooseFlag;
                return this;
            }

            public DoublePoint build() {
                return point;
            }
        }
    }

    public static final class TrafficItem {
        private int status;
        private DoublePoint startPoint = new DoublePoint();
        private DoublePoint endPoint = new DoublePoint();
        private int startIndex;
        private int endIndex;

        public static Builder newBuilder() {
            return new Builder();
        }

        public int getStatus() {
            return status;
        }

        public DoublePoint getStartPoint() {
            return startPoint;
        }

        public DoublePoint getEndPoint() {
            return endPoint;
        }

        public int getStartIndex() {
            return startIndex;
        }

        public int getEndIndex() {
            return endIndex;
        }

        int size() {
            return CodedOutputStream.computeInt32Size(1, status) + DoublePoint.fieldSize(2, startPoint)
                    + DoublePoint.fieldSize(3, endPoint) + CodedOutputStream.computeInt32Size(4, startIndex)
                    + CodedOutputStream.computeInt32Size(5, endIndex);
        }

        void writeField(CodedOutputStream out, int field) throws IOException {
            out.writeTag(field, 2);
            out.writeUInt32NoTag(size());
            out.writeInt32(1, status);
            DoublePoint.writeField(out, 2, startPoint);
            DoublePoint.writeField(out, 3, endPoint);
            out.writeInt32(4, startIndex);
            out.writeInt32(5, endIndex);
        }

        static TrafficItem read(CodedInputStream in) throws IOException {
            TrafficItem item = new TrafficItem();
            int limit = in.pushLimit(in.readRawVarint32());
            for (int tag; (tag = in.readTag()) != 0; ) {
                switch (tag >>> 3) {
                    case 1: item.status = in.readInt32(); break;
                    case 2: item.startPoint = DoublePoint.read(in); break;
                    case 3: item.endPoint = DoublePoint.read(in); break;
                    case 4: item.startIndex = in.readInt32(); break;
                    case 5: item.endIndex = in.readInt32(); break;
                    default: in.skipField(tag);
                }
            }
            in.popLimit(limit);
            return item;
        }

        public static final class Builder {
            private final TrafficItem item = new TrafficItem();

            public Builder setStatus(int status) {
                item.status = status;
                return this;
            }

            public Builder setStartPoint(DoublePoint point) {
                item.startPoint = point;
                return this;
            }

            public Builder setEndPoint(DoublePoint point) {
                item.endPoint = point;
                return this;
            }

            public Builder setStartIndex(int index) {
                item.startIndex = index;
                return this;
            }

            public Builder setEndIndex(int index) {
                item.endIndex = index;
                return this;
            }

            public TrafficItem build() {
                return item;
            }
        }
    }
}
