/*
 * Shows workout statistics for a date range as one scrolling list: a top bar, a chart, a padding
 * section, a time range picker row, a grid of metric cards, and the workout records. State lives
 * in MainActivity's view model. selectedDateRange picks which records flow is collected.
 * showingStaticMetricItems fills the cards. selectedStatisticsChartDataType decides which card is
 * highlighted. Tapping a card sends its data type back to that view model, and the text next to
 * the records title opens WorkoutListActivity.
 */
package com.dranonex.badminton.ui.statics

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dranonex.android.common.ad.DateRange
import com.dranonex.android.common.db.DateUtil
import com.dranonex.badminton.App
import com.dranonex.badminton.BDWorkoutRecordViewModel
import com.dranonex.badminton.MainActivity
import com.dranonex.badminton.ui.home.gridItems
import com.dranonex.badminton.ui.home.MetricItem
import com.dranonex.badminton.ui.theme.darkCyan
import com.dranonex.badminton.ui.theme.workoutCardBG

@Composable
fun StaticsScreen(
) {
    val context = LocalContext.current
    // The screen must be hosted by MainActivity, because the cast throws for any other context.
    val bdViewModel = (context as MainActivity).bdViewModel
    // Starts on the current week once, when the screen enters the composition.
    LaunchedEffect(Unit) { bdViewModel.updateShowingStaticMetrics(DateRange.thisWeek()) }
    // Starts as false, so the picker row stays hidden until proActive emits true.
    val po = App.instance.iapManager.proActive.collectAsState(initial = false)

    val range = bdViewModel.selectedDateRange.value
    // Keying remember on range keeps the same flow across recompositions and swaps it only when
    // the range changes. The new flow shows an empty list until its first emission.
    val records = remember(range) { bdViewModel.getFlowByRange(range) }.collectAsState(emptyList())

    LazyColumn(
        contentPadding = PaddingValues(0.dp),
        verticalArrangement = Arrangement.spacedBy(0.dp),
        modifier = Modifier.fillMaxSize(),
        content = {
            item {
                StaticsScreenTopBar()
            }
            item {
                StaticsScreenChart(bdViewModel)
            }

            item {
                StaticsScreenPadding(bdViewModel)
            }

            if (po.value){
                item {
                    StaticsScreenTimeRangePickerRow()
                }
            }

            gridItems(bdViewModel.showingStaticMetricItems.value, 2) {
                StaticsMetricCard(it,bdViewModel)
            }


            item {
                // The title is shown even when there are no records; 全部 opens every workout.
                Row(verticalAlignment = Alignment.Bottom) {
                    TitleText("记录")
                    Text(
                        text = "全部",
                        color = darkCyan,
                        fontSize = 16.sp,
                        modifier = Modifier
                            .padding(start = 8.dp, bottom = 10.dp)
                            .clickable { context.startActivity(Intent(context, WorkoutListActivity::class.java)) }
                    )
                }
            }

            //record items
            items(records.value) {
                // Each record row gets the activity context.
                WorkoutRecordRow(it, context)
            }

            item {
                Spacer(modifier = Modifier.height(100.dp))
            }

        }
    )
}

@Composable
fun StaticsMetricCard(
    item: MetricItem,
    bdViewModel: BDWorkoutRecordViewModel
) {
    // The card's chart data type (MetricItem.getByDataType's numbering), found from its place in
    // the list.
    val dataType = MetricItem.statisticsDataTypes[bdViewModel.showingStaticMetricItems.value.indexOf(item)]
    val shape = RoundedCornerShape(13.dp)
    // A card is highlighted only when its data type is the one the chart shows.
    val backgroundColor = if (dataType == bdViewModel.selectedStatisticsChartDataType.intValue) darkCyan else workoutCardBG
    Card(
        shape = shape,
        backgroundColor = backgroundColor,
        elevation = 0.dp,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 6.dp)
            .padding(vertical = 6.dp)
            .clickable {
                // Passes an Int data type, unlike the DateRange overload used when the screen
                // starts.
                bdViewModel.updateShowingStaticMetrics(dataType)
            },
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor)
                .padding(12.dp)
        ) {
            Text(
                text = item.name,
                color = Color.White,
                fontSize = 18.sp,
            )
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only the card named 时长 treats its value as seconds and formats it with
                // secondsToHourMinuteEN. Every other card shows its raw number.
                if (item.name == "时长") {
                    Text(
                        text = DateUtil.secondsToHourMinuteEN(item.value),
                        color = Color.White,
                        fontSize = 19.sp,
                        fontWeight = FontWeight.Bold
                    )
                } else {
                    Text(
                        text = item.value.toString(),
                        color = Color.White,
                        fontSize = 19.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                // Only the 8.dp width matters in this Row; it separates the value from its unit.
                Spacer(Modifier.height(8.dp).width(8.dp))
                Text(
                    text = item.unit,
                    color = Color.White,
                    fontSize = 14.sp,
                )
            }
        }

    }
}
