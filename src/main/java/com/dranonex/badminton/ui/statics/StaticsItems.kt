/*
 * Builds the statistics screen's lazy-list items, a workout card and the workout list page, mostly
 * by handing the LazyItemScope receiver on to functions in StaticsSingletons.StaticsScreenKt. The
 * date navigator and the period bar are both built around a BDWorkoutRecordViewModel. The
 * navigator gets it as a parameter; the period bar takes it from the hosting MainActivity.
 * WorkoutRecordRow draws one BDWorkoutRecord. On a tap it puts that record on App.instance before
 * starting WorkoutDetailActivity, so the record reaches the detail screen through the App object
 * rather than through the Intent.
 */
package com.dranonex.badminton.ui.statics

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dranonex.android.common.ad.DateRange
import com.dranonex.android.common.db.BDWorkoutRecord
import com.dranonex.android.common.db.DateUtil
import com.dranonex.badminton.App
import com.dranonex.badminton.BDWorkoutRecordViewModel
import com.dranonex.badminton.MainActivity
import com.dranonex.badminton.ui.theme.lightGray
import com.dranonex.badminton.ui.theme.workoutCardBG

@Composable
fun LazyItemScope.StaticsScreenTopBar() = StaticsSingletons.StaticsScreenKt.tabTitle(this)

// StatisticsChartBars reads this same view model from MainActivity.
@Composable
fun LazyItemScope.StaticsScreenChart(model: BDWorkoutRecordViewModel) = StaticsSingletons.StaticsScreenKt.chartBars(this)

@Composable
fun LazyItemScope.StaticsScreenPadding(model: BDWorkoutRecordViewModel) {
    // The spacer is emitted before the navigator, so the gap sits above the navigator's row inside
    // the same list item.
    StaticsSingletons.StaticsScreenKt.spacer(this)
    with(StaticsDateNavigator(model)) { Content() }
}

@Composable
fun LazyItemScope.StaticsScreenTimeRangePickerRow() {
    // The cast throws ClassCastException unless this item is composed inside MainActivity, so this
    // row can only be used on that activity's screens.
    with(StaticsPeriodBar((LocalContext.current as MainActivity).bdViewModel)) { Content() }
}

@Composable
fun TitleText(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 8.dp),
        color = Color.White,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold
    )
}

// One workout: time, duration and shots; a tap opens its detail.
@Composable
fun WorkoutRecordRow(record: BDWorkoutRecord, context: Context) {
    Card(
        shape = RoundedCornerShape(13.dp),
        backgroundColor = workoutCardBG,
        elevation = 0.dp,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 6.dp, vertical = 6.dp)
            .clickable {
                // The Intent carries no extras, so this assignment must come before startActivity.
                // Each tap overwrites the record set by the previous tap.
                App.instance.workoutDetailRecord = record
                context.startActivity(Intent(context, WorkoutDetailActivity::class.java))
            },
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            // The label is whatever DateRange.from builds from the record's start and end times,
            // turned into text with toString.
            Text(text = DateRange.from(record.startTime, record.endTime).toString(), color = lightGray, fontSize = 14.sp)
            Spacer(modifier = Modifier.height(6.dp))
            // toInt drops the fractional seconds of the Float duration before formatting, so
            // 3600.9 seconds is shown as 3600 seconds.
            Text(
                text = "${DateUtil.secondsToHourMinuteEN(record.duration.toInt())}   ${record.shot} 次",
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

@Composable
fun WorkoutListPageScreen() = StaticsSingletons.WorkoutListActivityKt.themedContent()
