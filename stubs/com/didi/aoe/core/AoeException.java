package com.didi.aoe.core;

/** Stand-in for the maker's on-device inference SDK (AOE): a failure of a model's pre- or post-processing. */
public class AoeException extends Exception {
    public AoeException(String message) {
        super(message);
    }
}
