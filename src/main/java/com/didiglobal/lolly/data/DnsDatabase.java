package com.didiglobal.lolly.data;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.dns.cache.DnsRecordDao;

/** The HTTP DNS cache: database "lolly_dns", table dns_record. */
@Database(entities = {DnsRecord.class}, version = 1, exportSchema = false)
public abstract class DnsDatabase extends RoomDatabase {
    private static volatile DnsDatabase instance;

    public abstract DnsRecordDao dnsRecordDao();

    public static DnsDatabase get(Context context) {
        if (instance == null) {
            synchronized (DnsDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), DnsDatabase.class, "lolly_dns").build();
                }
            }
        }
        return instance;
    }
}
