package com.didi.map.outer.model;

/**
 * Stand-in for the maker's map SDK: a value type that the navigation view's calls name (rest
 * distances along a route) under this very name; the app reads none of its members.
 */
public class ndeenihhtntueenrredegflgol_2 {
}
