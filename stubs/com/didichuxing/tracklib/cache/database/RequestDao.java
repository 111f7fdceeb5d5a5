package com.didichuxing.tracklib.cache.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/** Stand-in for the security track library's request DAO. */
@Dao
public interface RequestDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Request request);

    @Update
    void update(Request request);

    @Delete
    void delete(Request request);

    @Query("DELETE FROM request WHERE requestId = :requestId")
    void deleteById(String requestId);

    @Query("SELECT * FROM request ORDER BY time DESC LIMIT :maxCount")
    List<Request> queryRecent(int maxCount);

    @Query("SELECT * FROM request ORDER BY time DESC")
    List<Request> queryAll();

    @Query("SELECT * FROM request WHERE requestId = :requestId")
    List<Request> queryById(String requestId);
}
