package com.didi.sdk.business.core.locationreport.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.didi.sdk.business.api.AppProvider;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

/**
 * The location report's track store: the table "track" (the columns of the Track entity) in the
 * database "location_track.db". {@link #init()} opens it; points are kept per phone until a flush
 * takes them, oldest first.
 */
public final class TrackManager {
    private static final String SCHEMA = "CREATE TABLE IF NOT EXISTS track (id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + " phone TEXT, lat REAL NOT NULL, lng REAL NOT NULL, direction REAL NOT NULL, accuracy REAL NOT NULL,"
            + " speed REAL NOT NULL, timestamp INTEGER NOT NULL, provider TEXT, accelerometer_x REAL,"
            + " accelerometer_y REAL, accelerometer_z REAL, orientation_roll REAL, orientation_pitch REAL,"
            + " orientation_yaw REAL, order_status INTEGER, flag_carpool INTEGER, track_id TEXT,"
            + " map_extra_point_data BLOB)";

    private static volatile SQLiteOpenHelper helper;
    private static Context opened;

    private TrackManager() {
    }

    /** Opens the store of the running application (once per application). */
    public static synchronized void init() {
        Context context = AppProvider.getInstance().getAppContext();
        if (helper != null && opened == context) return;
        opened = context;
        helper = new SQLiteOpenHelper(context, "location_track.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL(SCHEMA);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** Stores one point of the driver's track; returns its row id. */
    public static long insert(String phone, DIDILocation fix, int orderStatus) {
        ContentValues row = new ContentValues();
        row.put("phone", phone);
        row.put("lat", fix.getLatitude());
        row.put("lng", fix.getLongitude());
        row.put("direction", fix.getBearing());
        row.put("accuracy", fix.getAccuracy());
        row.put("speed", fix.getSpeed());
        row.put("timestamp", fix.getTime());
        row.put("provider", fix.getProvider());
        row.put("order_status", orderStatus);
        row.put("flag_carpool", 0);
        return helper.getWritableDatabase().insert("track", null, row);
    }

    /** Takes up to limit of the phone's oldest points out of the store; returns how many. */
    public static int flush(String phone, int limit) {
        SQLiteDatabase db = helper.getWritableDatabase();
        long lastId = -1;
        int count = 0;
        try (Cursor cursor = db.rawQuery("SELECT id FROM track WHERE phone IS ? ORDER BY id LIMIT ?",
                new String[] {phone, String.valueOf(limit)})) {
            while (cursor.moveToNext()) {
                lastId = cursor.getLong(0);
                count++;
            }
        }
        if (count > 0) {
            db.delete("track", "phone IS ? AND id <= ?", new String[] {phone, String.valueOf(lastId)});
        }
        return count;
    }
}
