/*
 * Read-only view of one computed route: its identity, geometry, distance and time, traffic, lanes,
 * cameras, waypoints, intersections and progress along the route. Apart from setRouteNodes, every
 * method is a getter, so the interface fixes what a route exposes but not how it is stored or
 * computed. Getters marked Nullable may return null instead of an empty value, and callers must
 * check for that.
 */
package app.location;

import androidx.annotation.Nullable;

import com.didi.map.base.RouteSectionWithName;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LineStatus;
import com.didi.navi.outer.navigation.FutureTrafficDescriptor;
import com.didi.navi.outer.navigation.NavigationNodeDescriptor;
import com.didi.navi.outer.navigation.RouteIntersectionInfo;

import java.util.ArrayList;
import java.util.List;

public interface RouteData {

    String getAvoidEventId();

    long getDistance();

    int getTime();

    /**
     * Extra data
     *
     * @return byte array
     */
    byte[] getExtendData();

    String getRouteId();

    List<LatLng> getRoutePoints();

    String getRouteTag();

    byte[] getTrafficEvent();

    List<traffic.RouteEvent> getTrafficStatus();


    List<NavigationNodeDescriptor> getWayPoints();

    boolean hasTraffic();

    String getRouteTitle();


    /**
     * Get start location of this route.
     *
     * @return LatLng
     */
    LatLng getStartPoint();

    /**
     * This is the only mutator here. It takes a provider of route points and waypoints, the same
     * two kinds of data also returned by getRoutePoints and getWayPoints.
     */
    void setRouteNodes(RouteNodeProvider nodes);

    int getRouteCode();

    int getLaneCount();

    int getCurrentIndex();

    LaneInfo.LaneSegment getLaneSegment(int index);

    /**
     * get the end location of current route
     */
    LatLng getEndPoint();

    /**
     * Get traffic data of the route.
     *
     * @return LineStatus
     */
    LineStatus getLineStatus();

    ArrayList<Integer> getIndexList();

    boolean isReroute();

    LatLng getNearestPoint();

    List<RouteSectionWithName> getRouteSections();

    boolean isArrived();

    /**
     * get the route key
     */
    String getRouteKey();

    ArrayList<camera.CameraInfo> getCameraList();

    List<String> getRoadNames();

    /**
     * Can return null rather than an empty list, so check before iterating.
     */
    @Nullable
    List<ClickBlockBubbleParam> getBubbleParams();

    int getTurnCount();

    String getRouteLabel();

    boolean isBroadcast();

    String getRouteDesc();

    long getTotalLength();

    long getElapsedTime();

    int getSpeedLimit();



    int getSpeedAt(int meters);

    LatLng getCurrentPoint();

    String getRouteSource();

    int getTrafficLevel();

    String getRouteNote();

    /**
     * Get future traffic status.
     *
     * @return FutureTrafficDescriptor
     */
    @Nullable FutureTrafficDescriptor getFutureTraffic();

    /**
     * Get all the intersections included by the route.
     *
     */
    List<RouteIntersectionInfo> getIntersections();


    ArrayList<camera.CameraInfo> getCameraHistory() ;

    String getDestinationName();

    LaneInfo.LaneSegment getCurrentLaneInfo();

    int getCrossingCount();

    /**
     * Can return null, so check the result before reading camera data from it.
     */
    @Nullable
    camera.RouteSummary getCameraInfo();

    ArrayList<LatLng> getDetailPoints();
}
