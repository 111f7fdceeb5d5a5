// Stand-in for the map SDK's named route section (com.didi.map.base), the maker's outside code: a type that
// the app's route data hands out; no members are read.
package com.didi.map.base;

public class RouteSectionWithName {
}
