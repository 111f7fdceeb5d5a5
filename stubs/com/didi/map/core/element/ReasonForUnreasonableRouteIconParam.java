package com.didi.map.core.element;

/** Stand-in for the map engine's ReasonForUnreasonableRouteIconParam bubble/icon parameter (no fields read). */
public class ReasonForUnreasonableRouteIconParam {
}
