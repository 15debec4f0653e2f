/*
 * Room DAO for event_table. Flow methods give a stream of query results, and the Sync methods
 * return one list on the calling thread.
 */
package com.dranonex.android.common.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface EventDao {
    @Query("SELECT * FROM event_table")
    fun getAll() : Flow<List<Event>>

    /**
     * The filter is strictly greater than current, so an event whose time equals current is left
     * out.
     */
    @Query("SELECT * FROM event_table where time > :current")
    fun getInDateEvents(current: Long) : Flow<List<Event>>

    @Query("SELECT * FROM event_table")
    fun getAllSync() : List<Event>

    @Query("SELECT * FROM event_table where time > :current")
    fun getInDateEventsSync(current: Long) : List<Event>

    @Query("SELECT * FROM event_table WHERE id IN (:ids)")
    fun loadAllByIds(ids: IntArray) : Flow<List<Event>>

    /**
     * With REPLACE, inserting an event whose key already exists overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(event: Event)

    @Delete
    fun delete(event: Event)
}
