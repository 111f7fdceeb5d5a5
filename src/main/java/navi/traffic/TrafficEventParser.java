/*
 * Fills three public fields from either a traffic response or raw route data. parse reads the JSON
 * in the response bytes, or falls back to the lists the response already carries; extractData
 * decodes route data and keeps the first route's traffic items and label. In both paths the route
 * events must pass checkTrafficEvents or come from a successfully decoded route before they
 * replace events. Each list is cleared and refilled in place, so the same list objects are kept
 * across calls.
 */
package navi.traffic;

import androidx.annotation.Nullable;

import decoder.DecodeResult;
import traffic.RouteEvent;
import event.TrafficTimeItem;
import report.ExceptionReporter;
import app.navigation.route.Route;

import com.didi.hawaii.utils.JsonUtils;
import com.didi.hawiinav.outer.navigation.NavigationWrapper_V2;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.json.TrafficResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrafficEventParser {

    /**
     * May be null; it is only handed on to RouteDataDecoder.decode in extractData.
     */
    @Nullable
    public final NavigationWrapper_V2 navigationWrapper;

    /**
     * Replaced by parse and by extractData; whichever ran last decides its contents.
     */
    public ArrayList<RouteEvent> events = new ArrayList<>();
    /**
     * Set only by extractData, so it stays null until a decode succeeds.
     */
    public String routeId = null;
    public ArrayList<TrafficTimeItem> trafficTimes = new ArrayList<>();


    public TrafficEventParser(@Nullable NavigationWrapper_V2 naviWrapper) {
        navigationWrapper = naviWrapper;
    }

    public static final String routeEventsKey = "routeEvents";
    public static final String eventIdKey = "eventID";
    public static final String eventTypeKey = "eventType";
    public static final String informTypeKey = "informType";
    public static final String shapeTypeKey = "shapeType";
    public static final String speedKey = "speed";
    public static final String coordinateStartKey = "coordinateStart";
    public static final String coordinateEndKey = "coordinateEnd";
    public static final String xKey = "x";
    public static final String yKey = "y";
    public static final String endXKey = "endX";
    public static final String endYKey = "endY";
    public static final String trafficTimesKey = "trafficTimes";
    public static final String arrowPicUrlKey = "arrowPicUrl";
    public static final String trafficTimeKey = "trafficTime";

    public final void parse(TrafficResponse result) throws Exception {
        if (result.data != null) {
            String response = new String(result.data, result.charset);
            JSONObject jsonObject = new JSONObject(response);

            // A key that is present can still give a null array from getArray, so both checks are
            // needed.
            if (jsonObject.has(routeEventsKey)) {
                JSONArray routeEventsArray = JsonUtils.getArray(jsonObject, routeEventsKey);

                if (routeEventsArray != null) {
                    // Events are built in a local list first, so a JSON error or a failed check
                    // partway through leaves the previous events untouched.
                    ArrayList<RouteEvent> routeEventsList = new ArrayList<>();

                    for (int i = 0; i < routeEventsArray.length(); i++) {
                        JSONObject obj = routeEventsArray.getJSONObject(i);
                        RouteEvent event = new RouteEvent();
                        event.eventId = JsonUtils.getInt(obj, eventIdKey);
                        event.eventType = JsonUtils.getInt(obj, eventTypeKey);
                        event.informType = JsonUtils.getInt(obj, informTypeKey);
                        event.shapeType = JsonUtils.getInt(obj, shapeTypeKey);
                        event.speed = JsonUtils.getInt(obj, speedKey);

                        event.startIndex = JsonUtils.getInt(obj, coordinateStartKey);
                        event.endIndex = JsonUtils.getInt(obj, coordinateEndKey);

                        // The y value goes in as the first LatLng argument and x as the second;
                        // the end point below uses endY and endX the same way.
                        LatLng tmp = new LatLng(
                                JsonUtils.getDouble(obj, yKey),
                                JsonUtils.getDouble(obj, xKey));
                        event.startPoint = new LatLng(tmp);

                        tmp = new LatLng(
                                JsonUtils.getDouble(obj, endYKey),
                                JsonUtils.getDouble(obj, endXKey));
                        event.endPoint = new LatLng(tmp);

                        routeEventsList.add(event);
                    }
                    // Any IOException from the check leaves the method here, before events is
                    // cleared.
                    checkTrafficEvents(routeEventsList);
                    events.clear();
                    events.addAll(routeEventsList);
                }
            }

            // Reached only if the route-event block did not throw, so a failed check also leaves
            // trafficTimes unchanged.
            if (jsonObject.has(trafficTimesKey)) {
                JSONArray trafficTimesArray = JsonUtils.getArray(jsonObject, trafficTimesKey);

                if (trafficTimesArray != null) {
                    ArrayList<TrafficTimeItem> trafficTimeItems = new ArrayList<>();

                    // One empty item is added per entry, so the list length equals the array
                    // length; getJSONObject still throws if an entry is not an object.
                    for (int i = 0; i < trafficTimesArray.length(); i++) {
                        // the entries are read but carry no parsed fields
                        trafficTimesArray.getJSONObject(i);
                        TrafficTimeItem item = new TrafficTimeItem();
                        trafficTimeItems.add(item);
                    }

                    trafficTimes.clear();
                    trafficTimes.addAll(trafficTimeItems);
                }
            }
        } else {
            // Without raw bytes the response's own lists are used; the route events go through the
            // same check, while the traffic times are copied unchecked.
            if (null != result.routeEvents) {
                checkTrafficEvents(result.routeEvents);
                events.clear();
                events.addAll(result.routeEvents);
            }
            if (null != result.trafficTimes) {
                trafficTimes.clear();
                trafficTimes.addAll(result.trafficTimes);
            }
        }

    }

    /**
     * Requires a non-empty list, each end at or after its start, and starts in non-decreasing
     * order. A shapeType 1 event also may not begin before the previous event's end. Example:
     * (0,5) then (3,8) passes for other shape types but fails for shape type 1, since 3 < 5. (5,8)
     * would pass, because equal to the end is allowed. start and end begin at 0, so a negative
     * first startIndex is rejected.
     */
    public final void checkTrafficEvents(List<RouteEvent> routeEvents) throws IOException {
        if (null == routeEvents || routeEvents.size() == 0) {
            throw new IOException("Traffic exception: empty traffic");
        }
        int start = 0;
        int end = 0;
        for (RouteEvent routeEvent : routeEvents) {
            if (routeEvent.endIndex < routeEvent.startIndex) {
                throw new IOException("Traffic exception: the end is less than the start");
            }
            if (routeEvent.startIndex < start) {
                throw new IOException("Traffic exception: the start is less than the last start");
            }
            if (routeEvent.startIndex < end && routeEvent.shapeType == 1) {
                throw new IOException("Traffic exception: the start is less than the last end");
            }
            start = routeEvent.startIndex;
            end = routeEvent.endIndex;
        }
    }

    /**
     * Returns the first route's style data, or null when decoding fails or gives no route or no
     * traffic items. Any exception is reported rather than thrown. Every early null return leaves
     * events and routeId as they were.
     */
    public synchronized byte[] extractData(byte[] data) {
        ArrayList<Route> routes = null;
        try {
            DecodeResult decodeResult = RouteDataDecoder.decode(data, null, -1, navigationWrapper, -1L);

            if (decodeResult == null) return null;

            routes = decodeResult.routes;
            if (null == routes || routes.size() < 1) return null;

            // Only the first decoded route is used; any further routes are ignored.
            Route route = routes.get(0);
            if (null == route) return null;

            if (null == route.trafficItems || route.trafficItems.size() < 1) return null;

            events.clear();
            events.addAll(route.trafficItems);

            // events is already replaced at this point, so an exception from getLabel leaves new
            // events paired with the old routeId.
            routeId = route.getLabel();

            return route.styleData;
        } catch (Exception e) {
            ExceptionReporter.report(e);
            return null;
        }

    }
}
