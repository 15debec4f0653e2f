/*
 * Tests DateRange stepping with next and prev, its splitting into statistics buckets by its own
 * period, and DateUtil.countDays for a yearly event set on a leap day. The month helper builds
 * whole-month ranges for comparison. The leap-day test depends on today's date and so checks only
 * properties that hold in any year.
 */
package com.dranonex.android.common.ad

import com.dranonex.android.common.db.DateUtil
import com.dranonex.android.common.db.Event
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

@RunWith(RobolectricTestRunner::class)
class DateRangeTest {

    /**
     * A whole month runs from midnight on the 1st to LocalTime.MAX on its last day, so a leap-year
     * February ends on the 29th.
     */
    private fun month(year: Int, month: Int) = DateRange(
        DateRange.month, LocalDate.of(year, month, 1).atStartOfDay(),
        LocalDate.of(year, month, 1).withDayOfMonth(LocalDate.of(year, month, 1).lengthOfMonth()).atTime(LocalTime.MAX)
    )

    @Test
    fun monthStepsKeepWholeMonths() {
        var range = month(2025, 1)
        // Two steps from a 31-day month go through a shorter month and must still land on a whole
        // month, not on a date shifted by 31 days.
        repeat(2) { range = range.next() }
        assertEquals(month(2025, 3), range)
        // prev crosses the year boundary back to the previous year's December.
        assertEquals(month(2024, 12), month(2025, 1).prev())
        assertEquals(12, DateRange.thisYearMonthDateRange(2025).size)
        assertEquals(31, DateRange.thisYearMonthDateRange(2025)[11].end.dayOfMonth)
    }

    @Test
    fun bucketsFollowTheRangesOwnPeriod() {
        // A Monday-to-Sunday week that crosses the end of a leap-year February.
        val week = DateRange(DateRange.week, LocalDateTime.of(2024, 2, 26, 0, 0), LocalDateTime.of(2024, 3, 3, 23, 59))
        val days = week.splitAsStatisticsDateRanges()
        assertEquals(7, days.size)
        assertEquals(LocalDateTime.of(2024, 2, 26, 0, 0), days[0].start)
        // The seventh bucket starts at midnight of the range's last day, with Feb 29 counted in
        // between.
        assertEquals(LocalDateTime.of(2024, 3, 3, 0, 0), days[6].start)
        // A month range gives one bucket per day, so a leap-year February gives 29.
        assertEquals(29, month(2024, 2).splitAsStatisticsDateRanges().size)
        // For a year range, the sixth bucket still starts inside that same year.
        assertEquals(2019, DateRange(DateRange.year, LocalDateTime.of(2019, 1, 1, 0, 0), LocalDateTime.of(2019, 12, 31, 0, 0))
            .splitAsStatisticsDateRanges()[5].start.year)
        assertEquals(week.prev().start, LocalDateTime.of(2024, 2, 19, 0, 0))
        // allTime yields no buckets, so statistics over it have nothing to split.
        assertEquals(0, DateRange.allTime().splitAsStatisticsDateRanges().size)
    }

    @Test
    fun aYearlyLeapDayEventFallsOnFebruary28InOtherYears() {
        val days = DateUtil.countDays(Event("leap", null, 2024, 2, 29, null, null, null, 3, false))
        val next = LocalDate.now().plusDays(days.toLong())
        // The next occurrence is at least one day and at most 366 days ahead.
        assertTrue(days in 1..366)
        // In a non-leap target year the event falls on Feb 28. In a leap year it stays on Feb 29.
        assertEquals(if (next.isLeapYear) 29 else 28, next.dayOfMonth)
        assertEquals(2, next.monthValue)
    }
}
