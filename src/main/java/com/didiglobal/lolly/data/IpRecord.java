package com.didiglobal.lolly.data;

/** One resolved address of a host: the IP, its stack ("v4"/"v6") and its time to live in seconds. */
public class IpRecord {
    public String ip;
    public String type;
    public long ttl;

    public IpRecord(String ip, String type, long ttl) {
        this.ip = ip;
        this.type = type;
        this.ttl = ttl;
    }
}
