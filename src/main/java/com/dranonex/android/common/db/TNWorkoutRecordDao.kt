package com.dranonex.android.common.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface TNWorkoutRecordDao {
    @Query("SELECT * FROM tn_workout_record")
    fun getAll(): Flow<List<TNWorkoutRecord>>

    @Query("SELECT * FROM tn_workout_record")
    fun getAllSync(): List<BDWorkoutRecord>

    /**
     * Both bounds are inclusive, so a record starting exactly at endTime is included.
     */
    @Query("SELECT * FROM tn_workout_record WHERE start_time >= :startTime AND start_time <= :endTime")
    fun getByRange(startTime: Long, endTime: Long): Flow<List<TNWorkoutRecord>>

    /**
     * Blocking call; Room by default rejects it on the main thread.
     */
    @Query("SELECT * FROM tn_workout_record WHERE start_time >= :startTime AND start_time <= :endTime")
    fun getByRangeSync(startTime: Long, endTime: Long): List<TNWorkoutRecord>

    /**
     * Takes the 1240 newest rows by start_time, then returns the one with the largest end_time
     * among them. The list holds at most one row and is empty when the table is empty.
     */
    @Query("SELECT * FROM (SELECT * FROM tn_workout_record ORDER BY start_time DESC LIMIT 1240) ORDER BY end_time DESC LIMIT 1")
    fun getLatest(): Flow<List<TNWorkoutRecord>>

    @Query("SELECT * FROM tn_workout_record WHERE record_id IN (:userIds)")
    fun loadAllByIds(userIds: IntArray): Flow<List<TNWorkoutRecord>>

    @Insert
    fun insert(record: TNWorkoutRecord)

    @Delete
    fun delete(record: TNWorkoutRecord)
}
