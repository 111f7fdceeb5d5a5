package com.didi.sdk.business.core.locationreport.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.didi.sdk.business.api.AppProvider;
import com.didi.sdk.foundation.tools.SensorReader;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

import java.util.List;

/**
 * The location report's track store: the Room table "track" ({@link Track}) in the database
 * "location_track.db". {@link #init()} opens it; points are kept per phone, with the device's
 * acceleration and orientation at the time, until a flush takes them, oldest first.
 */
public final class TrackManager {
    private static volatile TrackDatabase database;
    private static Context opened;
    private static SensorReader sensor;

    @Database(entities = {Track.class}, version = 1, exportSchema = false)
    @TypeConverters(MapDataTypeConverter.class)
    abstract static class TrackDatabase extends RoomDatabase {
        abstract TrackDao trackDao();
    }

    private TrackManager() {
    }

    /** Opens the store of the running application (once per application). */
    public static synchronized void init() {
        Context context = AppProvider.getInstance().getAppContext();
        if (database != null && opened == context) return;
        opened = context;
        sensor = new SensorReader();
        sensor.start(context);
        database = Room.databaseBuilder(context, TrackDatabase.class, "location_track.db")
                .allowMainThreadQueries().build();
    }

    /** Stores one point of the driver's track; returns its row id. */
    public static long insert(String phone, DIDILocation fix, int orderStatus) {
        Track track = new Track();
        track.phone = phone;
        track.locationData = Track.LocationData.fromDidiLocation(fix);
        track.sensor = Track.SensorData.fromSensor(sensor);
        track.order = new Track.OrderData(orderStatus, null, Track.FLAG_OFF);
        return database.trackDao().insert(track);
    }

    /** Takes up to limit of the phone's oldest points out of the store; returns how many. */
    public static int flush(String phone, int limit) {
        TrackDao dao = database.trackDao();
        List<Track> tracks = dao.findByPhoneWithLimit(phone, limit);
        long lastId = TrackDao.INVALID_ID;
        for (Track track : tracks) {
            lastId = Math.max(lastId, track.rowId);
        }
        if (lastId != TrackDao.INVALID_ID) {
            dao.deleteUpToId(lastId);
        }
        return tracks.size();
    }
}
