/*
 * Builds the detail page for one workout record. The page is a fixed title row with a back button,
 * followed by a lazily composed list: the record's date range, a header, a metric grid, a
 * five-index radar chart and a shot range section. Pro users also see speed statistics at the end.
 * Each section reads its own fields from the same record object. The pro flag comes from the app's
 * iapManager and is observed as Compose state, so the list recomposes when it changes. A preview
 * draws the radar chart and its arc labels from fixed sample data.
 */
package com.dranonex.badminton.ui.statics.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.SecurityUpdateWarning
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dranonex.android.common.ad.DateRange
import com.dranonex.android.common.db.BDWorkoutRecord
import com.dranonex.badminton.App
import com.dranonex.badminton.ui.TabTitle1
import com.dranonex.badminton.ui.home.MetricItem
import com.dranonex.badminton.ui.home.gridItems
import com.dranonex.badminton.ui.statics.WorkoutDetailActivity
import com.dranonex.badminton.ui.theme.starRed
import com.dranonex.badminton.ui.theme.surfaceLight_textPrimary
import com.dranonex.badminton.ui.theme.workoutDetailMetricTitle

@Composable
fun WorkoutDetailScreen(record: BDWorkoutRecord) {

    // Index order is explosive, active, endurance, confront, offensive, matching the label order
    // used in the preview below.
    val radarValues = arrayOf(
        record.explosiveIndex.toDouble(),
        record.activeIndex.toDouble(),
        record.enduranceIndex.toDouble(),
        record.confrontIndex.toDouble(),
        record.offensiveIndex.toDouble()
    )

    val metricItemList = MetricItem.generateDetailMetricItems(record)
    // The screen must be hosted directly by a WorkoutDetailActivity; any other host makes this
    // cast throw ClassCastException.
    val context = LocalContext.current as WorkoutDetailActivity

    // Starts as false, so the pro-only section stays hidden until the flow emits true. A later
    // change recomposes the list and adds or removes those items.
    val proActive = App.instance.iapManager.proActive.collectAsState(initial = false)
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Finishing the hosting activity returns the user to whatever screen started it.
                IconButton(onClick = {
                    context.finish()
                }) {
                    Icon(
                        modifier = Modifier,
                        imageVector = Icons.Filled.ArrowBack,
                        tint = surfaceLight_textPrimary,
                        contentDescription = "Localized description"
                    )
                }
                TabTitle1("好球")
            }
        }
        // Each section is its own item, so off-screen sections are composed only when scrolled
        // into view. Spacers are separate items to keep fixed gaps between sections.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 0.dp)
        ) {
            item {
                WorkoutDetailDateTime(record)
            }

            item {
                WorkoutDetailHeader(record)
            }
            // The record's metric items are passed to gridItems with three columns, each rendered
            // as a WorkoutDetailCard.
            gridItems(metricItemList, nColumns = 3) {
                WorkoutDetailCard(it)
            }
            item {
                Spacer(Modifier.height(16.dp))
            }
            item {
                LevelTitle(Icons.Filled.SecurityUpdateWarning,
                    iconTint = starRed,
                    title = "能量蓄力区")
            }
            item {
                IndexesRadarArea(radarValues)
            }
            item {
                Spacer(Modifier.height(28.dp))
            }
            item {
                ShotRangeArea(record)
            }
            item {
                Spacer(Modifier.height(28.dp))
            }
            // Extra section shown only to pro users
            if (proActive.value) {
                // The title and the statistics are separate items, so both appear or vanish
                // together with the pro flag.
                item {
                    LevelTitle(Icons.Filled.SecurityUpdateWarning,
                        iconTint = starRed,
                        title = "历史动力平定曲线")
                }
                item {
                    // Only the record's realSpeedStatistics field is passed here, not the whole
                    // record.
                    SpeedStatistics(record.realSpeedStatistics)
                }
            }
        }
    }
}

@Composable
fun WorkoutDetailDateTime(
    record: BDWorkoutRecord,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The label is built from the record's start and end times, and the text shown is whatever
        // DateRange.toString produces for that pair.
        val dateRange = DateRange.from(record.startTime, record.endTime)
        val text = dateRange.toString()
        Text(
            text = text,
            color = workoutDetailMetricTitle,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
        )
    }


}

/**
 * Renders the chart at a diameter of 200 inside a centred Box. The arc labels are drawn in the
 * same Box, on top of the chart at the same diameter.
 */
@Preview(showBackground = true)
@Composable
fun IndexesRadarAreaPreview() {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        IndexesRadarChart(
            diameter = 200.0,
            data = arrayOf(
                67.59773013871374,
                80.00969216445858,
                33.314160943601195,
                36.57712130819337,
                48.20554854981084,
                0.73
            ),
            labels = arrayOf("爆发", "活跃", "耐力", "对抗", "进攻")
        )
        // Uses the same diameter and label array as the chart so the labels line up with its axes.
        ArcLabels(
            diameter = 200.0,
            labels = arrayOf("爆发", "活跃", "耐力", "对抗", "进攻")
        )
    }
}
