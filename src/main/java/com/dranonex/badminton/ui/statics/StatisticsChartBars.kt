/*
 * Draws a bar chart of the view model's chart values with a row of x-axis labels under it.
 * StatisticsChartBars pulls the values and the selected date range from the hosting activity's
 * view model and hands them to StatisticsChartBar. StatisticsChartBar builds the labels from the
 * range type, scales each bar against the largest value, and lays out the bars and labels in two
 * evenly spaced rows.
 */
package com.dranonex.badminton.ui.statics

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dranonex.android.common.ad.DateRange
import com.dranonex.badminton.BDWorkoutRecordViewModel
import com.dranonex.badminton.MainActivity
import com.dranonex.badminton.ui.theme.chartPathColor

/**
 * The context must be a MainActivity, or the cast below throws.
 */
@Composable
fun StatisticsChartBars() {
    val context = LocalContext.current
    val activity = context as MainActivity
    val model = activity.bdViewModel
    val chartItems = model.showingStatisticsChartItems.value
    // A month's range thins the x-axis labels.
    StatisticsChartBar(chartItems, model.selectedDateRange.value.type == DateRange.month, model)
}
@Composable
fun StatisticsChartBar(data: List<Float>, shallWeeding: Boolean, bdViewModel : BDWorkoutRecordViewModel){
    // An empty list falls back to 1f, but then no bars are drawn at all.
    val maxValue = data.maxOrNull() ?: 1f
    val count = data.size
    val labels = mutableListOf<String>()
    // A week always adds these seven labels, whatever the data size. A day's range, or none, gets no
    // labels.
    if (bdViewModel.selectedDateRange.value.type == DateRange.week){
        labels.add("周一")
        labels.add("周二")
        labels.add("周三")
        labels.add("周四")
        labels.add("周五")
        labels.add("周六")
        labels.add("周日")
    }
    // Each data point gets its day number, so 30 values give labels 1 to 30.
    if (bdViewModel.selectedDateRange.value.type == DateRange.month){
        data.indices.forEach{
            labels.add((it+1).toString())
        }
    }
    // Each data point is labelled as a month number, from 1.
    if (bdViewModel.selectedDateRange.value.type == DateRange.year){
        data.indices.forEach{
            labels.add("${it+1}月")
        }
    }
    // Each data point is labelled as a year number, from 1.
    if (bdViewModel.selectedDateRange.value.type == DateRange.allTime){
        data.indices.forEach{
            labels.add("${it+1}年")
        }
    }


    //图
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //柱状图部分
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp)
                .padding(4.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Bottom
        ) {
            // Heights scale against maxValue, and toInt truncates them: a value of 3 with a max of
            // 8 gives 3/8 × 120 = 45 dp.
            data.forEach { value ->
                val barHeight = (if (maxValue > 0f) {
                    (value / maxValue) * 120f
                } else {
                    // A max of zero or less, such as all-zero data, gives every bar 1 dp.
                    1f
                }).toInt()

                Box(
                    modifier = Modifier
                        .width(8.dp)
                        .height(barHeight.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(chartPathColor)
                        .padding(horizontal = 2.dp, vertical = 0.dp)
                )
                // Each value adds a second box, a 6 dp spacer as tall as its bar, so the row holds
                // two children per value.
                Box(
                    modifier = Modifier
                        .width(6.dp) // 柱子之间的间隔
                        .height(barHeight.dp)
                )
            }
        }

        //横坐标标签
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(4.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Bottom
        ) {
            // The label count can differ from the bar count, since a week always has seven. Each
            // label takes an equal weighted share of the width.
            labels.forEachIndexed { index, label ->
                if (shallWeeding) {
                    // Only every third label shows (indices 0, 3, 6 and so on), so 30 days show 10
                    // labels. The others are blank but keep their weighted slot, so the shown
                    // labels stay in place.
                    if (index % 3 == 0) {
                     Text(
                        text = label,
                        fontSize = 10.sp,
                        modifier = Modifier.weight(1f).width(12.dp),
                         color = Color.LightGray
                    )}
                    else Text(
                        text = "",
                        modifier = Modifier.weight(1f),
                        color = Color.LightGray
                    )
                } else {
                    // Without thinning, every label is shown at the default font size.
                    Text(
                        text = label,
                        modifier = Modifier.weight(1f),
                        color = Color.LightGray
                    )
                }
            }
        }
    }
}
