// Stand-in for the map engine's tappable road-block bubble (com.didi.map.core.element), the maker's outside code: a type that
// the app's route data hands out; no members are read.
package com.didi.map.core.element;

public class ClickBlockBubbleParam {
}
