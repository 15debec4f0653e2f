/*
 * Holds a span of local date-times tagged with a granularity code and converts both ends to epoch
 * milliseconds in the system zone for membership tests. Factories build the current day, week,
 * month or year. next and prev step a range by its own granularity. The list builders step a first
 * day or month range forward to make per-day or per-month buckets, and splitAsStatisticsDateRanges
 * chooses among them by type.
 */
package com.dranonex.android.common.ad

import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.Month
import java.time.Year
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters

data class DateRange (val type: Int, val start: LocalDateTime, val end: LocalDateTime){
    fun startTime(): Long { return start.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() }
    fun endTime(): Long { return end.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() }
    fun startDateString(): String { return start.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")) }
    fun endDateString(): String { return end.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")) }

    /**
     * The range is half-open, so a time equal to startTime is inside and one equal to endTime is
     * not. Both bounds are recomputed through the system zone on each call.
     */
    operator fun contains(time: Long): Boolean { return startTime() <= time && time < endTime() }


    companion object {
        /**
         * The type is -1, so prev and next return this same range and splitAsStatisticsDateRanges
         * returns an empty list.
         */
        fun from(start: Long, end: Long): DateRange { return DateRange(-1,
            Instant.ofEpochMilli(start)
                .atZone(ZoneId.systemDefault())
                .toLocalDateTime(),
            Instant.ofEpochMilli(end)
                .atZone(ZoneId.systemDefault())
                .toLocalDateTime())
        }


        fun fromDay(year: Int, month: Int, day: Int): DateRange {
            val start = LocalDateTime.of(year, month, day, 0, 0)
            val end = start.plusDays(1)
            return DateRange(DateRange.day, start, end)
        }
        fun fromDay(yearStart: Int, monthStart: Int, dayStart: Int, yearEnd: Int, monthEnd: Int, dayEnd: Int): DateRange {
            val start = LocalDateTime.of(yearStart, monthStart, dayStart, 0, 0)
            // The end date is inclusive, so its midnight plus one day is the exclusive end:
            // fromDay(y,1,1,y,1,3) spans three whole days.
            val end = LocalDateTime.of(yearEnd, monthEnd, dayEnd, 0, 0).plusDays(1)
            return DateRange(day, start, end)
        }


        fun today(): DateRange {
            // End is the following midnight, so the half-open range keeps the day's last millisecond.
            val start: LocalDateTime = LocalDateTime.now().with(LocalTime.MIN)
            val end: LocalDateTime = start.plusDays(1)
            return DateRange(day, start, end)
        }
        fun tomorrow(): DateRange {
            val start: LocalDateTime = LocalDateTime.now().plusDays(1).with(LocalTime.MIN)
            // Unlike today, the end here is the same day at LocalTime.MAX, not the next midnight.
            val end: LocalDateTime = LocalDateTime.now().plusDays(1).with(LocalTime.MAX)
            return DateRange(day, start, end)
        }
        fun thisWeek(): DateRange
        {
            val nowDate: LocalDateTime = LocalDateTime.now()
            // Weeks run Monday to Sunday. On a Wednesday, start is the Monday before at midnight
            // and end is the Sunday after at LocalTime.MAX. On a Monday or a Sunday, that same day
            // is used.
            val start = nowDate.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).with(LocalTime.MIN)
            val end = nowDate.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY)).with(LocalTime.MAX)
            return DateRange(week, start, end)
        }
        fun thisMonth(): DateRange{
            val start = YearMonth.now().atDay(1).atStartOfDay()
            val end = YearMonth.now().atEndOfMonth().atTime(LocalTime.MAX)
            return DateRange(month, start, end)
        }
        fun thisYear(): DateRange{
            val start = Year.now().atDay(1).atStartOfDay()
            val end = Year.now().atDay(Year.now().length()).atTime(LocalTime.MAX)
            return DateRange(year, start, end)
        }

        fun allTime(): DateRange{
            val start = LocalDateTime.of(2023, 8, 31, 0, 0)
            val end = Year.now().atDay(Year.now().length()).atTime(LocalTime.MAX)
            return DateRange(allTime, start, end)
        }

        fun thisWeekStartDayDateRange(nowDate: LocalDateTime = LocalDateTime.now()): DateRange {
            val start = nowDate.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).with(LocalTime.MIN)
            val end = start.plusDays(1)
            return DateRange(day, start, end)
        }
        fun thisWeekDayDateRanges(nowDate: LocalDateTime = LocalDateTime.now()): List<DateRange>
        {
            val list = mutableListOf<DateRange>()
            var cur = thisWeekStartDayDateRange(nowDate)
            // Seven next steps of a day range give Monday through Sunday, each ending at the
            // following midnight.
            for (i in 0 until 7){
                list.add(cur)
                cur = cur.next()
            }
            return list
        }


        fun thisMonthStartDayDateRange(yearMonth: YearMonth = YearMonth.now()): DateRange {
            val start = yearMonth.atDay(1).atStartOfDay()
            val end = start.plusDays(1)
            return DateRange(day, start, end)
        }
        fun thisMonthDayDateRanges(yearMonth: YearMonth = YearMonth.now()): List<DateRange>
        {
            val list = mutableListOf<DateRange>()
            var cur = thisMonthStartDayDateRange(yearMonth)
            // lengthOfMonth sets the count, giving 28 to 31 day ranges from the 1st onward.
            for (i in 0 until yearMonth.lengthOfMonth()){
                list.add(cur)
                cur = cur.next()
            }
            return list
        }

        fun thisYearStartMonthDateRange(year: Int = Year.now().value): DateRange {
            val start  = LocalDateTime.of(year, Month.JANUARY, 1, 0, 0)
            // Month ranges end on the last day at LocalTime.MAX. next keeps this by re-adjusting
            // to lastDayOfMonth, so February 28 plus one month is March 28, which is moved to
            // March 31.
            val end = LocalDateTime.of(year, Month.JANUARY, 1, 0, 0).with(TemporalAdjusters.lastDayOfMonth()).with(LocalTime.MAX)
            return DateRange(month, start, end)
        }
        fun thisYearMonthDateRange(year: Int = Year.now().value): List<DateRange>
        {
            val list = mutableListOf<DateRange>()
            var cur = thisYearStartMonthDateRange(year)
            for (i in 0 until 12){
                list.add(cur)
                cur = cur.next()
            }
            return list
        }


        const val none = -1
        const val day = 0
        const val week = 1
        const val month = 2
        const val year = 3
        const val allTime = 4
    }

    override fun toString(): String {

        val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")
        val startTimeStr = timeFormatter.format(start)
        val endTimeStr = timeFormatter.format(end)

        // Shows the month, the day and both clock times without the end's date: a start of March 5
        // 09:00 and an end of 10:30 render as 3月5日 09:00-10:30.
        return "${start.month.value}月${start.dayOfMonth}日 ${startTimeStr}-${endTimeStr}"
    }


    /**
     * Both bounds shift by one unit of the range's type. Any other type, such as none or allTime,
     * returns this same instance.
     */
    fun prev(): DateRange
    {
        if (type == DateRange.day)
        {
            return DateRange(type, start.minusDays(1), end.minusDays(1))
        }
        else if (type == DateRange.week)
        {
            return DateRange(type, start.minusWeeks(1), end.minusWeeks(1))
        }
        else if (type == DateRange.month)
        {
            // Stepping back into a longer month needs the adjuster: April 30 minus one month is
            // March 30, which is moved to March 31.
            return DateRange(type, start.minusMonths(1), end.minusMonths(1).with(TemporalAdjusters.lastDayOfMonth()))
        }
        else if (type == DateRange.year)
        {
            // LocalDateTime clamps the day, so a bound on February 29 becomes February 28 in a
            // year that is not a leap year.
            return DateRange(type, start.minusYears(1), end.minusYears(1))
        }
        return this
    }
    fun next(): DateRange
    {
        if (type == DateRange.day)
        {
            return DateRange(type, start.plusDays(1), end.plusDays(1))
        }
        else if (type == DateRange.week)
        {
            return DateRange(type, start.plusWeeks(1), end.plusWeeks(1))
        }
        else if (type == DateRange.month)
        {
            // The end moves to the new month's last day, so no month loses its days 29 to 31.
            return DateRange(type, start.plusMonths(1), end.plusMonths(1).with(TemporalAdjusters.lastDayOfMonth()))
        }
        else if (type == DateRange.year)
        {
            return DateRange(type, start.plusYears(1), end.plusYears(1))
        }
        return this
    }




    fun splitAsStatisticsDateRanges(): List<DateRange>
    {
        // Buckets of this range's own week, month or year. day and allTime give an empty list.
        if (type == DateRange.week)
            // The buckets begin at the Monday on or before start, so a week range yields its own
            // seven days.
            return DateRange.thisWeekDayDateRanges(start)
        else if (type == DateRange.month)
            return DateRange.thisMonthDayDateRanges(YearMonth.from(start))
        else if (type == DateRange.year)
            // The twelve month ranges of start's year are returned, January through December.
            return  DateRange.thisYearMonthDateRange(start.year)
        else if (type == DateRange.allTime)
            return listOf()
        else
            return listOf()
    }

}
