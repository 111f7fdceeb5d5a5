package com.didi.aoe.model;

/** Stand-in for the maker's on-device inference SDK (AOE), under the name its callers give it: the result of one inference run. */
public class ndeenihhtntueenrredegidrpdcg_2<T> {
}
