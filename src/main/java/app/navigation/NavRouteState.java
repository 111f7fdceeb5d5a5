/*
 * Mutable snapshot of the current guidance state: road and route names, guide text, segment
 * progress, remaining length, traffic notice, lane arrow, speed and highway data. Every field is
 * public and also has a plain getter or setter, so writing through either path has the same
 * effect. Setters store references as given without copying, so arrays and lists handed in stay
 * shared with the caller. reset() clears only the optional detail objects and leaves names,
 * counts, indexes, arrows, link ids, the arrived flag and the timestamp untouched.
 */
package app.navigation;

import app.location.RouteInfo;

import com.didi.navi.core.model.NavHighwayFacility;
import com.didi.navi.core.model.NavSpeedInfo;
import com.didi.navi.core.model.ParallelRoadInfo;
import com.didi.navi.outer.navigation.DynamicRouteListener;

import java.util.ArrayList;

public class NavRouteState {
    //导航路线名称
    public String routeName;

    public String guideText;
    public String roadName;
    public int lightCount;
    public int segmentIndex;
    public int segmentCount;
    public GuideEvent guideEvent;
    public int remainingLength;
    public TrafficNotice trafficNotice;
    public String exitName;
    public boolean arrived;
    /**
     * Starts at -1 rather than 0, so a state that was never matched differs from a match at index
     * 0.
     */
    public int matchedIndex = -1;
    public ArrayList<NavHighwayFacility> highwayFacilities;
    public ParallelRoadInfo parallelRoad;
    public ArrowInfo arrowInfo;
    public long[] linkIds;
    public RouteInfo routeInfo;
    public NavSpeedInfo speedInfo;
    /**
     * Stays -1 until setTimestamp is called, which tells an unset state apart from any time of 0
     * or later.
     */
    public long timestamp = -1;

    public void setLightCount(int lightCount) {
        this.lightCount = lightCount;
    }

    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }

    public int getSegmentIndex() {
        return segmentIndex;
    }

    public void setParallelRoad(ParallelRoadInfo parallelRoad) {
        this.parallelRoad = parallelRoad;
    }

    public void setTrafficNotice(TrafficNotice trafficNotice) {
        this.trafficNotice = trafficNotice;
    }

    public void setGuideText(String guideText) {
        this.guideText = guideText;
    }

    /**
     * Keeps the caller's array, so changing it afterwards also changes what getLinkIds returns.
     */
    public void setLinkIds(long[] linkIds) {
        this.linkIds = linkIds;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteInfo(RouteInfo routeInfo) {
        this.routeInfo = routeInfo;
    }

    public long[] getLinkIds() {
        return linkIds;
    }

    /**
     * Nulls the seven optional detail objects, so their getters must be null-checked after a
     * reset; for example, getTrafficNotice() stays null until setTrafficNotice is called again.
     */
    public void reset() {
        speedInfo = null;
        exitName = null;
        routeInfo = null;
        parallelRoad = null;
        highwayFacilities = null;
        trafficNotice = null;
        guideEvent = null;
    }

    public boolean isArrived() {
        return arrived;
    }

    public int getMatchedIndex() {
        return matchedIndex;
    }

    public void setSegmentCount(int segmentCount) {
        this.segmentCount = segmentCount;
    }

    public String getExitName() {
        return exitName;
    }

    public void setArrived(boolean arrived) {
        this.arrived = arrived;
    }

    public String getGuideText() {
        return guideText;
    }

    public RouteInfo getRouteInfo() {
        return routeInfo;
    }

    public void setMatchedIndex(int matchedIndex) {
        this.matchedIndex = matchedIndex;
    }

    public ArrowInfo getArrowInfo() {
        return arrowInfo;
    }

    public void setSegmentIndex(int segmentIndex) {
        this.segmentIndex = segmentIndex;
    }

    public int getSegmentCount() {
        return segmentCount;
    }

    public GuideEvent getGuideEvent() {
        return guideEvent;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setArrowInfo(ArrowInfo arrowInfo) {
        this.arrowInfo = arrowInfo;
    }

    public NavSpeedInfo getSpeedInfo() {
        return speedInfo;
    }

    public TrafficNotice getTrafficNotice() {
        return trafficNotice;
    }

    public String getRoadName() {
        return roadName;
    }

    public void setGuideEvent(GuideEvent guideEvent) {
        this.guideEvent = guideEvent;
    }

    public void setRemainingLength(int remainingLength) {
        this.remainingLength = remainingLength;
    }

    public int getRemainingLength() {
        return remainingLength;
    }

    public void setSpeedInfo(NavSpeedInfo speedInfo) {
        this.speedInfo = speedInfo;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public ArrayList<NavHighwayFacility> getHighwayFacilities() {
        return highwayFacilities;
    }

    public ParallelRoadInfo getParallelRoad() {
        return parallelRoad;
    }

    public void setHighwayFacilities(ArrayList<NavHighwayFacility> highwayFacilities) {
        this.highwayFacilities = highwayFacilities;
    }

    public void setExitName(String exitName) {
        this.exitName = exitName;
    }

    public int getLightCount() {
        return lightCount;
    }

    /**
     * One guidance event: a time, a name, its text content and an integer type, in that
     * constructor order.
     */
    public static class GuideEvent {
        public String name;
        public String content;
        public long time;
        public int type;

        public GuideEvent(long time, String name, String content, int type) {
            this.time = time;
            this.name = name;
            this.content = content;
            this.type = type;
        }
    }

    public static class ArrowInfo {
        public int arrowIndex;
        public int arrowType;
        public boolean highlighted;
        public int arrowCount;

        /**
         * The parameter order (type, highlighted, count, index) differs from the field order, so
         * positional callers must follow this signature.
         */
        public ArrowInfo(int arrowType, boolean highlighted, int arrowCount, int arrowIndex) {
            this.arrowType = arrowType;
            this.highlighted = highlighted;
            this.arrowCount = arrowCount;
            this.arrowIndex = arrowIndex;
        }
    }

    /**
     * Traffic notice with an integer type and level, plus the delay and jam-length figures taken
     * from a dynamic-route text parameter.
     */
    public static class TrafficNotice {
        public int level;
        public int type;
        public String diffEda;
        public int diffJamLen;
        public long eta;
        public DynamicRouteListener.TextParam textParam;

        /**
         * Copies eta, diffEda and diffJamLen out of textParam at construction, so those three are
         * a snapshot while textParam itself stays referenced; a null textParam throws
         * NullPointerException on the first line.
         */
        public TrafficNotice(int type, int level, DynamicRouteListener.TextParam textParam) {
            this.eta = textParam.eta;
            this.diffEda = textParam.diffEda;
            this.diffJamLen = textParam.diffJamLen;
            this.type = type;
            this.level = level;
            this.textParam = textParam;
        }
    }
}
