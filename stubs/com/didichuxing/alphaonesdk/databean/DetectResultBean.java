package com.didichuxing.alphaonesdk.databean;

/** Stand-in for the maker's audio detection SDK: the result of detecting one audio frame. */
public class DetectResultBean {
}
