package com.didichuxing.tracklib.cache.database;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** Stand-in for the security track library's stored request: its id, JSON body and time. */
@Entity(tableName = "request")
public class Request {
    @PrimaryKey
    @NonNull
    public String requestId = "";
    public String json;
    public long time;
}
