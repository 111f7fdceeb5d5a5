package com.didi.aoe.model;

/** Stand-in for the maker's on-device inference SDK (AOE): the options of one model to load. */
public class ModelOption {
}
