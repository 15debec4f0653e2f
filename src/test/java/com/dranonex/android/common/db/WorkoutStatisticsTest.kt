/*
 * Plain JUnit tests of BDWorkoutRecord's aggregate helpers over three workouts on separate days,
 * the first two of them consecutive. computeSummary sums counts and averages scores. fbRatio and
 * ouRatio are shares of paired counts. computeBest takes single-workout maxima plus the longest
 * run of consecutive days. computeStatic fills the medal array from totals and week-based counts.
 */
package com.dranonex.android.common.db

import com.dranonex.android.common.ad.DateRange
import com.dranonex.badmintonai.BDWorkoutRecordEntry
import org.junit.Assert.assertEquals
import org.junit.Test

class WorkoutStatisticsTest {

    /**
     * Each workout starts one hour into its day. Its score is shot / 100 in integer division, so
     * 400 shots give a score of 4.
     */
    private fun record(day: DateRange, duration: Float, shot: Int, smash: Int = 0, clear: Int = 0, speed: Int = 0) =
        BDWorkoutRecord.from(BDWorkoutRecordEntry.getZero()).also {
            it.startTime = day.startTime() + 3_600_000; it.endTime = it.startTime + (duration * 1000).toLong()
            it.duration = duration; it.shot = shot; it.smash = smash; it.clear = clear; it.maxHitSpeed = speed
            it.score = shot / 100
        }

    private val records = listOf(
        record(DateRange.fromDay(2025, 3, 10), 3600f, 400, smash = 20, clear = 30, speed = 120),
        record(DateRange.fromDay(2025, 3, 11), 1200f, 200, smash = 40, clear = 10, speed = 150),
        record(DateRange.fromDay(2025, 3, 13), 7200f, 600, smash = 5, clear = 50, speed = 90),
    )

    @Test
    fun summaryAddsCountsAndAveragesScores() {
        val summary = BDWorkoutRecord.computeSummary(records)
        // 3600 + 1200 + 7200 = 12000 s and 400 + 200 + 600 = 1200 shots. Smashes are 20 + 40 + 5 =
        // 65, the top speed is max(120, 150, 90) = 150, and the score is (4 + 2 + 6) / 3 = 4.
        assertEquals(12000f, summary.duration)
        assertEquals(1200, summary.shot)
        assertEquals(65, summary.smash)
        assertEquals(150, summary.maxHitSpeed)
        assertEquals(4, summary.score)
        assertEquals(records[0].startTime, summary.startTime)
        // An empty list yields a zero summary rather than throwing.
        assertEquals(0, BDWorkoutRecord.computeSummary(emptyList()).shot)
    }

    @Test
    fun handRatiosAreSharesOfBothSides() {
        val r = records[0].copy(forehand = 3, backhand = 1, overhand = 1, underhand = 4)
        // The ratios are 3 / (3 + 1) = 0.75 and 1 / (1 + 4) = 0.2. With no forehand, 0 / (0 + 1)
        // gives 0.
        assertEquals(0.75f, r.fbRatio)
        assertEquals(0.2f, r.ouRatio)
        assertEquals(0.0f, r.copy(forehand = 0).fbRatio)
    }

    @Test
    fun bestTakesSingleWorkoutMaximaAndLongestDayStreak() {
        // The values are: longest workout 7200 s, most shots 600, most smashes 40, most clears 50,
        // top speed 150, and a streak of 2 days.
        assertEquals(listOf(7200, 600, 40, 50, 150, 2), BDWorkoutRecord.computeBest(records).toList())
    }

    @Test
    fun staticCountsTotalsWeeksAndLazyWorkouts() {
        // Adds three 1000-second, 100-shot workouts a week apart, one of them on the first
        // record's day.
        val weeks = listOf(DateRange.fromDay(2025, 3, 3), DateRange.fromDay(2025, 3, 10), DateRange.fromDay(2025, 3, 17))
            .map { record(it, 1000f, 100) }
        val medals = BDWorkoutRecord.computeStatic(records + weeks)
        // Total shots are 1200 + 3 × 100 = 1500, and total seconds are 12000 + 3 × 1000 = 15000.
        assertEquals(1500, medals[0])
        assertEquals(1, medals[3])              // three weeks in a row
        assertEquals(15000, medals[6])          // total seconds, not the longest workout
        assertEquals(3, medals[12])             // weeks with a workout under 30 minutes
        assertEquals(15000, medals[16])         // played since 2024-07-27
        assertEquals(0, BDWorkoutRecord.computeStatic(emptyList())[3])
    }
}
