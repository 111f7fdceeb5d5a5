package com.didi.hawiinav.outer.navigation;

/** Stand-in for the navigation SDK's navigation wrapper handed to route decoding (no members used). */
public class NavigationWrapper_V2 {
}
