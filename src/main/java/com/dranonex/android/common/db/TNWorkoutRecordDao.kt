/*
 * Room data-access interface over the TNWorkoutRecord table: methods returning Flow emit again
 * whenever the table changes, while the Sync variant runs once on the calling thread.
 */
package com.dranonex.android.common.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface TNWorkoutRecordDao {
    @Query("SELECT * FROM TNWorkoutRecord ORDER BY startTime DESC")
    fun getAll(): Flow<List<TNWorkoutRecord>>

    @Query("SELECT * FROM BDWorkoutRecord ORDER BY id DESC")
    fun getAllSync(): List<BDWorkoutRecord>

    /**
     * startTime in [startTime, endTime), newest first.
     */
    @Query("SELECT * FROM TNWorkoutRecord WHERE (startTime>=:startTime and startTime<:endTime) ORDER BY startTime DESC")
    fun getByRange(startTime: Long, endTime: Long): Flow<List<TNWorkoutRecord>>

    /**
     * Uses the same half-open range as getByRange: start 1000 and end 2000 includes 1000 but
     * excludes 2000. This call blocks, so Room rejects it on the main thread unless main-thread
     * queries are allowed.
     */
    @Query("SELECT * FROM TNWorkoutRecord WHERE (startTime>=:startTime and startTime<:endTime) ORDER BY startTime DESC")
    fun getByRangeSync(startTime: Long, endTime: Long): List<TNWorkoutRecord>

    /**
     * The three newest rows by startTime.
     */
    @Query("SELECT * FROM TNWorkoutRecord ORDER BY startTime DESC LIMIT 3")
    fun getLatest(): Flow<List<TNWorkoutRecord>>

    /**
     * Ids with no matching row are simply absent from the result, and no order is imposed.
     */
    @Query("SELECT * FROM TNWorkoutRecord WHERE id IN (:ids)")
    fun loadAllByIds(ids: IntArray): Flow<List<TNWorkoutRecord>>

    /**
     * This call blocks; on an id conflict, the old row is removed and this one is inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(record: TNWorkoutRecord)

    @Delete
    fun delete(record: TNWorkoutRecord)
}
