package com.didi.navi.outer.json;

import java.util.ArrayList;

import event.TrafficTimeItem;
import traffic.RouteEvent;

/**
 * Stand-in for the navigation SDK's traffic answer: the raw answer bytes in their charset, or the
 * lists the SDK already parsed.
 */
public class TrafficResponse {
    public byte[] data;
    public String charset = "UTF-8";
    public ArrayList<RouteEvent> routeEvents;
    public ArrayList<TrafficTimeItem> trafficTimes;
}
