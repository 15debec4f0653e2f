/*
 * Runs BDWorkoutRecordRepository against the Room database from BDRoomDatabase under Robolectric.
 * It checks that an insert with an existing uuid replaces the stored row, that all records come
 * back newest first, and how the day-range and status queries select rows. The Room calls run
 * inside Dispatchers.IO.
 */
package com.dranonex.android.common.db

import androidx.test.core.app.ApplicationProvider
import com.dranonex.badmintonai.BDWorkoutRecordEntry
import com.dranonex.android.common.ad.DateRange
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WorkoutRecordStoreTest {

    /**
     * Each record lasts one hour (3,600,000 ms) from start.
     */
    private fun record(start: Long, shot: Int, status: Int = 0) =
        BDWorkoutRecord.from(BDWorkoutRecordEntry.getZero()).also {
            it.startTime = start; it.endTime = start + 3_600_000; it.shot = shot; it.status = status
        }

    @Test
    fun storesReplacesAndQueriesWorkouts() = runBlocking {
        val db = BDRoomDatabase.getDatabase(ApplicationProvider.getApplicationContext(), MainScope())
        val repository = BDWorkoutRecordRepository(db.bdWorkoutRecordDao())
        val day = DateRange.fromDay(2025, 3, 10)
        val first = record(day.startTime(), 10)
        val second = record(day.startTime() + 7_200_000, 20, status = 3)
        // It starts at day.endTime(), yet the day query later leaves it out, so the range counts
        // that instant as belonging to the next day.
        val otherDay = record(day.endTime(), 30)
        withContext(Dispatchers.IO) {
            listOf(first, second, otherDay).forEach { repository.insertSync(it) }
            // first.copy keeps first's uuid, so this insert replaces the stored row: there are
            // still three records, and the oldest now has 11 shots.
            repository.insert(first.copy(shot = 11))

            val all = repository.getAllRecordsSync()
            // The newest start comes first: otherDay, then second two hours in, then first.
            assertEquals(listOf(otherDay.uuid, second.uuid, first.uuid), all.map { it.uuid })
            assertEquals(11, all.last().shot)
            assertEquals(listOf(second.uuid, first.uuid), repository.getByRangeSync(day).map { it.uuid })
            // Only records whose status differs from 3 are returned.
            assertEquals(setOf(first.uuid, otherDay.uuid), repository.getByStatusIsNot(3).map { it.uuid }.toSet())
        }
    }
}
