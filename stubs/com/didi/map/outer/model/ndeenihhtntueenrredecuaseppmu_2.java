package com.didi.map.outer.model;

/**
 * Stand-in for the maker's map SDK: the car marker that the navigation view hands out, under this
 * very name; the app reads none of its members.
 */
public class ndeenihhtntueenrredecuaseppmu_2 {
}
