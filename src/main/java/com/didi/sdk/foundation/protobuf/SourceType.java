package com.didi.sdk.foundation.protobuf;

/**
 * Which app a request comes from, as the servers' messages number it.
 */
public enum SourceType {
    SourceTypeHonghu(1);

    private final int value;

    SourceType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
