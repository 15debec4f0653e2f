package com.dranonex.android.common.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

/**
 * Range queries take startTime in [start, end), newest first. Methods without Flow block the caller, and
 * Room rejects them on the main thread unless main-thread queries are enabled, which the builder
 * here does not do.
 */
@Dao
public interface BDWorkoutRecordDao {
    @Query("SELECT * FROM BDWorkoutRecord ORDER BY startTime DESC")
    public fun getAllSync(): List<BDWorkoutRecord>

    /**
     * This Flow emits again every time BDWorkoutRecord changes.
     */
    @Query("SELECT * FROM BDWorkoutRecord ORDER BY startTime DESC")
    public fun getAll(): Flow<List<BDWorkoutRecord>>

    // 根据 ID 查询记录（使用 Flow 实现实时观察）
    @Query("SELECT * FROM BDWorkoutRecord WHERE id IN (:ids)")
    public fun loadAllByIds(ids: IntArray): Flow<List<BDWorkoutRecord>>

    // 查询 status 不为该值的记录
    @Query("SELECT * FROM BDWorkoutRecord WHERE status != :status")
    fun getByStatusIsNot(status: Int): List<BDWorkoutRecord>

    /**
     * The three newest by startTime.
     */
    @Query("SELECT * FROM BDWorkoutRecord ORDER BY startTime DESC LIMIT 3")
    public fun getLatest(): Flow<List<BDWorkoutRecord>>

    // 根据时间范围查询记录（适用于时间段筛选）
    @Query("SELECT * FROM BDWorkoutRecord WHERE (startTime>=:startTime and startTime<:endTime) ORDER BY startTime DESC")
    fun getFlowByRange(startTime: Long, endTime: Long): Flow<List<BDWorkoutRecord>>

    // 查询特定时间范围内的记录（按开始时间）
    @Query("SELECT * FROM BDWorkoutRecord WHERE (startTime>=:startTime and startTime<:endTime) ORDER BY startTime DESC")
    fun getByRange(startTime: Long, endTime: Long): List<BDWorkoutRecord>

    // 查询特定时间范围内的记录（按开始时间）
    @Query("SELECT * FROM BDWorkoutRecord WHERE (startTime>=:startTime and startTime<:endTime) ORDER BY startTime DESC")
    fun getByRangeSync(startTime: Long, endTime: Long): List<BDWorkoutRecord>

    @Query("SELECT * FROM BDWorkoutRecord WHERE (startTime==:startTime) ORDER BY startTime DESC")
    fun getByStartTime(startTime: Long): List<BDWorkoutRecord>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(record: BDWorkoutRecord?)

    /**
     * Update and delete find the row by uuid, the primary key. If no row matches, nothing
     * changes.
     */
    @Update
    fun update(record: BDWorkoutRecord?)

    @Delete
    fun delete(record: BDWorkoutRecord?)
}
