/*
 * Builds a protobuf route request from RouteRequestParams, posts it asynchronously to the route
 * URL, and turns the protobuf response into a one-item list of route data. requestRoute drives the
 * flow: buildRouteRequest validates and serializes, AsyncNetUtils.doPost sends the bytes, and on
 * success the RouteRes is parsed and handed through parseRouteResult to parseRouteList. Invalid
 * input, network failure, parse errors and success are all reported through
 * callback.onRequestFinish, with the error text as the second argument and a null list on failure.
 */
package app.navplan;

import android.text.TextUtils;

import com.didi.hawaii.utils.AsyncNetUtils;
import com.didi.hawaii.utils.HWSystem;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.json.RouteRequestParams;

import java.util.ArrayList;

import traffic.RouteEvent;
import app.location.LaneInfo;
import app.location.RouteData;
import order_route_api_proto.Basic;
import order_route_api_proto.RouteService;
import app.navigation.route.Route;
import navi.urls.NavUrlConfig;

public class RouteRequestHelper {

    public static byte[] buildRouteRequest(RouteRequestParams req) {
        // Returns null when the params, either endpoint, either endpoint name or the token is
        // missing or empty; requestRoute treats that null as a failed request.
        if (req == null || req.getStartPoint() == null
                || req.getEndPoint() == null
                || TextUtils.isEmpty(req.getStartPoint().getName())
                || TextUtils.isEmpty(req.getEndPoint().getName())
                || TextUtils.isEmpty(req.getToken())) {
            return null;
        }

        RouteService.RouteReq.Builder routeReqBuilder = RouteService.RouteReq.newBuilder();
        Basic.DoublePoint.Builder dpBuilder = Basic.DoublePoint.newBuilder();
        dpBuilder.setLat(req.getStartPoint().getLat());
        dpBuilder.setLng(req.getStartPoint().getLng());
        dpBuilder.setName(req.getStartPoint().getName());
        // Optional strings are replaced by the empty string when null or empty, because protobuf
        // Java builders throw NullPointerException when a string setter gets null.
        if (TextUtils.isEmpty(req.getStartPoint().getUid())) {
            dpBuilder.setUID("");
        } else {
            dpBuilder.setUID(req.getStartPoint().getUid());
        }
        if (TextUtils.isEmpty(req.getStartPoint().getChooseFlag())) {
            dpBuilder.setChooseFlag("");
        } else {
            dpBuilder.setChooseFlag(req.getStartPoint().getChooseFlag());
        }
        routeReqBuilder.setStartPoint(dpBuilder.build());
        dpBuilder = Basic.DoublePoint.newBuilder();
        dpBuilder.setLat(req.getEndPoint().getLat());
        dpBuilder.setLng(req.getEndPoint().getLng());
        dpBuilder.setName(req.getEndPoint().getName());
        if (TextUtils.isEmpty(req.getEndPoint().getUid())) {
            dpBuilder.setUID("");
        } else {
            dpBuilder.setUID(req.getEndPoint().getUid());
        }
        if (TextUtils.isEmpty(req.getEndPoint().getChooseFlag())) {
            dpBuilder.setChooseFlag("");
        } else {
            dpBuilder.setChooseFlag(req.getEndPoint().getChooseFlag());
        }
        routeReqBuilder.setDestPoint(dpBuilder.build());
        if (TextUtils.isEmpty(req.getOrderId())) {
            routeReqBuilder.setOrderId("");
        } else {
            routeReqBuilder.setOrderId(req.getOrderId());
        }
        routeReqBuilder.setDriverId(req.getDriverId());
        routeReqBuilder.setBizType(req.getBizType());
        routeReqBuilder.setOrderStage(req.getOrderStage());
        if (TextUtils.isEmpty(req.getCallerId())) {
            routeReqBuilder.setCallerId("");
        } else {
            routeReqBuilder.setCallerId(req.getCallerId());
        }
        routeReqBuilder.setToken(req.getToken());
        // The timestamp is read at build time, so two calls with identical params still serialize
        // different bytes.
        routeReqBuilder.setTimestamp(HWSystem.currentTime());
        routeReqBuilder.setMapType("didi");
        routeReqBuilder.setPassengerId(req.getPassengerId());
        routeReqBuilder.setNeedTraffic(req.getNeedTraffic());
        routeReqBuilder.setPsgPhone(req.getPassengerPhone());
        // A zero id counts as absent: the field is only set for a non-zero value and otherwise
        // keeps its protobuf default.
        if (req.getExpectedRouteId() != 0) {
            routeReqBuilder.setExpectedRouteId(req.getExpectedRouteId());
        }
        // These serialized wire bytes become the POST body in requestRoute.
        return routeReqBuilder.build().toByteArray();
    }

    /**
     * Delegates unchanged to parseRouteList and returns its list as a raw ArrayList.
     */
    public static ArrayList parseRouteResult(RouteService.RouteRes result) {
        return parseRouteList(result);
    }

    public static void requestRoute(RouteRequestParams param,
            LaneInfo.RouteCallback callback) {
        // build request
        byte[] req = buildRouteRequest(param);
        // A rejected request finishes synchronously, before onRequestStart is ever called, so
        // callers get no start event for it.
        if (req == null) {
            callback.onRequestFinish(null, "getReqData return null", null);
            return;
        }
        // route url
        String url = NavUrlConfig.routeUrl;
        // onRequestStart fires before the post is issued; every later outcome arrives through
        // onRequestFinish from the network callback.
        callback.onRequestStart();
        AsyncNetUtils.doPost(url, req, new AsyncNetUtils.Callback() {
            @Override
            public void onFailed(int errno, Exception e) {
                if (callback != null) {
                    // The numeric error code becomes the message text, so errno 5 is reported as
                    // "5".
                    callback.onRequestFinish(null, errno + "", null);
                }
            }

            @Override
            public void onSuccess(byte[] data) {
                try {
                    // If the response bytes fail to parse, or converting them throws, the catch
                    // below reports the exception's text with a null list.
                    RouteService.RouteRes result = RouteService.RouteRes.parseFrom(data);
                    if (callback != null) {
                        callback.onRequestFinish(parseRouteResult(result), "", null);
                    }
                } catch (Exception e) {
                    if (callback != null) {
                        callback.onRequestFinish(null, e.toString(), null);
                    }
                }
            }
        });
    }

    public static ArrayList<RouteData> parseRouteList(RouteService.RouteRes res) {
        // A null response yields null rather than an empty list.
        if (res == null || res.getGeoList() == null) return null;
        // ETA and distance go into the constructor, the route id is stored as text in the label,
        // and the ret field is kept as passCount.
        Route route = new Route(res.getEta(), res.getDistance());
        route.setLabel(String.valueOf(res.getRouteId()));
        route.passCount = res.getRet();
        int geoCount = res.getGeoCount();
        // Points are added in the server's order, so pathPoints index i holds geo point i.
        for (int i = 0; i < geoCount; ++i) {
            Basic.DoublePoint point = res.getGeo(i);
            route.pathPoints.add(new LatLng(point.getLat(), point.getLng()));
        }

        // With zero traffic items this block adds nothing to trafficItems or colors.
        if (res.getTrafficList() != null && res.getTrafficCount() > 0) {
            for (int i = 0; i < res.getTrafficCount(); ++i) {
                Basic.TrafficItem item = res.getTraffic(i);
                RouteEvent event = new RouteEvent();
                event.status = item.getStatus();
                event.startPoint = new LatLng(
                        item.getStartPoint().getLat(), item.getStartPoint().getLng());
                event.endPoint = new LatLng(
                        item.getEndPoint().getLat(), item.getEndPoint().getLng());
                event.startIndex = item.getStartIndex();
                event.endIndex = item.getEndIndex();
                // Each item is kept twice, once as a RouteEvent with its points and once as three
                // ints in colors; two items add six entries, and item k's status sits at index 3k.
                route.trafficItems.add(event);
                // flat triplets: status, start index, end index
                route.colors.add(event.status);
                route.colors.add(event.startIndex);
                route.colors.add(event.endIndex);
            }
        }

        // When reached, the list holds exactly one entry: the route wrapped in
        // NavigationPlanDescriptor, stored under the RouteData element type.
        ArrayList<RouteData> result = new ArrayList<>();
        result.add(new NavigationPlanDescriptor(route));
        return result;
    }
}
