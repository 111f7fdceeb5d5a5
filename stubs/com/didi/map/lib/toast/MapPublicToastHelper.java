package com.didi.map.lib.toast;

/** Stand-in for the map library's toast helper: the icon kinds a toast can show. */
public class MapPublicToastHelper {
    public enum IconType {
        INFO, WARING, ERROR, COMPLETE
    }
}
