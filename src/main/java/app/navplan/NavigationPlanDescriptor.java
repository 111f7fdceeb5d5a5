/*
 * Adapts one Route object, which may be null, to the RouteData interface so callers can read route
 * geometry, traffic, pass points and metadata through one type. Most getters read a single field
 * or method of routeData and return a null, zero, -1 or "0" fallback when there is no route.
 * getBubbleParams, getLineStatus, getIndexList, getIntersections and getElapsedTime read the route
 * directly, so they need a non-null route. getRoutePoints and getWayPoints first defer to an
 * optional RouteNodeProvider installed by setRouteNodes, unless the routeProxyFlag storage flag is
 * enabled. A string-keyed extras map, a plan id and a RouteStrategy are kept alongside and set by
 * callers.
 */
package app.navplan;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nav.utils.AppLog;
import com.didi.hawaii.utils.StorageUtils;
import com.didi.hawiinav.core.engine.car.CarRouteData;
import com.didi.hawiinav.swig.SWIGTYPE_p_void;
import com.didi.hawiinav.v2.request.params.RouteStrategy;
import com.didi.map.base.RouteSectionWithName;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LineStatus;
import com.didi.navi.outer.navigation.FutureTrafficDescriptor;
import com.didi.navi.outer.navigation.NavigationNodeDescriptor;
import com.didi.navi.outer.navigation.RouteIntersectionInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.location.LaneInfo;
import app.location.RouteData;
import app.location.RouteNodeProvider;
import app.navigation.route.PassPoint;
import app.navigation.route.Route;
import app.navigation.route.RouteInfo;
import config.FeatureFlags;
import traffic.RouteEvent;
import camera.CameraInfo;
import camera.RouteSummary;

public class NavigationPlanDescriptor implements RouteData  {

	public final Route routeData;

	/**
	 * Free-form per-descriptor storage: putExtra replaces any earlier value under the same key,
	 * and getExtra returns null for a key that was never stored.
	 */
	public Map<String, Object> extras = new HashMap<String, Object>();

	public Object getExtra(@NonNull String key) {
		return extras.get(key);
	}

	public void putExtra(@NonNull String key, @NonNull Object value) {
		extras.put(key, value);
	}

    public RouteStrategy routeStrategy;

	/**
	 * The route is stored as given, null included; most getters test for null and fall back rather
	 * than throw.
	 */
	public NavigationPlanDescriptor(Route route) {
		routeData = route;
	}

	public String getPlanId() {
		return planId;
	}

	@Override
	public ArrayList<CameraInfo> getCameraList() {
		// Hands out the route's own tags list rather than a copy, so a caller's changes show up in
		// the route.
		return routeData == null ? null : routeData.tags;
	}

	@Override
	public List<String> getRoadNames() {
		throw new RuntimeException();
	}

	@Nullable
	@Override
	public List<ClickBlockBubbleParam> getBubbleParams() {
		return routeData.clickBlocks;
	}

	/**
	 * Wraps a raw pass-place record as a LaneSegment; with a null record each getter returns -1 or
	 * false instead of throwing, which matters because getCurrentLaneInfo and getLaneSegment wrap
	 * whatever the navigator returns.
	 */
	public static class PassPlaceInfo implements LaneInfo.LaneSegment {


		public RouteInfo.PassPlaceRaw info;

		public PassPlaceInfo(RouteInfo.PassPlaceRaw info) {
			this.info = info;
		}

		@Override
		public int getPassIndex() {
			return info != null ? info.getIndex() : -1;
		}

		@Override
		public int getPassType() {
			return info != null ? info.getType() : -1;
		}

		@Override
		public boolean isPassed() {
			return info != null ? info.isPassed() : false;
		}

		@Override
		public int getPassDistance() {
			return info != null ? info.getDistance() : -1;
		}
	}

	@Override
	public boolean isBroadcast() {
		return false;
	}

	@Override
	public long getTotalLength() {
		return routeData != null ? routeData.lastUpdated : 0;
	}

	@Override
	public long getElapsedTime() {
		// The native route's SWIG pointer is wrapped in NativePointer just so its raw address can
		// be read back out as a long.
		return NativePointer.toCPtr(new NativePointer(routeData.getNativeRoute().getPointer()));
	}

	@Override
	public int getSpeedLimit() {
		throw new RuntimeException();
	}

	@Override
	public int getSpeedAt(int segmentIndex) {
		throw new RuntimeException();
	}

	@Override
	public LaneInfo.LaneSegment getCurrentLaneInfo() {
		// A new wrapper is built on every call, so successive calls share no state; a null pass
		// place from the navigator is tolerated by PassPlaceInfo.
		return routeData == null ? null : new PassPlaceInfo(routeData
				.getNavigator().getPassPlace());
	}

	@Override
	public int getCurrentIndex() {
		return 0;
	}

	@Override
	public LaneInfo.LaneSegment getLaneSegment(int lineId) {
		return (routeData == null) ? null : new PassPlaceInfo(
				routeData.getNavigator().getPassPlace(lineId));
	}

	@Override
	public List<RouteEvent> getTrafficStatus() {
		return routeData == null ? null : routeData.trafficItems;
	}

	@Override
	public String getDestinationName() {
		return null;
	}

	@Override
	public String getRouteKey() {
		// Without a route this gives "0" rather than null, so callers can use the key without a
		// null check.
		return routeData == null ? "0" : routeData.planId;
	}

	@Override
	public byte[] getTrafficEvent() {
		return routeData == null ? null : routeData.iconBytes;
	}

	@Override
	public byte[] getExtendData() {
		return routeData == null ? null : routeData.bitmapData;
	}

	@Override
	public boolean isReroute() {
		return routeData == null ? false : routeData.enabled;
	}

	@Override
	public List<RouteSectionWithName> getRouteSections() {
		return routeData == null ? null : routeData.sectionList;
	}

	@Override
	public long getDistance() {
		// The distance comes from the route's indexBase field, and each call logs the value it
		// returns.
		if(routeData == null){
			AppLog.info("navsdk", "getDistance route==null");
			return 0;
		}else{
            AppLog.info("navsdk", "getDistance:" + routeData.indexBase);
			return routeData.indexBase;
		}

	}

	public int getLength() {
		return routeData == null ? 0 : routeData.length;
	}

	@Override
	public int getTime() {
        if (routeData == null) {
            AppLog.info("navsdk", "getTime route==null");
            return 0;
        }else{
            // car route data is scaled by 60
            if (routeData.getTag() != null && routeData.getTag() instanceof CarRouteData) {
                AppLog.info("navsdk", "getTime:" + routeData.strategyId * 60);
                return routeData.strategyId * 60;
            } else {
                AppLog.info("navsdk", "getTime:" + routeData.strategyId);
            }
            return routeData.strategyId;
        }

	}

	@Override
	public boolean isArrived() {
		return false;
	}

	@Override
	public String getRouteTitle() {
		if (routeData == null) {
			return null;
		} else {
			if (routeData.shortName != null) {
				return routeData.shortName;
			} else {
				return null;
			}

		}
	}

	@Override
	public LatLng getStartPoint() {
		return routeData == null || routeData.getOptions() == null ? null
				: new LatLng(routeData.getOptions().point);
	}

	@Override
	public LatLng getEndPoint() {
		if (routeData == null) {
			// An origin at or near (0,0) counts as unset: it is logged and null is returned, just
			// as when there is no origin.
			return null;
		} else if (routeData.origin != null) {
			if (isValidLatLng(routeData.origin)) {
				return new LatLng(routeData.origin);
			}
                AppLog.info("getInnerRoutePos", "innerRoutePos latlng is (0,0)");
		}
		return null;
	}

	// a point counts as valid unless it lies at (0,0)
	public final boolean isValidLatLng(LatLng latlng){
		if(Math.abs(latlng.latitude-0.0)<0.001&&Math.abs(latlng.longitude-0.0)<0.001){
			return false;
		}
		return true;
	}

	@Override
	public LatLng getCurrentPoint() {
		return routeData == null || routeData.getRouteOption() == null ? null
				: new LatLng(routeData.getRouteOption().point);
	}

	@Override
	public LatLng getNearestPoint() {
		if(routeData == null){
			return null;
		}else{
            return routeData.destination != null ? new LatLng(routeData.destination) : null;
		}

	}

	@Override
	public List<LatLng> getRoutePoints() {
		// a set proxy answers unless the flag is on
		if(routeProxy != null &&
				!StorageUtils.isEnabled(FeatureFlags.routeProxyFlag)) {
			AppLog.info("hw","NavigationPlanDescriptor getRoutePoints proxy");
			return routeProxy.getRoutePoints();
		}

		if (routeData == null) {
			return null;
		} else {
			// Null or empty path points give null; otherwise each point is copied into a new
			// LatLng and null entries are dropped, so the result can be shorter than pathPoints,
			// or an empty list if every entry is null.
			ArrayList<LatLng> points = routeData.pathPoints;
			if (points == null) {
				return null;
			} else {
				int size = points.size();
				if (size == 0) {
					return null;
				} else {
					List<LatLng> result = new ArrayList<LatLng>(size);
					for (int i = 0; i < size; i++) {
						LatLng point = points.get(i);
						if (point != null) {
							result.add(new LatLng(point));
						}
					}
					return result;
				}
			}
		}
	}

	@Override
	public LineStatus getLineStatus() {
		return  routeData.buildLineStatus();
	}

	@Override
	public ArrayList<Integer> getIndexList() {
		return routeData.colors;
	}

	@Override
	public int getLaneCount() {
		return (routeData == null) ? -1 : routeData.getProgressIndex();
	}

	@Override
	public int getTurnCount() {
        return routeData == null ? 0 : routeData.passedCount;
	}

	@Override
	public int getCrossingCount() {
		return routeData == null ? 0 : routeData.segmentCount;
	}

    @Override
    public String getRouteNote() {
        return routeData == null ? null : routeData.routeKey;
    }

    @Override
	public String getRouteTag() {
		return routeData == null ? null : routeData.tagKey;
	}

	@Override
	public String getRouteSource() {

		if(routeData == null){
			return null;
		}else{
            return routeData.getSourceName();
		}
	}

	public String getSummaryText() {
		return "";
	}

	public int getTagIndex() {
        return routeData == null ? 0 : routeData.getTagIndex();
	}

	@Override
	public String getAvoidEventId() {
        return routeData == null ? null : routeData.getName();
	}

	@Override
	public String getRouteId() {
        return routeData == null ? null : routeData.getLabel();
	}

    public RouteStrategy getRouteStrategy() {
        return routeStrategy;
    }

    public String getKeyRoadName() {
        if (routeData == null) {
            AppLog.info("navsdk", "keyRoadName route==null");
            return "";
        }
        return routeData.getKeyRoadName();
    }

    public void setRouteStrategy(RouteStrategy routeStrategy) {
        this.routeStrategy = routeStrategy;
    }

    /**
     * Any parse failure, including null input or text such as "12a", returns the default instead
     * of throwing.
     */
    public final int parseIntOrDefault(String numberAsString, int defaultValue) {
        try {
            return Integer.valueOf(numberAsString);
        } catch (Exception e) {
            return defaultValue;
        }
    }

	@Override
	@Nullable
	public FutureTrafficDescriptor getFutureTraffic() {
		// The toast and tag must both be non-empty and the position non-null; otherwise control
		// falls to the failure log and null is returned.
		if (routeData != null &&
				!TextUtils.isEmpty(routeData.futureTrafficToast) &&
				!TextUtils.isEmpty(routeData.futureTrafficTag) &&
				(routeData.futureTrafficPos != null)
		   ) {
			FutureTrafficDescriptor descriptor = new FutureTrafficDescriptor();
			descriptor.toastInfo = routeData.futureTrafficToast;
			// The placeholder is filled in only for tags "0" and "1" and only when the toast
			// contains it; other tags keep the toast text unchanged.
			if (("0".equals(routeData.futureTrafficTag) || "1".equals(routeData.futureTrafficTag))
					&& descriptor.toastInfo.contains("<future_traffic_tag_expect_time>")) {
				// The ETA is taken as seconds added to the current device time: an ETA of "900" at
				// 14:20 gives "14:35", and an unparseable ETA gives the current time, since the
				// default is 0.
				int eta = parseIntOrDefault(routeData.futureTrafficTagEta, 0) ;
				Calendar arrivalTime = Calendar.getInstance();
				arrivalTime.add(Calendar.SECOND, eta);
				SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
				String formattedArrivalTime = sdf.format(arrivalTime.getTime());
				descriptor.toastInfo = descriptor.toastInfo.replace("<future_traffic_tag_expect_time>",
						formattedArrivalTime);
			}
			descriptor.tagPosition = routeData.futureTrafficPos;
			descriptor.tagValue = routeData.futureTrafficTag;
            AppLog.info("hw","trafficTag " + descriptor.toString());
			return descriptor;
		}
		if (routeData != null) {
            AppLog.info("hw","NavigationPlanDescriptor trafficTag failed:"
				+ routeData.futureTrafficToast + " tag:"  + routeData.futureTrafficTag
				+ " pos:" + (routeData.futureTrafficPos == null));
		}
		return null;
	}

	public long getRouteDistance(){
		// Gives -1 without a route, where getDistance gives 0, so callers can tell a missing route
		// from a zero distance.
		if(routeData == null){
			return -1;
		}else{
			return getDistance();
		}
	}

	public ArrayList<CameraInfo> getTagList() {
		return routeData == null ? null : routeData.tagList;
	}

	@Nullable
	public RouteSummary getRouteSummary() {
		return routeData == null ? null : routeData.summary;
	}

	@Override
	@Nullable
	public List<RouteIntersectionInfo> getIntersections() {
		return routeData.intersections;
	}

	/**
	 * Set by setPlanId and returned by getPlanId and getRouteLabel; it is separate from
	 * routeData.planId, which getRouteKey returns.
	 */
	public String planId;

	public void setPlanId(String id){
		planId = id;
	}

	/**
	 * Installed by setRouteNodes; while non-null it can take over getRoutePoints and getWayPoints,
	 * and its presence alone makes hasTraffic true.
	 */
	public RouteNodeProvider routeProxy = null;

	public int getCurrentSegmentIndex(){
		if(routeData == null) return -1;
		return routeData.getRemainingDistance();
	}

	// holds the raw native address of a SWIG pointer
	public static class NativePointer extends SWIGTYPE_p_void {

		/**
		 * The address is read once in the constructor, and toCPtr returns this field rather than
		 * anything held by the base class.
		 */
		public final long cPtr;

		public NativePointer(SWIGTYPE_p_void ptr) {
			super();
			this.cPtr = SWIGTYPE_p_void.getCPtr(ptr);
		}

		public static long toCPtr(NativePointer cpp_ptr) {
			return cpp_ptr.cPtr;
		}
	}



	@Override
	public ArrayList<LatLng> getDetailPoints(){
		return routeData == null ? null : routeData.getPathPoints();
	}

	@Override
	public void setRouteNodes(RouteNodeProvider WayPoints){

        // The log prints true when the proxy is being cleared, since it records whether the
        // argument is null; passing null turns the proxy path off and makes hasTraffic false.
        AppLog.info("hw", "NavigationPlanDescriptor setRouteProxy proxy:" + (WayPoints == null));
		this.routeProxy = WayPoints;


	}

	@Override
	public List<NavigationNodeDescriptor> getWayPoints(){
		if(routeProxy != null &&
				!StorageUtils.isEnabled(FeatureFlags.routeProxyFlag)) {
			AppLog.info("hw","NavigationPlanDescriptor getWayPoints proxy");
			return routeProxy.getWayPoints();
		}

		if (routeData == null) {
			return null;
		} else {
			// The pass-point count bounds the loop; a count of zero or less, or missing or empty
			// path points, gives null.
			int size = routeData.getPassPointCount();
			if(size <= 0) return null;
			ArrayList<LatLng> points = routeData.pathPoints;
			if (points == null) {
				return null;
			} else {
				if (points.size() == 0) {
					return null;
				} else {
					List<NavigationNodeDescriptor> result = new ArrayList<NavigationNodeDescriptor>();
					for (int i = 0; i < size; i++) {
						PassPoint passPoint = routeData.getPassPoint(i);
						// A pass point is kept only when it is non-null, its segmentIndex is not
						// negative and its pointIndex lies inside pathPoints; with 50 path points,
						// a pointIndex of 50 is logged and skipped, so the loop index i stored in
						// c can differ from the position in the result.
						if(passPoint != null && passPoint.segmentIndex >= 0 &&
								passPoint.pointIndex < points.size() && passPoint.pointIndex >= 0) {
							NavigationNodeDescriptor navigationNodeDescriptor = new NavigationNodeDescriptor();
							navigationNodeDescriptor.b = passPoint.pointIndex;
							navigationNodeDescriptor.a = new LatLng(points.get(passPoint.pointIndex));
							navigationNodeDescriptor.c = i;
							// Pass points whose index is at or before the route's progress index
							// get d set to true; later ones keep the descriptor's default.
							if(i <= routeData.getProgressIndex()){
								navigationNodeDescriptor.d = true;
							}
							navigationNodeDescriptor.e = passPoint.position;
							navigationNodeDescriptor.g= passPoint.tag;
							navigationNodeDescriptor.f = passPoint.kind;
							navigationNodeDescriptor.h = passPoint.extra;
							result.add(navigationNodeDescriptor);
						}else if(passPoint == null){
                            AppLog.info("navpass", "navpass null");

						}else{
                            AppLog.info("navpass", "passplace in=" + passPoint.segmentIndex + ",coor=" + passPoint.pointIndex);
						}
					}
					return result;
				}
			}
		}
	}

	@Override
	public int getRouteCode() {
		return routeData == null ? 0 : routeData.getRouteId();
	}

	@Override
	public String getRouteLabel() {
		return getPlanId();
	}

	@Override
	public String getRouteDesc() {
		return routeData == null ? null : routeData.getDescription();
	}

	@Override
	public int getTrafficLevel() {
		return routeData == null ? -1 : routeData.getCongestionPercent();
	}

	@Override
	public ArrayList<CameraInfo> getCameraHistory() {
		return getTagList();
	}

	@Override
	public RouteSummary getCameraInfo() {
		return getRouteSummary();
	}

	@Override
	public boolean hasTraffic(){
		// True whenever a route-node proxy is set, whatever the route itself contains.
		return routeProxy != null;
	}
}
