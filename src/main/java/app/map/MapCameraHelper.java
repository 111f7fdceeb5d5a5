/*
 * Recenters a Map on a LatLng and, after a delay, confirms a picked POI once the map centre sits
 * on it. Each move helper does nothing if the map or point is null and calls map.P0() first. When
 * animated, it passes a target built by ndeenihhtntueenrredexjmaf to ndeenihhtntueenrredewsimex
 * with 100 and null; otherwise it passes the target to map.B. Centre-only targets come from
 * ndeenihhtntueenrredebbguz(latLng) and zoomed ones from ndeenihhtntueenrredeizfgcxi(latLng,
 * zoom). waitForMarkerSelect relies on GeoUtils.isNearLatLng to compare the POI with the map
 * centre.
 */
package app.map;

import com.didi.common.map.Map;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.ndeenihhtntueenrredexjmaf;
import com.didi.sdk.map.common.base.model.HpCommonPoiMarker;
import com.didi.sdk.map.common.base.widget.CommonPoiSelectMarkerView;
import com.didi.sdk.util.ndeenihhtntueenrredezeuzdkrv_2;

import app.poi.LogUtil2;
import logging.DebugLogger;
import picker.PoiClickCallback;

public class MapCameraHelper {
    /**
     * Shared by the LogUtil2 and DebugLogger output of this class.
     */
    public static final String logTag = "ndeenihhtntueenrredeqxkcxq";

    public static void animateToLatLng(final Map map, final LatLng latLng) {
        // Animated, centre-only move, the same as moveCamera(map, latLng, true, false).
        moveCamera(map, latLng, true, false);
    }

    public static void moveCameraTo(Map map, LatLng latLng, boolean animate) {
        if (latLng != null && map != null) {
            map.P0();
            if (animate) {
                // Read before the move so the log line shows where the camera started.
                LatLng centerBefore = map.ndeenihhtntueenrredeoshypz().ndeenihhtntueenrredebbguz;
                map.ndeenihhtntueenrredewsimex(ndeenihhtntueenrredexjmaf.ndeenihhtntueenrredebbguz(latLng), 100, null);
                LogUtil2.info(logTag, "map center before moveCamera--target：" + centerBefore + "--- latLng：" + latLng);
                return;
            }
            map.B(ndeenihhtntueenrredexjmaf.ndeenihhtntueenrredebbguz(latLng));
        }
    }

    public static void moveCameraWithZoom(Map map, LatLng latLng, boolean animate, float zoom) {
        if (latLng != null && map != null) {
            map.P0();
            if (animate) {
                LatLng centerBefore = map.ndeenihhtntueenrredeoshypz().ndeenihhtntueenrredebbguz;
                // When animated, a zoom of zero or less falls back to 15, not the 18 used in the
                // non-animated branch.
                if (zoom > 0.0f) {
                    map.ndeenihhtntueenrredewsimex(ndeenihhtntueenrredexjmaf.ndeenihhtntueenrredeizfgcxi(latLng, zoom), 100, null);
                } else {
                    map.ndeenihhtntueenrredewsimex(ndeenihhtntueenrredexjmaf.ndeenihhtntueenrredeizfgcxi(latLng, 15.0f), 100, null);
                }
                LogUtil2.info(logTag, "map center before moveCamera--target：" + centerBefore + "--- latLng：" + latLng);
                return;
            }
            // As in the animated branch, a positive zoom is applied; zoom 18 is applied only
            // when zoom is zero or less.
            if (zoom > 0.0f) {
                map.B(ndeenihhtntueenrredexjmaf.ndeenihhtntueenrredeizfgcxi(latLng, zoom));
            } else {
                map.B(ndeenihhtntueenrredexjmaf.ndeenihhtntueenrredeizfgcxi(latLng, 18.0f));
            }
        }
    }

    public static void moveCamera(Map map, LatLng latLng, boolean smooth, boolean withZoom) {
        if (latLng != null && map != null) {
            map.P0();
            if (smooth) {
                DebugLogger.forTag(logTag).log("animateCamera " + latLng);
                LatLng centerBefore = map.ndeenihhtntueenrredeoshypz().ndeenihhtntueenrredebbguz;
                DebugLogger.forTag(logTag).log("map center before moveCamera:" + centerBefore);
                // withZoom fixes the zoom at 18; without it the target carries only the point.
                if (withZoom) {
                    map.ndeenihhtntueenrredewsimex(ndeenihhtntueenrredexjmaf.ndeenihhtntueenrredeizfgcxi(latLng, 18.0f), 100, null);
                } else {
                    map.ndeenihhtntueenrredewsimex(ndeenihhtntueenrredexjmaf.ndeenihhtntueenrredebbguz(latLng), 100, null);
                }
                // Read right after the call returns, so the two log lines bracket the call.
                LatLng centerAfter = map.ndeenihhtntueenrredeoshypz().ndeenihhtntueenrredebbguz;
                DebugLogger.forTag(logTag).log("map center after moveCamera:" + centerAfter);
                return;
            }
            if (withZoom) {
                map.B(ndeenihhtntueenrredexjmaf.ndeenihhtntueenrredeizfgcxi(latLng, 18.0f));
            } else {
                map.B(ndeenihhtntueenrredexjmaf.ndeenihhtntueenrredebbguz(latLng));
            }
        }
    }

    /**
     * Schedules the check after delayMillis through
     * ndeenihhtntueenrredezeuzdkrv_2.ndeenihhtntueenrredeucddk; a null marker makes the scheduled
     * task do nothing.
     */
    public static void waitForMarkerSelect(final Map map, final HpCommonPoiMarker marker, final PoiClickCallback poiClickCallback, long delayMillis) {
        ndeenihhtntueenrredezeuzdkrv_2.ndeenihhtntueenrredeucddk(new Runnable() {
            @Override
            public void run() {
                HpCommonPoiMarker hpCommonPoiMarker = marker;
                if (hpCommonPoiMarker != null) {
                    // The listener is registered only when the delayed task runs, so delayMillis
                    // sets when the marker starts being watched.
                    hpCommonPoiMarker.ndeenihhtntueenrredexjmaf(new CommonPoiSelectMarkerView.ndeenihhtntueenrredeucddk_2() {
                        @Override
                        public void onFinish() {
                            // Built from the POI the callback holds when onFinish fires, not when
                            // the check was scheduled; getPoi() and its base_info must be non-null
                            // at that point.
                            LatLng markerCenter = new LatLng(poiClickCallback.getPoi().base_info.lat, poiClickCallback.getPoi().base_info.lng);
                            LatLng mapCenter = map.ndeenihhtntueenrredeoshypz().ndeenihhtntueenrredebbguz;
                            // Confirms only if both coordinates lie within about 1e-5 of the map
                            // centre and shouldConfirm agrees; for example, a centre 0.00002 off
                            // in latitude skips the confirm.
                            if (mapCenter != null && GeoUtils.isNearLatLng(markerCenter, mapCenter) && poiClickCallback.shouldConfirm()) {
                                poiClickCallback.confirm();
                            }
                        }
                    });
                }
            }
        }, delayMillis);
    }
}
