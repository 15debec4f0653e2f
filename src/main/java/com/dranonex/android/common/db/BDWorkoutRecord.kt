/*
 * Holds one badminton workout session as a Room table row, and derives statistics over lists of
 * such rows. Rows are built from a BDWorkoutRecordEntry through from. The companion's helpers
 * filter lists by time, fold them into one summary row with computeSummary, or reduce them to
 * IntArrays of best and cumulative values. Time helpers turn epoch-millisecond start and end times
 * into local dates or week keys using the system default zone and locale, so results follow device
 * settings. Instance getters turn stored counts into ratios and an index array.
 */
package com.dranonex.android.common.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dranonex.SpeedStatistics
import com.dranonex.android.common.ad.DateRange
import com.dranonex.badmintonai.BDWorkoutRecordEntry
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import java.time.temporal.WeekFields
import java.util.Locale

/**
 * Every session field is a mutable constructor property, so computeSummary can overwrite a zero
 * record in place. uuid is the primary key. id is declared in the body, so the generated copy,
 * toString and componentN functions leave it out, but the hand-written equals and hashCode include
 * it.
 */
@Entity
data class BDWorkoutRecord(
    var activeDuration: Float,
    var activeIndex: Int,
    var avgHeartRate: Int,
    var avgHitSpeed: Int,
    var backhand: Int,
    var confrontIndex: Int,
    var distance: Float,
    var duration: Float,
    var endTime: Long,
    var enduranceIndex: Int,
    var explosiveIndex: Int,
    var forehand: Int,
    var clear: Int,
    var shot: Int,
    var hold1: Int,
    var hold2: Int,
    var hold3: Int,
    var hold4: Int,
    var hold5: Int,
    var hold6: Float,
    var hold7: Float,
    var hold8: Float,
    @PrimaryKey var uuid: String,
    var calories: Int,
    var maxContinueHit: Int,
    var maxHeartRate: Int,
    var maxHitSpeed: Int,
    var minHitSpeed: Int,
    var smash: Int,
    var offensiveIndex: Int,
    var overhand: Int,
    var score: Int,
    var speedStatistics: ByteArray,
    var startTime: Long,
    var status: Int,
    var step: Int,
    var underhand: Int,
    var serve: Int,
    var drop: Int,
    var netShot: Int,
    var drive: Int,
    var push: Int,
    var slice: Int,
    var lift: Int,
    var crossCourt: Int,
    var jumpSmash: Int,
    var pickUp: Int,
    var game: Int,
    var match: Int,
    var intensityIndex: Int,
) {
    /**
     * Persisted as its own column with default 0. copy() does not carry it over, so a copied
     * record starts again at 0.
     */
    var id: Int = 0

    /**
     * Parsed from the stored bytes by SpeedStatistics.createFrom on every read, so each access
     * repeats the parse.
     */
    val realSpeedStatistics: SpeedStatistics
        get() = SpeedStatistics.createFrom(speedStatistics)

    companion object {
        // Arguments are positional and must follow the constructor order exactly. Many neighbours
        // share a type, such as the Int stroke counts and the three Float hold fields, so a
        // swapped pair would still compile and would quietly put values in the wrong fields.
        fun from(entry: BDWorkoutRecordEntry): BDWorkoutRecord {
            return BDWorkoutRecord(
                entry.activeDuration,
                entry.activeIndex,
                entry.avgHeartRate,
                entry.avgHitSpeed,
                entry.backhand,
                entry.confrontIndex,
                entry.distance,
                entry.duration,
                entry.endTime,
                entry.enduranceIndex,
                entry.explosiveIndex,
                entry.forehand,
                entry.clear,
                entry.shot,
                entry.hold1,
                entry.hold2,
                entry.hold3,
                entry.hold4,
                entry.hold5,
                entry.hold6,
                entry.hold7,
                entry.hold8,
                entry.uuid,
                entry.calories,
                entry.maxContinueHit,
                entry.maxHeartRate,
                entry.maxHitSpeed,
                entry.minHitSpeed,
                entry.smash,
                entry.offensiveIndex,
                entry.overhand,
                entry.score,
                entry.speedStatistics.asByteArray(),
                entry.startTime,
                entry.status,
                entry.step,
                entry.underhand,
                entry.serve,
                entry.drop,
                entry.netShot,
                entry.drive,
                entry.push,
                entry.slice,
                entry.lift,
                entry.crossCourt,
                entry.jumpSmash,
                entry.pickUp,
                entry.game,
                entry.match,
                entry.intensityIndex
            )
        }

        /**
         * 用于查看全部的时候，创建一个总结信息
         */
        fun computeSummary(records: List<BDWorkoutRecord>): BDWorkoutRecord =
            from(BDWorkoutRecordEntry.getZero()).also { summary ->
                if (records.isEmpty()) {
                    // This is a non-local return out of computeSummary from the inline also block.
                    // An empty list therefore yields the untouched zero record, and the reduce
                    // calls below never run on an empty list, where they would throw.
                    return summary
                }

                // Only the earliest start is set. endTime and every field not written below keep
                // the zero entry's values: maxHeartRate, minHitSpeed, avgHitSpeed, the holds,
                // status, serve, drop and the other stroke types, game and match.
                summary.startTime = records.minOf { it.startTime }

                summary.activeDuration = records.map { it.activeDuration }.reduce { acc, f -> acc + f }
                // Averages are an integer sum followed by integer division, which truncates: heart
                // rates 120 and 131 give 251 / 2 = 125. Score and the six indices below follow the
                // same pattern.
                summary.avgHeartRate = records.sumOf { it.avgHeartRate }
                if (records.isNotEmpty()) {
                    summary.avgHeartRate /= records.size
                }
                summary.backhand = records.sumOf { it.backhand }
                summary.distance = records.map { it.distance }.reduce { a, b -> a + b }
                summary.duration = records.map { it.duration }.reduce { a, b -> a + b }
                summary.forehand = records.sumOf { it.forehand }
                summary.clear = records.sumOf { it.clear }
                summary.shot = records.sumOf { it.shot }
                summary.calories = records.sumOf { it.calories }
                // Peak fields take the maximum across records instead of a sum.
                summary.maxContinueHit = records.maxOf { it.maxContinueHit }
                summary.maxHitSpeed = records.maxOf { it.maxHitSpeed }
                summary.smash = records.sumOf { it.smash }
                summary.overhand = records.sumOf { it.overhand }
                val speedStatistics = SpeedStatistics.getDemo()
                summary.step = records.sumOf { it.step }
                summary.underhand = records.sumOf { it.underhand }
                summary.score = records.sumOf { it.score }
                if (records.isNotEmpty()) {
                    summary.score /= records.size
                }
                summary.explosiveIndex = records.sumOf { it.explosiveIndex }
                if (records.isNotEmpty()) {
                    summary.explosiveIndex /= records.size
                }
                summary.offensiveIndex = records.sumOf { it.offensiveIndex }
                if (records.isNotEmpty()) {
                    summary.offensiveIndex /= records.size
                }
                summary.enduranceIndex = records.sumOf { it.enduranceIndex }
                if (records.isNotEmpty()) {
                    summary.enduranceIndex /= records.size
                }
                summary.confrontIndex = records.sumOf { it.confrontIndex }
                if (records.isNotEmpty()) {
                    summary.confrontIndex /= records.size
                }
                summary.activeIndex = records.sumOf { it.activeIndex }
                if (records.isNotEmpty()) {
                    summary.activeIndex /= records.size
                }
                summary.intensityIndex = records.sumOf { it.intensityIndex }
                if (records.isNotEmpty()) {
                    summary.intensityIndex /= records.size
                }
            }

        // Only startTime is tested against the half-open range [start, end). A session that starts
        // inside the range but ends after it is still counted in full.
        fun computeSummaryByDateRange(records: List<BDWorkoutRecord>, dateRange: DateRange): BDWorkoutRecord =
            computeSummary(records.filter {
                it.startTime >= dateRange.startTime() && it.startTime < dateRange.endTime()
            })

        // Returns six values in a fixed order: longest single duration, most shots, most smashes,
        // most clears, top hit speed, and the longest run of consecutive active days. A null or
        // empty list gives all zeros.
        fun computeBest(records: List<BDWorkoutRecord>?): IntArray {
            // duration is a Float, and its maximum is truncated toward zero, so 59.9 becomes 59.
            val maxDuration = records?.maxOfOrNull { it.duration }?.toInt() ?: 0
            val maxShot = records?.maxOfOrNull { it.shot } ?: 0
            val maxSmash = records?.maxOfOrNull { it.smash } ?: 0
            val maxClear = records?.maxOfOrNull { it.clear } ?: 0
            val maxHitSpeed = records?.maxOfOrNull { it.maxHitSpeed } ?: 0
            val maxConsecutiveDay = computeLongestConsecutiveDays(records)

            return intArrayOf(
                maxDuration, maxShot, maxSmash, maxClear,
                maxHitSpeed, maxConsecutiveDay
            )
        }

        // Each record marks every local calendar day from its start date to its end date
        // inclusive, so a session running past midnight counts two days. Repeated days collapse in
        // the set.
        fun computeLongestConsecutiveDays(records: List<BDWorkoutRecord>?): Int {
            val activeDays = mutableSetOf<LocalDate>()
            val zone = ZoneId.systemDefault()

            records?.onEach { record ->
                var currentDate = Instant.ofEpochMilli(record.startTime).atZone(zone).toLocalDate()
                // Converting with the system zone means day boundaries follow the device's current
                // zone when this runs.
                val endDate = Instant.ofEpochMilli(record.endTime).atZone(zone).toLocalDate()
                
                // 标记开始日期到结束日期之间的所有日期
                while (!currentDate.isAfter(endDate)) {
                    activeDays.add(currentDate)
                    currentDate = currentDate.plusDays(1)
                }
            }

            // Sorting the distinct days lets one pass find runs. For days 1, 2, 3, 5 and 6 the
            // streak grows to 3, resets to 1 at day 5, reaches 2, and the final maxOf returns 3.
            val sortedDays = activeDays.sorted()

            var longestStreak = 0
            // The first day alone is a streak of one, so a single active day returns 1 and no days
            // return 0.
            var currentStreak = if (sortedDays.isEmpty()) 0 else 1

            for (index in 1 until sortedDays.size) {
                val prevDate = sortedDays[index - 1]
                val currDate = sortedDays[index]

                // Adjacent sorted dates are exactly one day apart only when consecutive. Any
                // larger gap closes the current run.
                if (ChronoUnit.DAYS.between(prevDate, currDate) == 1L) {
                    currentStreak++
                } else {
                    longestStreak = maxOf(longestStreak, currentStreak)
                    currentStreak = 1
                }
            }

            // The last run is never closed inside the loop, so it is compared here.
            return maxOf(longestStreak, currentStreak)
        }

        // Builds a fixed-layout 22-element array. Several slots hold constants, and the final six
        // all repeat customDuration, so inserting or removing an entry shifts every later
        // position.
        fun computeStatic(records: List<BDWorkoutRecord>?): IntArray {
            // The start bound is a fixed timestamp string. The end is the current time, formatted
            // and parsed back with the same pattern, which drops sub-second precision.
            val customDuration = getCustomDuration(records, "2024-07-27 00:00:00", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
            val totalShot = records?.sumOf { it.shot } ?: 0
            val index5 = records?.sumOf { it.shot } ?: 0
            // Number of non-overlapping runs of three consecutive locale weeks that each contain a
            // session.
            val index6 = countThreeConsecutiveWeeks(records)
            // 单次最高时速
            val index7 = records?.maxOfOrNull { it.maxHitSpeed } ?: 0

            val index8 = getDogDuration2024(records)
            // 累计时长
            val index9 = records?.sumOf { it.duration.toDouble() }?.toInt() ?: 0
            val index10 = records?.sumOf {  it.shot } ?: 0
            val index11 = records?.sumOf {  it.smash } ?: 0
            val index12 = records?.sumOf {  it.clear } ?: 0

            // These three use getCustomDurationByDateRange, which requires both the start and the
            // end of a session to fall inside the range.
            val index13 = getCustomDurationByDateRange(records, DateRange.fromDay(2025, 6, 1))
            val index15 = getCustomDurationByDateRange(records, DateRange.fromDay(2025, 5, 31))
            val index17 = getLazyTimes(records)
            val index21 = getCustomDurationByDateRange(records, DateRange.fromDay(2025, 7, 15, 2025, 8, 31))

            return intArrayOf(
                totalShot, index5, 1, index6,
                index7, index8, index9, index10,
                index11, index12, index13, index15,
                index17, 1, 0, index21,
                customDuration, customDuration, customDuration, customDuration,
                customDuration, customDuration
            )
        }

        // Collects every week key touched by any session, sorts the keys, then scans windows of
        // three. A match counts once and skips all three weeks, so runs never overlap: weeks 10
        // through 15 of one year give 2, and weeks 10 through 13 give 1.
        fun countThreeConsecutiveWeeks(records: List<BDWorkoutRecord>?): Int {
            val allWeeks = mutableSetOf<String>()

            records?.forEach {
                allWeeks.addAll(getWeeksBetween(it.startTime, it.endTime))
            }

            // 排序
            val sortedWeeks = allWeeks.sorted()

            var count = 0
            var index = 0
            // For four-digit years, lexicographic order of the zero-padded year-week keys matches
            // chronological order, which the window test relies on. Fewer than three keys skip the
            // loop and return 0.
            while (index <= sortedWeeks.size - 3) {
                val week1 = sortedWeeks[index]
                val week2 = sortedWeeks[index + 1]
                val week3 = sortedWeeks[index + 2]

                // 获取年份和周数
                var (year1, weekNum1) = week1.split('-').let { it[0].toInt() to it[1].toInt() }
                val (year2, weekNum2) = week2.split('-').let { it[0].toInt() to it[1].toInt() }
                val (year3, weekNum3) = week3.split('-').let { it[0].toInt() to it[1].toInt() }

                // Three shapes qualify. The first is three consecutive weeks in one year. The
                // second is two consecutive weeks ending on the year's last week, then week 1 of
                // the next year. The third is the previous year's last week, then weeks 1 and 2.
                // The prefix increment on year1 runs only when the first two alternatives fail,
                // and year1 is re-read from the key on the next pass.
                if (year1 == year2 && year1 == year3 && weekNum1 + 1 == weekNum2 && weekNum1 + 2 == weekNum3
                    // 跨年：前两周在同一年，第三周是下一年的第1周
                    || (year1 == year2 && year2 + 1 == year3 && weekNum1 + 1 == weekNum2 && weekNum2 == getLastWeekOfBaseYear(
                        year2
                    ) && weekNum3 == 1)
                    // 跨年：第一周在上一年，后两周是下一年的第1、2周
                    || (++year1 == year2 && year2 == year3 && weekNum1 == getLastWeekOfBaseYear(year2 - 1) && weekNum2 == 1 && weekNum3 == 2)
                ) {
                    count++
                    // 跳过这三周
                    index += 3
                } else {
                    // Without a match the window slides by one, so a run can begin at the very
                    // next week.
                    index++
                }
            }
            return count
        }


        /**
         * 返回从 startTime 到 endTime 按周步进得到的周标识集合
         */
        fun getWeeksBetween(startTime: Long, endTime: Long): Set<String> {
            // Start and end are mapped to local dates in the system zone. The loop steps from the
            // start date in whole weeks and adds the week key of each step while the step stays on
            // or before the end date.
            val startDate = Instant.ofEpochMilli(startTime).atZone(ZoneId.systemDefault()).toLocalDate()
            val endDate = Instant.ofEpochMilli(endTime).atZone(ZoneId.systemDefault()).toLocalDate()

            val weeks = mutableSetOf<String>()
            // Locale week rules decide both the first day of the week and which week is week 1, so
            // the same date can get different keys on different devices.
            val weekFields = WeekFields.of(Locale.getDefault())

            var currentDate = startDate
            while (currentDate <= endDate) {
                val year = currentDate.get(weekFields.weekBasedYear())
                val week = currentDate.get(weekFields.weekOfWeekBasedYear())
                // Keys take the form year-ww, with the week zero-padded to two digits, which is
                // what the split and sort in countThreeConsecutiveWeeks expect.
                weeks.add("$year-${String.format("%02d", week)}")
                currentDate = currentDate.plus(1, ChronoUnit.WEEKS)
            }

            return weeks
        }


        // Finds the last Thursday on or before the last day of the given year and returns its week
        // number under the default locale's week rules. countThreeConsecutiveWeeks compares
        // against this number to detect runs that cross into a new year.
        fun getLastWeekOfBaseYear(year: Int): Int {
            val weekFields = WeekFields.of(Locale.getDefault())
            return LocalDate.of(year, 12, 31)
                .with(TemporalAdjusters.previousOrSame(DayOfWeek.THURSDAY))
                .get(weekFields.weekOfWeekBasedYear())
        }

        // Summarises each of three single-day ranges, filtering on startTime only, and returns the
        // largest of the three total durations truncated to Int. A null list gives 0.
        fun getDogDuration2024(records: List<BDWorkoutRecord>?): Int {
            // 2025-5-20，2025-5-21，2025-7-7
            val dateRange1 = DateRange.fromDay(2025, 5, 20)
            val dateRange2 = DateRange.fromDay(2025, 5, 21)
            val dateRange3 = DateRange.fromDay(2025, 7, 7)
            val record1 =
                records?.let { computeSummary(it.filter { it.startTime >= dateRange1.startTime() && it.startTime < dateRange1.endTime() }) }
            val record2 =
                records?.let { computeSummary(it.filter { it.startTime >= dateRange2.startTime() && it.startTime < dateRange2.endTime() }) }
            val record3 =
                records?.let { computeSummary(it.filter { it.startTime >= dateRange3.startTime() && it.startTime < dateRange3.endTime() }) }

            // A null summary, which only occurs for a null list, counts as duration 0 here.
            return listOf(record1, record2, record3).maxOfOrNull { it?.duration ?: 0F }?.toInt() ?: 0
        }

        // Both strings must match the yyyy-MM-dd HH:mm:ss pattern or parsing throws
        // DateTimeParseException. The bounds are exclusive on both sides, so a session touching
        // either bound is left out. The result is the summed duration truncated to Int, or 0 for a
        // null list.
        fun getCustomDuration(records: List<BDWorkoutRecord>?, startTime: String, endTime: String): Int {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            val zone = ZoneId.systemDefault()
            val startMills = LocalDateTime.parse(startTime, formatter).atZone(zone).toInstant().toEpochMilli()
            val endMills = LocalDateTime.parse(endTime, formatter).atZone(zone).toInstant().toEpochMilli()
            val customRecord = records?.let {
                computeSummary(it.filter { it.startTime > startMills && it.endTime < endMills })
            }
            return customRecord?.duration?.toInt() ?: 0
        }

        // Unlike computeSummaryByDateRange, this also requires the session's end to fall before
        // the range end, so sessions that cross the end of the range are excluded entirely.
        fun getCustomDurationByDateRange(records: List<BDWorkoutRecord>?, dateRange: DateRange): Int {
            val customRecord = records?.let {
                computeSummary(it.filter { it.startTime >= dateRange.startTime() && it.endTime < dateRange.endTime() })
            }
            return customRecord?.duration?.toInt() ?: 0
        }

        // Counts the distinct locale weeks holding at least one session with duration below 1800,
        // keyed by the week of its start date. Several short sessions in one week count once, and
        // a null list gives 0.
        fun getLazyTimes(records: List<BDWorkoutRecord>?): Int = records
            ?.filter { it.duration < 1800F }
            ?.map {
                val weekFields = WeekFields.of(Locale.getDefault())
                val date = Instant.ofEpochMilli(it.startTime).atZone(ZoneId.systemDefault()).toLocalDate()
                val year = date.get(weekFields.weekBasedYear())
                val week = date.get(weekFields.weekOfWeekBasedYear())
                "$year-${String.format("%02d", week)}"
            }
            ?.toSet()
            ?.count() ?: 0
    }


    /**
     * 爆发指数，活跃度指数，耐力指数，对抗指数，进攻指数
     */
    val bDIndexArray: Array<Double>
        get() = arrayOf(
            explosiveIndex.toDouble(), activeIndex.toDouble(),
            enduranceIndex.toDouble(), confrontIndex.toDouble(),
            offensiveIndex.toDouble()
        )

    /**
     * Equal counts, including both zero, give 0.5, so no division by zero occurs. Otherwise the
     * result is the forehand share: 30 forehand and 10 backhand give 30 / 40 = 0.75. The
     * backhand-zero branch returns the same 1.0 the formula would.
     */
    val fbRatio: Float
        get() {
            return if (forehand == backhand) {
                0.5F
            } else if (backhand == 0 && forehand > 0) {
                1.0F
            } else {
                forehand.toFloat() / (forehand + backhand).toFloat()
            }
        }

    /**
     * Applies the fbRatio rules to overhand and underhand: 0 and 0 give 0.5, and 5 and 15 give 5 /
     * 20 = 0.25.
     */
    val ouRatio: Float
        get() {
            return if (overhand == underhand) {
                0.5F
            } else if (underhand == 0 && overhand > 0) {
                1.0F
            } else {
                overhand.toFloat() / (overhand + underhand).toFloat()
            }
        }

    /**
     * Written out by hand because a data class's generated equals compares a ByteArray by
     * reference and ignores body properties. This version compares speedStatistics by content and
     * includes id.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BDWorkoutRecord

        if (activeDuration != other.activeDuration) return false
        if (activeIndex != other.activeIndex) return false
        if (avgHeartRate != other.avgHeartRate) return false
        if (avgHitSpeed != other.avgHitSpeed) return false
        if (backhand != other.backhand) return false
        if (confrontIndex != other.confrontIndex) return false
        if (distance != other.distance) return false
        if (duration != other.duration) return false
        if (endTime != other.endTime) return false
        if (enduranceIndex != other.enduranceIndex) return false
        if (explosiveIndex != other.explosiveIndex) return false
        if (forehand != other.forehand) return false
        if (clear != other.clear) return false
        if (shot != other.shot) return false
        if (hold1 != other.hold1) return false
        if (hold2 != other.hold2) return false
        if (hold3 != other.hold3) return false
        if (hold4 != other.hold4) return false
        if (hold5 != other.hold5) return false
        if (hold6 != other.hold6) return false
        if (hold7 != other.hold7) return false
        if (hold8 != other.hold8) return false
        if (uuid != other.uuid) return false
        if (calories != other.calories) return false
        if (maxContinueHit != other.maxContinueHit) return false
        if (maxHeartRate != other.maxHeartRate) return false
        if (maxHitSpeed != other.maxHitSpeed) return false
        if (minHitSpeed != other.minHitSpeed) return false
        if (smash != other.smash) return false
        if (offensiveIndex != other.offensiveIndex) return false
        if (overhand != other.overhand) return false
        if (score != other.score) return false
        if (!speedStatistics.contentEquals(other.speedStatistics)) return false
        if (startTime != other.startTime) return false
        if (status != other.status) return false
        if (step != other.step) return false
        if (underhand != other.underhand) return false
        if (serve != other.serve) return false
        if (drop != other.drop) return false
        if (netShot != other.netShot) return false
        if (drive != other.drive) return false
        if (push != other.push) return false
        if (slice != other.slice) return false
        if (lift != other.lift) return false
        if (crossCourt != other.crossCourt) return false
        if (jumpSmash != other.jumpSmash) return false
        if (pickUp != other.pickUp) return false
        if (game != other.game) return false
        if (match != other.match) return false
        if (intensityIndex != other.intensityIndex) return false

        return id == other.id
    }

    /**
     * Combines the same fields that equals checks, using 31 as the multiplier. The byte array goes
     * through contentHashCode so equal contents hash equally. Any field added to equals must also
     * be added here to keep the two consistent.
     */
    override fun hashCode(): Int {
        var result = activeDuration.hashCode()
        result = 31 * result + activeIndex
        result = 31 * result + avgHeartRate
        result = 31 * result + avgHitSpeed
        result = 31 * result + backhand
        result = 31 * result + confrontIndex
        result = 31 * result + distance.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + enduranceIndex
        result = 31 * result + explosiveIndex
        result = 31 * result + forehand
        result = 31 * result + clear
        result = 31 * result + shot
        result = 31 * result + hold1
        result = 31 * result + hold2
        result = 31 * result + hold3
        result = 31 * result + hold4
        result = 31 * result + hold5
        result = 31 * result + hold6.hashCode()
        result = 31 * result + hold7.hashCode()
        result = 31 * result + hold8.hashCode()
        result = 31 * result + uuid.hashCode()
        result = 31 * result + calories
        result = 31 * result + maxContinueHit
        result = 31 * result + maxHeartRate
        result = 31 * result + maxHitSpeed
        result = 31 * result + minHitSpeed
        result = 31 * result + smash
        result = 31 * result + offensiveIndex
        result = 31 * result + overhand
        result = 31 * result + score
        result = 31 * result + speedStatistics.contentHashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + status
        result = 31 * result + step
        result = 31 * result + underhand
        result = 31 * result + serve
        result = 31 * result + drop
        result = 31 * result + netShot
        result = 31 * result + drive
        result = 31 * result + push
        result = 31 * result + slice
        result = 31 * result + lift
        result = 31 * result + crossCourt
        result = 31 * result + jumpSmash
        result = 31 * result + pickUp
        result = 31 * result + game
        result = 31 * result + match
        result = 31 * result + intensityIndex
        result = 31 * result + id
        return result
    }
}
