/*
 * Wraps BDWorkoutRecordDao so callers read workout records through Flows or plain lists, and write
 * them in two forms. Range queries take a DateRange and pass its startTime() and endTime() to the
 * DAO unchanged. Writes ending in Sync run the DAO call on the caller's thread. The suspend writes
 * move the call onto Dispatchers.IO and resume once it returns. Every write logs before and after
 * the DAO call.
 */
package com.dranonex.android.common.db

import android.util.Log
import androidx.annotation.WorkerThread
import com.dranonex.android.common.ad.DateRange
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class BDWorkoutRecordRepository(private val bdWorkoutRecordDao: BDWorkoutRecordDao) {
    /**
     * Both Flows are fetched from the DAO once, at construction, and are shared by everyone who
     * reads these properties.
     */
    val allRecords: Flow<List<BDWorkoutRecord>> = bdWorkoutRecordDao.getAll()
    var latestRecords: Flow<List<BDWorkoutRecord>> = bdWorkoutRecordDao.getLatest()

    fun getAllRecordsSync(): List<BDWorkoutRecord> {
        return bdWorkoutRecordDao.getAllSync()
    }

    fun getFlowByRange(dateRange: DateRange): Flow<List<BDWorkoutRecord>> {
        // Only startTime() and endTime() of the range reach the DAO, in that order.
        return bdWorkoutRecordDao.getFlowByRange(dateRange.startTime(), dateRange.endTime());
    }
    fun getByRange(dateRange: DateRange): List<BDWorkoutRecord> {
        return bdWorkoutRecordDao.getByRange(dateRange.startTime(), dateRange.endTime())
    }
    fun getByRangeSync(dateRange: DateRange): List<BDWorkoutRecord> {
        return bdWorkoutRecordDao.getByRangeSync(dateRange.startTime(), dateRange.endTime())
    }
    private fun getByStartTime(startTime: Long): List<BDWorkoutRecord> {
        return bdWorkoutRecordDao.getByStartTime(startTime)
    }
    fun getByStatusIsNot(status: Int ): List<BDWorkoutRecord> {
        return bdWorkoutRecordDao.getByStatusIsNot(status)
    }

    @WorkerThread
    fun insertSync(record: BDWorkoutRecord) {
        Log.d(TAG, "insert before")
        // If the DAO throws, the "after" log is skipped and the exception reaches the caller.
        bdWorkoutRecordDao.insert(record)
        Log.d(TAG, "insert after")
    }
    @WorkerThread
    suspend fun insert(record: BDWorkoutRecord) {
        // Switching to Dispatchers.IO lets a main-thread coroutine call this. The caller suspends
        // until the insert and both logs finish.
        withContext(Dispatchers.IO) {
            Log.d(TAG, "insert before")
            bdWorkoutRecordDao.insert(record)
            Log.d(TAG, "insert after")
        }
    }
    @WorkerThread
    fun updateSync(record: BDWorkoutRecord) {
        Log.d(TAG, "updateSync before")
        // Same pattern as insertSync, but through the DAO's update.
        bdWorkoutRecordDao.update(record)
        Log.d(TAG, "updateSync after")
    }
    @WorkerThread
    suspend fun update(record: BDWorkoutRecord) {
        withContext(Dispatchers.IO) {
            Log.d(TAG, "update before")
            bdWorkoutRecordDao.update(record)
            Log.d(TAG, "update after")
        }
    }
    @WorkerThread
    suspend fun delete(record: BDWorkoutRecord) {
        // Like insert and update, the caller resumes only after the DAO delete has returned or
        // thrown.
        withContext(Dispatchers.IO) {
            Log.d(TAG, "delete before")
            bdWorkoutRecordDao.delete(record)
            Log.d(TAG, "delete after")
        }
    }
    companion object {
        private const val TAG = "BDWorkoutRecordRepository"
    }
}
