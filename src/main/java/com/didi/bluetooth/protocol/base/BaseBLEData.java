package com.didi.bluetooth.protocol.base;

/**
 * One message of the BLE protocol: its type code (protocol.ProtocolType) and its text.
 */
public class BaseBLEData {
    private final int type;
    private final String content;

    public BaseBLEData(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
