/*
 * Carries the guidance for one route step: toll mode and its text, next road, road class, guide
 * text and direction, lane groups, toll and exit sections, route points and links, and a route
 * summary. The constructor gives the four strings that equals compares an empty value, so
 * comparing freshly built objects does not hit null. setTollMode keeps tollText in step with
 * tollMode. equals decides whether two objects describe the same step by checking scalar fields,
 * then the strings and the inherited routeKey, then the toll and exit section lists.
 */
package app.navigation.route;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;

import guidance.LaneGroup;
import guidance.RouteLink;
import guidance.RoutePoint;
import guidance.RouteSummary;

public class RouteGuideInfo extends OrangePresenter {

    /**
     * Chinese labels for the role of a route point: start, via and end.
     */
    public static final String START_POINT = "起点";
    public static final String VIA_POINT = "途经点";
    public static final String END_POINT = "终点";

    /**
     * Chinese maneuver labels, one per turn, fork, roundabout, main or side road action and
     * straight driving.
     */
    public static final String TURN_RIGHT = "右转";
    public static final String TURN_LEFT = "左转";
    public static final String LEFT_U_TURN = "左转调头";
    public static final String TURN_LEFT_BACK = "左后转";
    public static final String TURN_RIGHT_BACK = "右后转";
    public static final String ENTER_MAIN_ROAD = "进入主路";
    public static final String EXIT_MAIN_ROAD = "出主路";
    public static final String KEEP_RIGHT = "靠右";
    public static final String KEEP_LEFT = "靠左";
    public static final String EXIT_ROUNDABOUT = "出环岛";
    public static final String ENTER_ROUNDABOUT = "进入环岛";
    public static final String DRIVE_LEFT_FRONT = "向左前方行驶";
    public static final String DRIVE_RIGHT_FRONT = "向右前方行驶";
    public static final String DRIVE_LEFT_BACK = "向左后方行驶";
    public static final String DRIVE_RIGHT_BACK = "向右后方行驶";
    public static final String ENTER_LEFT_FORK = "进入左岔路";
    public static final String ENTER_MIDDLE_FORK = "进入中间岔路";
    public static final String ENTER_RIGHT_FORK = "进入右岔路";
    public static final String ENTER_SIDE_ROAD = "进入辅路";
    public static final String SLIGHT_RIGHT_TURN = "偏右转";
    public static final String SLIGHT_LEFT_TURN = "偏左转";
    public static final String GO_STRAIGHT = "直行";

    public static final int ACTION_CODE_0 = 0;
    public static final int ACTION_CODE_1 = 1;
    public static final int ACTION_CODE_2 = 2;

    /**
     * Set through setTollMode so that tollText stays matched; 1 and 2 have text, and any other
     * value leaves the text empty.
     */
    public int tollMode;

    public String tollText;

    public String nextRoadName;
    public int totalDistance;
    public ArrayList<LaneGroup> laneGroups;

    public boolean active;
    public int roadCount;
    public int guideType;

    public String roadClass;

    public String guideText;
    public String direction;


    public ArrayList<TollSegment> tollSegments;


    public ArrayList<TollSegment> tollSections;

    public ArrayList<TollSegment> exitSections;

    public ArrayList<RoutePoint> guidePoints;
    public ArrayList<RoutePoint> viaPoints;
    public ArrayList<RouteLink> routeLinks;
    public String startName;
    public String endName;
    public RouteSummary routeSummary;

    public RouteGuideInfo() {

        // Strings start empty rather than null because equals calls equals on them directly.
        tollMode = 0;

        tollText = "";
        nextRoadName = "";
        guideText = "";
        active = false;
        roadClass = "";
        direction = "";
    }

    /**
     * 比较两个引导是否是同一个引导
     *
     * @param other 另一个引导对象
     */
    @Override
    public boolean equals(Object other) {
        // Only another RouteGuideInfo is compared field by field; null or any other type falls
        // through to the superclass at the end.
        if (other != null && other instanceof RouteGuideInfo) {
            RouteGuideInfo target = (RouteGuideInfo) other;
            if (target.tollMode == this.tollMode) {
                if (target.guideType == this.guideType) {
                    // status and routeKey are not declared in this class and come from the
                    // superclass.
                    if (target.status == this.status) {

                        // Each string is dereferenced on the other object, so a null value here
                        // throws NullPointerException instead of returning false.
                        if (target.direction.equals(this.direction)) {
                            if (target.guideText.equals(this.guideText)) {
                                if (target.nextRoadName.equals(this.nextRoadName)) {
                                    if (target.roadClass.equals(this.roadClass)) {
                                        if (target.routeKey.equals(this.routeKey)) {
                                            // The list check runs only when both sides are
                                            // non-null; if either list is null, the toll sections
                                            // do not affect the result.
                                            if (target.tollSections != null && this.tollSections != null) {
                                                if (target.tollSections.size() != this.tollSections.size()) {
                                                    return false;
                                                } else {
                                                    TollSegment a, b;
                                                    // Lists are compared position by position, so the
                                                    // same sections in a different order are unequal;
                                                    // for example, [A, B] against [B, A] fails at index
                                                    // 0.
                                                    for (int i = 0; i < target.tollSections.size(); i++) {
                                                        a = target.tollSections.get(i);
                                                        b = this.tollSections.get(i);
                                                        // Two null entries at the same index count as equal;
                                                        // a single null counts as a mismatch.
                                                        if (a == null && b == null) {
                                                            continue;
                                                        } else if (a == null || b == null) {
                                                            return false;
                                                        }
                                                        // Both the inherited key and the element's own
                                                        // equals must agree.
                                                        if (!a.key.equals(b.key) || !a.equals(b)) {
                                                            return false;
                                                        }
                                                    }
                                                }
                                            }

                                            // Exit sections follow the same rules as toll
                                            // sections: both lists must be non-null to be
                                            // compared, sizes must match, and entries are checked
                                            // in order.
                                            if (target.exitSections != null && this.exitSections != null) {
                                                if (target.exitSections.size() != this.exitSections.size()) {
                                                    return false;
                                                } else {
                                                    TollSegment a, b;
                                                    for (int i = 0; i < target.exitSections.size(); i++) {
                                                        a = target.exitSections.get(i);
                                                        b = this.exitSections.get(i);
                                                        if (a == null && b == null) {
                                                            continue;
                                                        } else if (a == null || b == null) {
                                                            return false;
                                                        }
                                                        if (!a.key.equals(b.key) || !a.equals(b)) {
                                                            return false;
                                                        }
                                                    }
                                                }
                                            }
                                            // Every scalar and string check passed and neither
                                            // list showed a mismatch.
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any scalar or string field differs.
            return false;
        } else {
            return super.equals(other);
        }
    }

    @Override
    public void writeTo(DataOutputStream out) throws Exception {

    }

    @Override
    public void readFrom(DataInputStream in) throws Exception {

    }

    public void readExtra(DataInputStream in) throws Exception {

    }

    /**
     * Example: setTollMode(2) sets tollMode to 2 and tollText to 部分路段收费; setTollMode(3) stores 3
     * but clears the text.
     */
    public void setTollMode(int mode) {
        tollMode = mode;
        if (tollMode == 1) {
            tollText = "全路段收费";
        } else if (tollMode == 2) {
            tollText = "部分路段收费";
        } else {
            tollText = "";
        }
    }

    /**
     * Stores the summary by reference; getRouteInfo returns that same object.
     */
    public void setRouteInfo(RouteSummary info) {
        this.routeSummary = info;
    }

    public RouteSummary getRouteInfo() {
        return this.routeSummary;
    }

}
