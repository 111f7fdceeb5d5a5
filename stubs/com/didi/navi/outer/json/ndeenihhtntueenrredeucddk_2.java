package com.didi.navi.outer.json;

/** Stand-in for the navigation SDK's pending route request (name as the callers give it; no members used). */
public class ndeenihhtntueenrredeucddk_2 {
}
