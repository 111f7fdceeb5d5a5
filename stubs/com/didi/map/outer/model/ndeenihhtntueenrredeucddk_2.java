package com.didi.map.outer.model;

/**
 * Stand-in for the maker's map SDK: a picture for a marker such as the car (name as the callers
 * give it; no members used).
 */
public class ndeenihhtntueenrredeucddk_2 {
}
