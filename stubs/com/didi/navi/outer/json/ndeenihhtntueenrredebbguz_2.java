package com.didi.navi.outer.json;

/** Stand-in for the navigation SDK's traffic status of a route (name as the callers give it; no members used). */
public class ndeenihhtntueenrredebbguz_2 {
}
