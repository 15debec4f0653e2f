/*
 * Turns one workout record into lists of labelled metric rows, each with an icon, a value and a
 * tint, and maps numeric data type codes back to raw record values. Three builders pick different
 * subsets and orders of the same record fields. Only the home list gives each row its own tint;
 * the statistics and detail rows are all black. statisticsDataTypes lines up with the statistics
 * list by position, so a caller can take a chosen row to getByDataType. Each call builds a new
 * list from the record it is given and keeps no state.
 */
package com.dranonex.badminton.ui.home

import androidx.compose.ui.graphics.Color
import com.dranonex.android.common.db.BDWorkoutRecord
import com.dranonex.badminton.R

/**
 * One display row. Value is an Int, so every builder passes record fields as whole numbers, and
 * duration is converted with toInt first. Unit is an empty string for the duration rows.
 */
data class MetricItem(
    val imageResourceId: Int,
    val name: String,
    val value: Int,
    val unit: String,
    val tintColor: Color
) {
    companion object {

        // Maps a data type index (0..10) to the matching record value; unknown types fall back to calories.
        fun getByDataType(record: BDWorkoutRecord, dataType: Int): Float {
            // Every branch yields an Int, and a single toFloat then converts whichever one was
            // chosen. For example, dataType 4 returns record.forehand as a Float.
            return when (dataType) {
                0 -> record.calories
                1 -> record.shot
                2 -> record.maxHitSpeed
                3 -> record.smash
                4 -> record.forehand
                5 -> record.backhand
                6 -> record.overhand
                7 -> record.underhand
                8 -> record.clear
                9 -> record.maxContinueHit
                // Duration goes through toInt before the shared toFloat, so anything lost in that
                // conversion is not recovered. Code 10 is also the first entry of
                // statisticsDataTypes.
                10 -> record.duration.toInt()
                else -> record.calories
            }.toFloat()
        }

        /**
         * The ten rows follow dataTypes 0 to 9 in order, so index i here matches
         * getByDataType(record, i). For example, index 2 is max swing speed and index 9 is max
         * continuous hits. Duration has no row here.
         */
        fun generateHomeMetricItems(bdWorkoutRecord: BDWorkoutRecord): List<MetricItem> {
            return listOf(
                MetricItem(
                    R.drawable.img_3,
                    "卡路里",
                    bdWorkoutRecord.calories,
                    "千卡",
                    Color(0xFF65647D)
                ),
                MetricItem(
                    R.drawable.racket_right,
                    "挥拍",
                    bdWorkoutRecord.shot,
                    "次",
                    Color(0xFF547578)
                ),
                MetricItem(
                    R.drawable.img_4,
                    "最大拍速",
                    bdWorkoutRecord.maxHitSpeed,
                    "km/h",
                    Color(0xFF5D7469)
                ),
                MetricItem(
                    R.drawable.ssmash,
                    "杀球",
                    bdWorkoutRecord.smash,
                    "次",
                    Color(0xFF776B5A)
                ),
                MetricItem(
                    R.drawable.racket_right,
                    "正手",
                    bdWorkoutRecord.forehand,
                    "次",
                    Color(0xFF3F5682)
                ),
                MetricItem(
                    R.drawable.racket_left,
                    "反手",
                    bdWorkoutRecord.backhand,
                    "次",
                    Color(0xFF844B36)
                ),
                MetricItem(
                    R.drawable.racket_up,
                    "上手球",
                    bdWorkoutRecord.overhand,
                    "次",
                    Color(0xFF886937)
                ),
                MetricItem(
                    R.drawable.racket_down,
                    "下手球",
                    bdWorkoutRecord.underhand,
                    "次",
                    Color(0xFF2E784B)
                ),
                MetricItem(
                    R.drawable.highl,
                    "高远球",
                    bdWorkoutRecord.clear,
                    "次",
                    Color(0xFF0071A4)
                ),
                MetricItem(
                    R.drawable.all_inclusive_24px,
                    "最大连拍",
                    bdWorkoutRecord.maxContinueHit,
                    "拍",
                    Color(0xFF0C817B)
                )
            )
        }

        /**
         * Starts with duration and leaves out max swing speed and max continuous hits. A position
         * in this list does not equal a dataType. For example, index 2 here is swings, while
         * dataType 2 is max swing speed: statisticsDataTypes gives each position's dataType.
         */
        fun generateStatisticsMetricItems(bdWorkoutRecord: BDWorkoutRecord): List<MetricItem> {
            // This list has nine rows, and their order must stay in step with statisticsDataTypes.
            // Adding, removing or reordering a row here means editing that list as well.
            return listOf(
                MetricItem(
                    R.drawable.mode_heat_24px,
                    "时长",
                    bdWorkoutRecord.duration.toInt(),
                    "",
                    Color.Black
                ),
                MetricItem(
                    R.drawable.mode_heat_24px,
                    "卡路里",
                    bdWorkoutRecord.calories,
                    "千卡",
                    Color.Black
                ),
                MetricItem(
                    R.drawable.racket_right,
                    "挥拍",
                    bdWorkoutRecord.shot,
                    "次",
                    Color.Black
                ),
                MetricItem(
                    R.drawable.bar_chart_24px,
                    "杀球",
                    bdWorkoutRecord.smash,
                    "次",
                    Color.Black
                ),
                MetricItem(
                    R.drawable.racket_right,
                    "正手",
                    bdWorkoutRecord.forehand,
                    "次",
                    Color.Black
                ),
                MetricItem(
                    R.drawable.racket_left,
                    "反手",
                    bdWorkoutRecord.backhand,
                    "次",
                    Color.Black
                ),
                MetricItem(
                    R.drawable.racket_up,
                    "上手球",
                    bdWorkoutRecord.overhand,
                    "次",
                    Color.Black
                ),
                MetricItem(
                    R.drawable.racket_down,
                    "下手球",
                    bdWorkoutRecord.underhand,
                    "次",
                    Color.Black
                ),
                MetricItem(
                    R.drawable.bar_chart_24px,
                    "高远球",
                    bdWorkoutRecord.clear,
                    "次",
                    Color.Black
                ),
            )
        }

        /**
         * Only positions 0 to 2 are shifted: 0→10 duration, 1→0 calories, 2→1 swings. From
         * position 3 on, the position equals the dataType. For example, position 3 is smash,
         * dataType 3. Both lists have nine entries.
         */
        val statisticsDataTypes = listOf(10, 0, 1, 3, 4, 5, 6, 7, 8)

        /**
         * Six rows with no matching dataType list, so positions here do not line up with
         * getByDataType codes. For example, index 2 is max continuous hits, which is dataType 9.
         */
        fun generateDetailMetricItems(bdWorkoutRecord: BDWorkoutRecord): List<MetricItem> {
            return listOf(
                MetricItem(
                    R.drawable.mode_heat_24px,
                    "时长",
                    bdWorkoutRecord.duration.toInt(),
                    "",
                    Color.Black
                ),
                MetricItem(
                    R.drawable.mode_heat_24px,
                    "卡路里",
                    bdWorkoutRecord.calories,
                    "千卡",
                    Color.Black
                ),
                MetricItem(
                    R.drawable.all_inclusive_24px,
                    "最大连拍",
                    bdWorkoutRecord.maxContinueHit,
                    "拍",
                    Color.Black
                ),
                MetricItem(
                    R.drawable.racket_right,
                    "挥拍",
                    bdWorkoutRecord.shot,
                    "次",
                    Color.Black
                ),
                MetricItem(
                    R.drawable.ssmash,
                    "杀球",
                    bdWorkoutRecord.smash,
                    "次",
                    Color.Black
                ),
                MetricItem(
                    R.drawable.bolt_24px,
                    "最大拍速",
                    bdWorkoutRecord.maxHitSpeed,
                    "km/h",
                    Color.Black
                )
            )
        }
    }
}
