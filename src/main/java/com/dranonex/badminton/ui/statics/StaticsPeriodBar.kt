/*
 * Shows a centred row of four period tabs for the statistics screen and turns a tapped tab into a
 * DateRange passed to model.updateShowingStaticMetrics. The tab labels and the range list share
 * one index, so their order must stay in step.
 */
package com.dranonex.badminton.ui.statics

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dranonex.android.common.ad.DateRange
import com.dranonex.badminton.BDWorkoutRecordViewModel
import com.dranonex.badminton.ui.LabelSelectorBar

class StaticsPeriodBar(private val model: BDWorkoutRecordViewModel) {
    @Composable
    fun  LazyItemScope.Content() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // The labels are weekly, monthly, yearly and all time; tapping the second one gives
            // idx 1, which picks DateRange.thisMonth(). All four ranges are built anew on each tap
            // rather than once at composition. An idx past 3 would throw, so a label added here
            // needs a matching range.
            LabelSelectorBar(
                labelItems = listOf("每周", "每月","每年","所有时间"),
                height = 80.dp, labelVerticalPadding = 12.dp, distanceBetweenItems = 8.dp,
                backgroundColor = Color(0xFF116596), selectedBackgroundColor = Color(0xFF112A39),
                textColor = Color(0xFF333333), selectedTextColor = Color(0xFFD8D1D1),
                labelTextStyle = TextStyle(fontSize = 14.sp),labelHorizontalPadding = 18.dp,
                roundedCornerShapeSize = 14.dp,
                onClick = {
                    idx ->
                    model.updateShowingStaticMetrics(listOf(
                        DateRange.thisWeek(),
                        DateRange.thisMonth(),
                        DateRange.thisYear(),
                        DateRange.allTime()
                    )[idx])
                }
            )
        }
    }
}
