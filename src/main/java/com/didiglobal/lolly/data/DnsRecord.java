package com.didiglobal.lolly.data;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import java.util.ArrayList;
import java.util.List;

/** A host's HTTP DNS answer as cached in table dns_record: its addresses, aliases and fetch time. */
@Entity(tableName = "dns_record")
@TypeConverters(app.dns.cache.TypeConverters.class)
public class DnsRecord {
    @PrimaryKey
    @NonNull
    public String host = "";
    public List<IpRecord> ips = new ArrayList<>();
    public List<String> cnames = new ArrayList<>();
    public long fetchTime;
}
