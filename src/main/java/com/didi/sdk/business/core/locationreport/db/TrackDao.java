/*
 * Room DAO over the track table. It reads rows for one phone, inserts rows, and deletes them
 * either up to a given id or all at once.
 */
package com.didi.sdk.business.core.locationreport.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface TrackDao {
    long INVALID_ID = -1;

    @Query("SELECT * FROM track  WHERE phone == :phone LIMIT :limit")
    List<Track> findByPhoneWithLimit(String phone, long limit);

    @Query("SELECT * FROM track  WHERE phone == :phone LIMIT 1")
    Track findByPhone(String phone);

    @Insert
    long insert(Track track);

    @Insert
    long[] insertAll(List<Track> track);

    /**
     * Deletes rows of every phone whose id is at or below the bound. It returns how many rows were
     * removed.
     */
    @Query("DELETE  FROM track WHERE id <= :lastOldestId")
    int deleteUpToId(long lastOldestId);

    @Query("DELETE  FROM track")
    int clear();
}
