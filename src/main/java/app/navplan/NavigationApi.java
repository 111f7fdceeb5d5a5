/*
 * Declares the contract between app code and a navigation engine: route planning and querying,
 * per-segment lookups and state, guidance, voice and display settings, sensor input and lifecycle
 * signals. Most queries are keyed by a long route id or a long segment id. Route ids come from
 * calls such as getCurrentRouteId, getNextRouteId and getAllRouteIds, and getNextSegmentId maps
 * one segment id to another, so segments can be chained. Only signatures are declared, so how
 * errors and empty results are reported depends on each implementation.
 */
package app.navplan;

import com.didi.hawiinav.swig.RGGPSPoint_t;
import com.didi.hawiinav.swig.RGTemporaryVoiceTypeEnum;
import com.didi.hawiinav.swig.RGTemporaryVoice_t;
import com.didi.map.base.TrafficEventRoutePoint;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.RouteTagKey;
import app.navigation.route.Route;
import match.MatchedRouteInfo;

import java.util.List;

public interface NavigationApi {
    /**
     * Both int arrays are allocated by the caller and passed by reference, so an implementation
     * can write into them as well as read them.
     */
    int queryRouteInfo(long routeId, int infoId, int[] extras, int[] values);

    model.NavModels.PathInfo queryPathInfo(LatLng p1, LatLng p2, LatLng p3, LatLng
            p4);

    boolean checkSegment(long segmentId, int flag);

    boolean isSegmentValid(long segmentId);

    int getSegmentType(long segmentId);

    long getNextSegmentId(long segmentId);

    location.SegmentData.SegmentInfo getSegmentInfo(long segmentId);

    int getSegmentFlag(long segmentId);

    /**
     * Rendering and validity are set together in one call; a caller changing only one of them must
     * still pass the current value of the other.
     */
    void setSegmentState(long segmentId, boolean needRender, boolean valid);

    void navPushData(int type, String info);

    void sendActionToNG(int lightId);

    void setSdkLifeState(int foreground);

    void setDialogDisplayStatus(boolean opened);

    void resetState();

    void feedSensorData(byte[] pSensorData, int offest, int len, int type);

    int getStatus();

    long getCurrentRouteId();

    int getRouteType(long routeId);

    void stopNavigation();

    void setVoiceAssistantState(int state);

    boolean isNavigating();

    boolean setDayNight(boolean isNight);

    void setMp3PkgDirName(String name);

    String getOrderId();

    String getSdkVersion();

    int getVoiceType(int voiceType);

    String getVersion();

    void setSoundEnabled(boolean isEnabled);

    int getSegmentCount(long routeId, int type);

    int getLaneCount(long routeId);

    int getRouteIndex(long routeId);

    long getSessionId();

    void closeCurrentMJO();

    void setTemporaryVoice(RGTemporaryVoice_t nbtv);

    model.NavModels.GuideInfo getCurrentGuide();

    model.NavModels.GuideInfo getNextGuide();

    int getDistanceBetween(LatLng p, LatLng q);

    String getNGVoiceContent(int voiceId);

    void setNGVoicePlayMode(int mode);

    void planRoute(LatLng start, LatLng end, int flags, double mapRotateX, int[] options);

    List<LatLng> getRoutePoints();

    MatchedRouteInfo getMatchedRouteInfo();

    void setSimTickCountCallBack(boolean isOpen);

    void simTickCountIncrease();

    boolean playMannalVoice();

    List<model.NavModels.Lane> getLaneList(long segmentId);

    long getNextRouteId();

    boolean isRouteValid();

    String getSpeedText(long l);

    String getRouteName(long routeId);

    String getRoadName(long l);

    float getTurnDistancePercent();

    model.NavModels.RouteBounds getRouteBounds(long routeId);

    void setDynamicRouteState(boolean enabled);

    void setTrafficDialogState(long segmentId, boolean enabled);

    void setRouteTags(long routeId, List<RouteTagKey> tagKey);

    model.NavModels.NavInfo getNavInfo();

    /**
     * Unlike the other route queries, getRemainTrafficInfo and getTrafficLevel take the route id
     * as an int, so a long id from getCurrentRouteId must be narrowed before it is passed.
     */
    traffic.RemainTrafficInfo getRemainTrafficInfo(int routeId);

    void setViewMode(int mode);

    void setAutoZoom(boolean open);

    int getTrafficLevel(int routeId);

    void setLaneIndexes(long routeId, int[] index);

    String getRouteText(long routeId);

    void setRouteList(List<com.didi.navi.outer.json.RouteListJson.RouteEntry> requests);

    void setRouteStrategy(int strategy);

    String getRouteSummary(long routeId);

    void setVoiceType(RGTemporaryVoiceTypeEnum type);

    /**
     * Two guide points are passed as matching groups of type, length and position, followed by an
     * int array of section values.
     */
    void setGuidePoints(int type1, double length1, LatLng trainPoint, int type2, double length2, LatLng point, int[]
            trainNumberSections);

    void setSpeedLevel(int level);

    void setRouteData(Route routeData, int i);

    void setTrafficPoints(long routeId, List<TrafficEventRoutePoint> tep);

    RGGPSPoint_t getGpsPoint(long id);

    /**
     * The link id is passed as a String, not as the long id used by the segment methods.
     */
    com.didi.hawiinav.core.enlarge.EnlargeMapMatcher.MatchResult matchRoute(String
            gpsLinkId, boolean enabledRadiusFix);

    /**
     * Routes are exposed as NavigationPlanDescriptor, the same type
     * RouteRequestHelper.parseRouteList wraps each parsed Route in.
     */
    List<NavigationPlanDescriptor> getRouteList();

    NavigationPlanDescriptor getRoute(long routeId);

    List<Long> getAllRouteIds();

    List<model.NavModels.TrafficItem> getTrafficItems(long segmentId);
}
