/*
 * Formats dates, epoch timestamps and durations, and counts the days until an Event next falls
 * due. Every conversion between instants and dates uses the system default zone, so results follow
 * the device's zone setting. countDays turns the event's year, month and day into a date with
 * buildLocalDate. It then picks a rule by event.repeat: 0 for once, 1 weekly, 2 monthly, 3 yearly.
 */
package com.dranonex.android.common.db

import android.util.Log
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

object DateUtil {
    private const val TAG: String = "DateUtil"

    fun getDate(): String {
        // Formats as LocalDate.toString, ISO yyyy-MM-dd, for today in the system zone.
        return Instant
            .now()
            .atZone(ZoneId.systemDefault())
            .toLocalDate()
            .toString()
    }
    fun buildLocalDate(year:Int, month: Int, day: Int): LocalDate {
        Log.d("TAG", " date selected $year, $month, $day")
        // Month is 1-based. LocalDate.of throws DateTimeException for an impossible month or day,
        // and countDays lets it propagate.
        return LocalDate.of(year, month, day)
    }
    fun localDateDisplayStr(date: LocalDate): String {
        return date.format(DateTimeFormatter.ofPattern("yyyy/MM/dd"))
    }
    fun localDateIsoStr(date: LocalDate): String {
        return date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
    }
    fun timestampDisplayStr(timestamp: Long): String {
        // Takes epoch milliseconds, not seconds, and keeps only the local calendar date.
        val date = Instant.ofEpochMilli(timestamp).atZone(ZoneId.systemDefault()).toLocalDate()
        return localDateDisplayStr(date)
    }

    fun timestampDisplayDateTimeRange(start: Long, end: Long) {

    }

    fun todayEpochSeconds(): Long {
        // Integer division truncates local midnight of today to whole epoch seconds.
        return (LocalDate.now().atStartOfDay(ZoneId.systemDefault())
            .toInstant().toEpochMilli()) / 1000
    }

    fun secondsToHourMinuteCN(seconds: Int): String {
        // For 3725 seconds this gives 1 hour and 2 minutes; the leftover seconds are dropped and
        // hours are not capped at 24.
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        
        // Same split as secondsToHourMinuteEN, with Chinese unit words.
        return "${hours}小时 ${minutes}分钟"
    }
    
    fun secondsToHourMinuteEN(seconds: Int): String {
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        
        return "${hours}h ${minutes}m"
    }
    fun secondsToHourMinuteSeconds(seconds: Int): String {
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val remainingSeconds = seconds % 60

        // 3725 gives "01: 02: 05", with each field padded to two digits and a space after each
        // colon. Hours of 100 or more print in full.
        return ""+
                (if(hours<10) "0" + hours else hours.toString()) +": "+
                (if(minutes<10) "0" + minutes else minutes.toString()) +": "+
                (if(remainingSeconds<10) "0" + remainingSeconds else remainingSeconds.toString())

    }
    fun countDays(event: Event): Int {
        val targetDate = buildLocalDate(event.year, event.month, event.day)
        val toDate = LocalDate.now()

        if (event.repeat == 0) {
            // A one-off event gives a signed count: 0 on the day itself, negative once the date
            // has passed.
            return  ChronoUnit.DAYS.between(toDate, targetDate).toInt()
        }

        if(event.repeat == 1) { // weekly
            Log.d("TAG", "***** daysCount")
            val targetDayOfWeek = targetDate.dayOfWeek.value
            val toDayOfWeek = toDate.dayOfWeek.value
            Log.d("TAG", "***** daysCount: $targetDayOfWeek $toDayOfWeek")

            // Adding 7 before the modulo keeps the result in 0..6. An event on Monday (1) with
            // today Wednesday (3) gives (1 - 3 + 7) % 7 = 5, and the same weekday gives 0.
            return (targetDayOfWeek - toDayOfWeek + 7) % 7
        } else if(event.repeat == 2) { // monthly
            // Only the event's day of month counts here; if that day is today or still ahead this
            // month, the plain difference is returned.
            if (toDate.dayOfMonth <= targetDate.dayOfMonth) {
                return (targetDate.dayOfMonth - toDate.dayOfMonth)
            } else {
                var addMonthDate: LocalDate
                // December rolls over to January of the next year, because monthValue+1 would be
                // 13. A month shorter than the event's day takes its last day instead.
                if(toDate.monthValue ==12){
                    // next january
                    addMonthDate = buildLocalDate(toDate.year + 1, 1, event.day)
                }else {
                    // Today the 20th of a 31-day month with event day 5 gives the 5th of next
                    // month, 16 days on. An event day of 31 lands on the 30th of a 30-day month.
                    addMonthDate = YearMonth.of(toDate.year, toDate.monthValue+1)
                        .let { it.atDay(minOf(event.day, it.lengthOfMonth())) }
                }
                return ChronoUnit.DAYS.between(toDate, addMonthDate).toInt()
            }

        } else if(event.repeat ==3) {// yearly
            // Steps the event date forward one year at a time until it is strictly after today. On
            // the anniversary itself the result is next year's count, not 0, and a future event
            // date returns at i = 0.
            var i = 0
            var nextDate: LocalDate
            while (true) {
                // plusYears moves a 29 February to the 28th in years without one.
                nextDate = targetDate.plusYears(i.toLong())
                if (nextDate.isAfter(toDate)) {
                    return ChronoUnit.DAYS.between(toDate, nextDate).toInt()
                }
                i += 1
            }

        }
        // Any repeat value other than 0 to 3 ends here.
        return -99999
    }

    private val monthsOf31Days = shortArrayOf(1,3,5,7,8,10, 12) // 有31天的月

    /**
     * Logs local midnight of today and of a fixed date as epoch seconds, in the system zone and in
     * America/Los_Angeles, plus today's ISO day-of-week number.
     */
    fun test(){
        val time1 = (LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli())
        Log.d(TAG, "current Australia/West " + time1 / 1000)
        Log.d(TAG, "target Australia/West " + (buildLocalDate(2023, 1,24).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()) / 1000)
        Log.d(TAG, "current Australia/West " + (LocalDate.now().atStartOfDay(ZoneId.of("America/Los_Angeles")).toInstant().toEpochMilli()) / 1000)
        Log.d(TAG, "target Australia/West " + (buildLocalDate(2023, 1,24).atStartOfDay(ZoneId.of("America/Los_Angeles")).toInstant().toEpochMilli()) / 1000)
        Log.d(TAG, "target llllll " + LocalDate.now().dayOfWeek.value)
    }
}
