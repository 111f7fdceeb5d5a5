// Stand-in for the navigation engine's intersection on a route (com.didi.navi.outer.navigation), the maker's outside code: a type that
// the app's route data hands out; no members are read.
package com.didi.navi.outer.navigation;

public class RouteIntersectionInfo {
}
