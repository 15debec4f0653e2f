/*
 * Wraps an EventDao so events can be read as Flow streams or synchronously, and written on
 * Dispatchers.IO. Date-filtered reads pass today's epoch seconds from DateUtil as the cutoff.
 */
package com.dranonex.android.common.db

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class EventRepository(private val eventDao: EventDao) {

    val allEvents: Flow<List<Event>> = eventDao.getAll()
    /**
     * The cutoff is taken once, when the repository is built, and stays fixed until this property
     * is reassigned.
     */
    var inDateEvents: Flow<List<Event>> = eventDao.getInDateEvents(DateUtil.todayEpochSeconds())
    /**
     * Runs on the caller's thread; showOutDate true returns every event, false only those passing
     * today's cutoff.
     */
    fun getEventsSync(showOutDate: Boolean): List<Event> {
        return if (showOutDate) {
            eventDao.getAllSync()
        } else {
            eventDao.getInDateEventsSync(DateUtil.todayEpochSeconds())
        }
    }
        
    suspend fun insert(event: Event) {
        withContext(Dispatchers.IO) {
            Log.d(TAG, "insert before")
            eventDao.insert(event)
            Log.d(TAG, "insert after")
        }
    }

    suspend fun delete(event: Event) {
        withContext(Dispatchers.IO) {
            Log.d(TAG, "delete before")
            eventDao.delete(event)
            Log.d(TAG, "delete after")
        }
    }

    companion object {
        private const val TAG = "EventRepository"
    }
}
