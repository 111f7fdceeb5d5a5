package com.didichuxing.tracklib.cache.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/** Stand-in for the security track library's Room database of stored requests. */
@Database(entities = {Request.class}, version = 1, exportSchema = false)
public abstract class SecurityDatabase extends RoomDatabase {
    public abstract RequestDao requestDao();
}
