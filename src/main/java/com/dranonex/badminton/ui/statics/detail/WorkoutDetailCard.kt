/*
 * Renders one workout metric as a two-line block: a large bold value with its unit on the first
 * row, and the metric name beneath it in the title colour. The item named "时长" has its value
 * formatted through DateUtil.secondsToHourMinuteEN, while any other item prints value.toString()
 * as is.
 */
package com.dranonex.badminton.ui.statics.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dranonex.android.common.db.DateUtil
import com.dranonex.badminton.ui.home.MetricItem
import com.dranonex.badminton.ui.theme.workoutDetailMetricTitle
import com.dranonex.badminton.ui.theme.workoutDetailMetricValue

@Composable
fun WorkoutDetailCard(item: MetricItem) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // An exact string match on the display name picks the formatter, so a name that
            // differs by any character, including whitespace, falls through to the plain toString
            // branch.
            if (item.name == "时长") {
                Text(
                    text = DateUtil.secondsToHourMinuteEN(item.value),
                    color = workoutDetailMetricValue,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold
                )
            }else{
                Text(
                    text = item.value.toString(),
                    color = workoutDetailMetricValue,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // Inside this Row only the 8dp width acts as the horizontal gap between value and
            // unit.
            Spacer(modifier = Modifier.height(8.dp)
                .width(8.dp))

            // The unit shares the value colour but uses a smaller 16sp size so it reads as a
            // suffix, and CenterVertically centres it against the 24sp number rather than aligning
            // baselines.
            Text(
                text = item.unit,
                color = workoutDetailMetricValue,
                fontSize = 16.sp
            )
        }

        // This 8dp gap separates the value row from the name label below it.
        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = item.name,
            color = workoutDetailMetricTitle,
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
