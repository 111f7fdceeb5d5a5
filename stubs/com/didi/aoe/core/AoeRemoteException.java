package com.didi.aoe.core;

/** Stand-in for the maker's on-device inference SDK (AOE): a failure of the inference process. */
public class AoeRemoteException extends Exception {
    public AoeRemoteException(String message) {
        super(message);
    }
}
