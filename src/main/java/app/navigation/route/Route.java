/*
 * Holds the data for one navigation route: its path points, ordered pass points, traffic events,
 * route options, camera tags and display strings. A RouteInfo navigator, created in the
 * constructor and never replaced, tracks progress through the pass points. The pass-point methods
 * keep the passPoints list and the navigator's passPlaces map in step, and the progress methods
 * read or delegate to the navigator's passPointIndex. Equality depends on route type, indexBase,
 * routeKey, both options, strategyId and the path points in order. The native loader is released
 * during finalization unless NaviUtils.disableRouteRelease is set.
 */
package app.navigation.route;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nav.utils.AppLog;
import com.didi.hawaii.utils.ObjectUtil;
import com.didi.hawiinav.common.utils.NaviUtils;
import com.didi.map.base.RouteSectionWithName;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.core.element.ReasonForUnreasonableRouteIconParam;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LineStatus;
import com.didi.navi.core.model.DriverYawReason;
import com.didi.navi.outer.navigation.DriverDistanceInfo;
import com.didi.navi.outer.navigation.RouteIntersectionInfo;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class Route implements p2.Persistable {
   public static final int STATE_IDLE   = 0;
   public static final int STATE_ACTIVE = 1;
   public static final int STATE_BUSY   = 2;


    public static final String FUTURE_TRAFFIC_TAG_EXPECT_TIME = "future_traffic_tag_expect_time";
   public static final int DIRECTION_NONE     = 0;
   public static final int DIRECTION_LEFT     = 1;
   public static final int DIRECTION_RIGHT    = 2;
   public static final int DIRECTION_STRAIGHT = 3;
   public static final int LEVEL_LOW  = 1;
   public static final int LEVEL_HIGH = 2;
   public final int strategyId;
   public final int version = 101;
   public int routeId;
   public int routeType = 1;
   public int segmentCount;
   public int mode;
   public boolean enabled;
   public List<PassPoint> passPoints = new ArrayList<>();
   public List<LatLng> waypoints = new ArrayList<>();
   public int stateFlag = STATE_IDLE;
   public long lastUpdated;
   public long createdTime;
   public String strategy;
   public String routeKey = "";
   public byte[] styleData;
   public String remark;
   public byte[] bitmapData;
   /**
    * Final reference, assigned once in the constructor; equals compares these points element by
    * element.
    */
   public final ArrayList<LatLng> pathPoints;
   public List<RouteSectionWithName> sectionList;
   public Collection<RouteSectionWithName> sections;
   public ArrayList<Integer> colors;
   public ArrayList<Long> timestamps;
   public List<LatLng> anchors;
   public boolean optionsSet;
   public LatLng origin;
   public LatLng destination;
   public String label;
   public RouteOption options;
   public RouteOption activeOption;
   public byte[] descriptionBytes;
   public String shortName;
   public byte[] iconBytes;
   public String name;
   /**
    * Fixed at construction, compared in equals, and passed to each PassPlaceRaw that addPassPoints
    * creates.
    */
   public final int indexBase;
   public int selectedPoint;
   public LatLng anchorPoint;
   public String tagKey;
   public int hitCount;
   @Nullable
   public camera.RouteSummary summary;
   public int startIndex;
   public int currentIndex;
   public String iconCode;
   public boolean iconLoaded;
   public boolean dirty;
   public ArrayList<traffic.RouteEvent> trafficItems;
   @Nullable
   public DriverYawReason yawReason;

    public ArrayList<camera.CameraInfo> tags;
    public int tagIndex;
    public Object tag;

    public ArrayList<camera.CameraInfo> tagList;

   @Nullable
   public ArrayList<ClickBlockBubbleParam> clickBlocks;

   @Nullable
   public ArrayList<ReasonForUnreasonableRouteIconParam> unreasonableIcons;
   public Route.RouteEntry persister;
   public p3.RouteLoader loader;
    public String description;
    public int congestionPercent;
    public int remainingDistance;

    public int passCount;

    public int passedCount;

    public String futureTrafficTag;

    public LatLng futureTrafficPos;

    public String futureTrafficTagEta;

    public String futureTrafficToast;
    /**
     * Built in the constructor with a back-reference to this Route, so getNavigator never returns
     * null.
     */
    @NonNull
    public final RouteInfo navigator;
    public List<RouteIntersectionInfo> intersections;
    public DriverDistanceInfo driverDistance;
    public int length;
    public String planId;
    public String sourceName;
    public String keyRoadName;


   /**
    * Several int fields start at -1 (selectedPoint, currentIndex, tagIndex, congestionPercent),
    * which their setters or later code replace; congestionPercent stays -1 until
    * setCongestionPercent is called.
    */
   public Route(int strategyId, int indexBase) {
      this.passCount = 0;
      this.passedCount = 0;
      this.pathPoints = new ArrayList<>();
      this.sectionList = new ArrayList<>();
      this.sections = new HashSet<>();
      this.colors = new ArrayList<>();
      this.anchors = new ArrayList();
      this.timestamps = new ArrayList();
      this.optionsSet = false;
      this.selectedPoint = -1;
      this.anchorPoint = null;
      this.hitCount = 0;
      this.startIndex = 0;
      this.currentIndex = -1;
      this.iconLoaded = false;
      this.dirty = false;
      this.trafficItems = new ArrayList<>();
      this.tagIndex = -1;
      this.description = "";
      this.congestionPercent = -1;
      this.remainingDistance = 0;
      this.intersections = new ArrayList<>();
      this.driverDistance = new DriverDistanceInfo();
      this.strategyId = strategyId;
      this.indexBase = indexBase;
      // Created last, after strategyId and indexBase are assigned, so RouteInfo already sees both
      // final values when it receives this.
      this.navigator = new RouteInfo(this);
   }

   public static final int VIEW_MODE_COUNT = 4;


   @Override
   public boolean equals(Object other) {
      // A null or non-Route argument falls back to Object's identity comparison.
      if (other != null && other instanceof Route) {
         Route route = (Route)other;
         if (route.routeType == this.routeType && route.indexBase == this.indexBase && ObjectUtil.isEqual(route.routeKey, this.routeKey) && ObjectUtil.isEqual(route.options, this.options) && ObjectUtil.isEqual(route.activeOption, this.activeOption) && route.strategyId == this.strategyId
                  && route.pathPoints.size() == this.pathPoints.size()) {
            // The sizes already match, so points are compared pairwise by index: the same points
            // in a different order make the routes unequal.
            for (int i = 0; i < route.pathPoints.size(); ++i) {
               if (!ObjectUtil.isEqual(route.pathPoints.get(i), this.pathPoints.get(i))) {
                  return false;
               }
            }

            return true;
         } else {
            return false;
         }
      } else {
         return super.equals(other);
      }
   }

   @Override
   public void finalize() throws Throwable {
      // Setting loader to null after release means a second finalize pass cannot release it again.
      if(!NaviUtils.disableRouteRelease && this.loader != null) {
         this.loader.release();
         this.loader = null;
      }

      super.finalize();
   }

   public void setName(String name) {
      this.name = name;
   }

   public LineStatus buildLineStatus() {
      // Gives null rather than an empty LineStatus when there is no traffic, so callers must check
      // for null.
      if(this.trafficItems == null || this.trafficItems.isEmpty()) {
         return null;
      } else {
         LineStatus status = new LineStatus();
         Iterator iterator = this.trafficItems.iterator();

         while(iterator.hasNext()) {
            traffic.RouteEvent event = (traffic.RouteEvent)iterator.next();
            // Each RouteEvent becomes one Item with the same index range, status, level and speed,
            // kept in list order.
            status.items.add(new LineStatus.Item(event.startIndex, event.endIndex, event.status, event.level, event.speed));
         }

         return status;
      }
   }

   @Override
   public void write(DataOutputStream stream) throws Exception {
   }

   public void setPassPoints(List<PassPoint> passPoints) {
      this.passPoints = passPoints;
   }

   @NonNull
   public RouteInfo getNavigator() {
      return this.navigator;
   }

   public void setDescription(String description) {
      this.description = description;
   }

   public void setLabel(String label) {
      this.label = label;
   }

   public int getPassPointCount() {
      return this.passPoints.size();
   }

   public p3.RouteLoader getLoader() {
      return this.loader;
   }

   /**
    * Returns the same loader as getLoader.
    */
   public p3.RouteLoader getNativeRoute() {
      return this.loader;
   }

   public String getSourceName() {
      return this.sourceName;
   }

   public String getKeyRoadName() {
      return this.keyRoadName;
   }

   public void setProgressIndex(int index) {
      this.navigator.setProgressIndex(index);
   }

   public int getTagIndex() {
      return this.tagIndex;
   }

   @Override
   public void read(DataInputStream stream) throws Exception {
   }

   public String getLabel() {
      return this.label;
   }

   /**
    * This is the index that advanceToNextPassPoint and updateProgress move forward.
    */
   public int getProgressIndex() {
      return this.navigator.passPointIndex;
   }

   public void setRemainingDistance(int remainingDistance) {
      this.remainingDistance = remainingDistance;
   }

   public Object getTag() {
      return this.tag;
   }

   @Nullable
   public String getTagName(int id) {
      // Linear scan where the first CameraInfo with a matching id wins; returns null when tags is
      // null, empty or has no match.
      if(this.tags != null && this.tags.size() > 0) {
         Iterator iterator = this.tags.iterator();

         while(iterator.hasNext()) {
            camera.CameraInfo info = (camera.CameraInfo)iterator.next();
            if(info.id == id) {
               return info.name;
            }
         }
      }

      return null;
   }

   public boolean isPassed(int segIndex, int segProgress) {
      return this.navigator.isPassed(segIndex, segProgress);
   }

   public PassPoint getPassPoint(int index) {
      // Bounds-checked, so a negative or too-large index gives null instead of an
      // IndexOutOfBoundsException.
      return index >= 0 && index < this.passPoints.size()?(PassPoint)this.passPoints.get(index):null;
   }

   public int getCongestionPercent() {
      return this.congestionPercent;
   }

   public RouteOption getOptions() {
      return this.options;
   }

   public void setTagIndex(int tagIndex) {
      this.tagIndex = tagIndex;
   }

   public int getCurrentPassPointId() {
      // passPointIndex is used directly as a list index; -1, or an index at or past
      // passPoints.size() after advanceToNextPassPoint has moved past the last point, gives -1.
      return this.navigator.passPointIndex == -1 || this.navigator.passPointIndex >= this.passPoints.size()?-1:((PassPoint)this.passPoints.get(this.navigator.passPointIndex)).pointIndex;
   }

   public void clearPassPoints() {
      // The navigator is reset as well, so its progress index does not point into the now-empty
      // list.
      this.passPoints.clear();
      this.navigator.reset();
   }

   public int getRouteId() {
      return this.routeId;
   }

   /**
    * Returns 2 when a later pass point exists, 1 when it steps just past the last one, and 0 when
    * already past. With three points: index 1 becomes 2 and returns 2; then 2 becomes 3 (equal to
    * size) and returns 1; the next call logs and returns 0. With no points and index -1, -1 + 1 ==
    * 0 sends it to the second branch, and it returns 1.
    */
   public int advanceToNextPassPoint() {
      if(this.navigator.passPointIndex + 1 < this.passPoints.size()) {
    	 RouteInfo info = this.navigator;
         ++info.passPointIndex;
         // Integer.MIN_VALUE is passed for both segment index and segment progress; only the new
         // pass-point index carries a real value here.
         this.navigator.updateProgress(this.navigator.passPointIndex, Integer.MIN_VALUE, Integer.MIN_VALUE);
         return 2;
      } else if(this.navigator.passPointIndex + 1 == this.passPoints.size()) {
    	  RouteInfo info = this.navigator;
         ++info.passPointIndex;
         // The result of isPassed is discarded; the call runs only for its effect inside the
         // navigator.
         this.navigator.isPassed(Integer.MIN_VALUE, Integer.MIN_VALUE);
         return 1;
      } else {
         AppLog.log("Route", "can't set passpoint because " + this.navigator.passPointIndex + ", while passpoint.size=" + this.passPoints.size());
         return 0;
      }
   }

   public String getDescription() {
      return this.description;
   }

   /**
    * Null elements are still added to passPoints but get no passPlaces entry. The map is keyed by
    * segmentIndex, so two points on one segment leave both in the list but only the later one in
    * the map.
    */
   public void addPassPoints(Collection<PassPoint> points) {
      if(points != null) {
         this.passPoints.addAll(points);
         Iterator iterator = points.iterator();

         while(iterator.hasNext()) {
            PassPoint point = (PassPoint)iterator.next();
            if(point != null) {
               // Uses this route's own strategyId and indexBase; for example, strategyId 3 stores
               // 180.
               this.navigator.passPlaces.put(point.segmentIndex, new RouteInfo.PassPlaceRaw(point.segmentIndex, this.strategyId * 60, this.indexBase));
            }
         }

      }
   }

   public void readWithFlag(DataInputStream stream, boolean flag) throws Exception {
   }

   public void setLoader(p3.RouteLoader loader) {
      this.loader = loader;
   }

   public RouteOption getRouteOption() {
      return this.activeOption;
   }

   public String getIconCode() {
      return this.iconCode;
   }

   /**
    * Unlike addPassPoints, uses the caller's strategyId and indexBase rather than the fields, and
    * a null point is ignored entirely.
    */
   public void addPassPoint(PassPoint point, int strategyId, int indexBase) {
      if(point != null) {
         this.passPoints.add(point);
         this.navigator.passPlaces.put(point.segmentIndex, new RouteInfo.PassPlaceRaw(point.segmentIndex, strategyId * 60, indexBase));
      }
   }

   public void setTag(Object tag) {
      this.tag = tag;
   }

   public void setIconCode(String iconCode) {
      this.iconCode = iconCode;
   }

   public void setOptions(RouteOption options) {
      this.options = options;
   }

   public void setActiveOption(RouteOption activeOption) {
      // The navigator is told only after the field is assigned, so it sees the new option;
      // setOptions sends no such notice.
      this.activeOption = activeOption;
      this.navigator.onRouteOptionChanged();
   }

   public void setRouteId(int routeId) {
      this.routeId = routeId;
   }

   public String getName() {
      return this.name;
   }

   @NonNull
   public List<PassPoint> getPassPoints() {
      return this.passPoints;
   }

   /**
    * Builds a new list each call from the position of every traffic event, in order, not from the
    * pathPoints field.
    */
   @Deprecated
   public ArrayList<LatLng> getPathPoints() {
      ArrayList points = new ArrayList();
      Iterator iterator = this.trafficItems.iterator();

      while(iterator.hasNext()) {
         traffic.RouteEvent event = (traffic.RouteEvent)iterator.next();
         points.add(event.position);
      }

      return points;
   }

   public void setCongestionPercent(double ratio) {
      // The cast truncates toward zero: a ratio of 0.456 gives 45.6, which becomes 45.
      this.congestionPercent = (int)(100.0D * ratio);
   }

   public int getRemainingDistance() {
      return this.remainingDistance;
   }

   public boolean updateProgress(int passedPoint, int segIndex, int segProgress) {
      boolean result = false;
      // Forwards only when passedPoint is strictly past the current pass-point index; with index
      // 2, passedPoint 2 returns false without calling the navigator.
      if (passedPoint > this.getProgressIndex()) {
         result = this.navigator.updateProgress(passedPoint, segIndex, segProgress);
      }
      return result;
   }

    /**
     * A non-static inner class, so each instance needs an enclosing Route to be created.
     */
    public class RouteEntry {
        public int distance;
        public int index;
        public int offset;
        public String name;
    }

    @Override
    public String toString() {
        // Only the four future-traffic fields are printed; the identity fields used by equals are
        // left out.
        return "Route{" +
                "futureTrafficTag='" + futureTrafficTag + '\'' +
                ", futureTrafficPos=" + futureTrafficPos +
                ", futureTrafficTagETA='" + futureTrafficTagEta + '\'' +
                ", futureTrafficToast='" + futureTrafficToast + '\'' +
                '}';
    }

}
