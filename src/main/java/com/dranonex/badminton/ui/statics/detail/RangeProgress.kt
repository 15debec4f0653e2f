/*
 * Shows a workout record's shot mix as two split bars, forehand against backhand and then overhand
 * against underhand, each with a legend row of coloured dots and counts above it. ShotRangeArea
 * works out each bar's left-hand fraction from the record's counts and hands it to RangeProgress1,
 * which draws the bar. RangeProgress feeds ShotRangeArea a record built from today's entry.
 */
package com.dranonex.badminton.ui.statics.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.dranonex.android.common.db.BDWorkoutRecord
import com.dranonex.badminton.ui.theme.barColorLeft
import com.dranonex.badminton.ui.theme.barColorRight
import com.dranonex.badminton.ui.theme.bar1ColorLeft
import com.dranonex.badminton.ui.theme.bar1ColorRight
import com.dranonex.badminton.ui.theme.workoutDetailMetricTitle
import com.dranonex.badmintonai.BDWorkoutRecordEntry

/**
 * The inner box starts at the left edge, so fillColor marks the left-hand share and the trackColor
 * showing to its right marks the rest; fractions above 1 are capped at 1.
 */
@Composable
fun RangeProgress1(fillColor:Color, trackColor: Color, fraction:Float) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(10.dp)
            .background(trackColor, shape = RoundedCornerShape(2.dp))
            .clip(shape = RoundedCornerShape(2.dp)) // 固定扁平（无边框）
    )
    {
        Box(
            modifier = Modifier
                .height(10.dp)
                .fillMaxWidth(fraction = if (fraction <= 1f) fraction else 1f)
                .background(fillColor)
        )

    }
}

@Composable
fun ShotRangeArea(record: BDWorkoutRecord) {
    // Adding 0.01 to both sides keeps the denominator above zero when shot is 0; for example, 30
    // forehand shots out of 40 give 30.01 / 40.01 ≈ 0.75.
    val leftPercent = (record.forehand+0.01) / (record.shot+0.01)
    // The overhand share fills the second bar, and its remainder stands for underhand.
    val rightPercent = (record.overhand+0.01 )/ (record.shot+0.01)

    //正反手、上下手次数相等时（包括都为0），默认以一半一半来展现
    val leftPercentFormat = if (record.forehand == record.backhand)  0.5 else leftPercent
    // Without this override, 0 overhand and 0 underhand with 0 shots would give 0.01 / 0.01 = 1, a
    // bar filled entirely with the overhand colour.
    val rightPercentFormat = if(record.overhand == record.underhand) 0.5 else rightPercent

    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Spacer(Modifier.height(8.dp))
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.size(10.dp).background(barColorLeft, shape = CircleShape))
            Spacer(Modifier.width(8.dp))
            Text("正手 ${record.forehand}", color = workoutDetailMetricTitle, fontWeight = FontWeight.Medium)

            // The weighted spacer takes up the free width of the row, pushing the backhand label
            // to its right end so the labels line up with the ends of the bar.
            Spacer(Modifier.weight(1f))

            Box(Modifier.size(10.dp).background(barColorRight, shape = CircleShape))
            Spacer(Modifier.width(8.dp))
            Text("反手 ${record.backhand}", color = workoutDetailMetricTitle, fontWeight = FontWeight.Medium)

        }
        Spacer(Modifier.height(8.dp))
        // The fill and track colours match the legend dots above, so the left part of the bar
        // lines up with the forehand label.
        RangeProgress1(barColorLeft,barColorRight,leftPercentFormat.toFloat())
        Spacer(Modifier.height(8.dp))
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.size(10.dp).background(bar1ColorLeft, shape = CircleShape))
            Spacer(Modifier.width(8.dp))
            Text("上手球 ${record.overhand}", color = workoutDetailMetricTitle, fontWeight = FontWeight.Medium)

            Spacer(Modifier.weight(1f))

            Box(Modifier.size(10.dp).background(bar1ColorRight, shape = CircleShape))
            Spacer(Modifier.width(8.dp))
            Text("下手球 ${record.underhand}", color = workoutDetailMetricTitle, fontWeight = FontWeight.Medium)

        }
        Spacer(Modifier.height(8.dp))
        RangeProgress1(bar1ColorLeft,bar1ColorRight,rightPercentFormat.toFloat())
        Spacer(Modifier.height(8.dp))
    }
}



@Composable
fun RangeProgress(){
    // Reads today's entry on every composition of RangeProgress and passes the resulting record
    // straight to ShotRangeArea.
    ShotRangeArea(BDWorkoutRecord.from(BDWorkoutRecordEntry.getToday()))
}
