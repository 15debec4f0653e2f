package com.dranonex.badminton.ui.statics.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dranonex.android.common.db.BDWorkoutRecord
import com.dranonex.badminton.ui.home.ChartData
import com.dranonex.badminton.ui.home.GrowthLineChart
import com.dranonex.badminton.ui.home.HomeCard
import com.dranonex.badminton.ui.home.MetricItem
import com.dranonex.badminton.ui.theme.BackgroundGradient

/**
 * 详情界面
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WorkoutDetailScreen(
    workout: BDWorkoutRecord,
) {
    // Rebuilt on every recomposition from the current workout; each metric's value is the field's
    // toString() output.
    val items = listOf(
        MetricItem("平均速度", workout.avgSpeed.toString(), "m/min", Color.Cyan, GrowthLineChart(
            listOf(
                ChartData(50f),
                ChartData(55f),
                ChartData(60f),
                ChartData(75f)
            ), color = Color.Cyan
        )),
        MetricItem("最大速度", workout.maxSpeed.toString(), "km/h", Color(0xFFFF7043), GrowthLineChart(
            listOf(
                ChartData(50f),
                ChartData(55f),
                ChartData(60f),
                ChartData(75f)
            ), color = Color(0xFFFF7043)
        )),
        MetricItem("击球次数", workout.smashCount.toString(), "次", Color.Magenta, GrowthLineChart(
            listOf(
                ChartData(50f),
                ChartData(55f),
                ChartData(60f),
                ChartData(75f)
            ), color = Color.Magenta
        )),
        MetricItem("平均速度", workout.smashCount.toString(), "m/min", Color.Cyan, GrowthLineChart(
            listOf(
                ChartData(50f),
                ChartData(55f),
                ChartData(60f),
                ChartData(75f)
            ), color = Color.Cyan
        )),
        MetricItem("最大速度", workout.smashCount.toString(), "km/h", Color(0xFFFF7043), GrowthLineChart(
            listOf(
                ChartData(50f),
                ChartData(55f),
                ChartData(60f),
                ChartData(75f)
            ), color = Color(0xFFFF7043)
        )),
        MetricItem("击球次数", workout.smashCount.toString(), "次", Color.Magenta, GrowthLineChart(
            listOf(
                ChartData(50f),
                ChartData(55f),
                ChartData(60f),
                ChartData(75f)
            ), color = Color.Magenta
        )),
    )
    
    // Background comes before systemBarsPadding, so the gradient also fills behind the system bars
    // while the content stays inset from them.
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        modifier = Modifier
            .background(brush = BackgroundGradient)
            .systemBarsPadding()
            .fillMaxSize()
            .padding(16.dp),
    ) {
        // The app bar is a list item rather than a Scaffold slot, so it scrolls away with the
        // content.
        item() {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = { }) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "返回",
                            tint = Color.White
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
                modifier = Modifier.fillMaxWidth()
            )
        }

        // With six metrics and columnCount = 2, this should give three rows of two cards.
        gridItems(items, columnCount = 2) { item ->
            WorkoutDetailCard(item)
        }

        // This adds to the 16dp spacedBy gap on each side, so the grid and the next title end up
        // 16 + 16 + 16 = 48dp apart.
        item {
            Spacer(modifier = Modifier.height(16.dp))
        }

        item {
            WorkoutDetailTitle("表现指数")
        }

        item {
            WorkoutDetailTitle("击球分布")
        }

        // A fixed 240dp height keeps the item the same size whatever it contains. The outer
        // padding is 40dp and the content is indented another 40dp at the start.
        item {
            // 击球分布
            HomeCard(
                cardHeight = 240.dp,
                modifier = Modifier.padding(40.dp),
                innerPadding = PaddingValues(start = 40.dp, end = 0.dp)
            ) {

            }
        }

        item {
            Spacer(modifier = Modifier.height(16.dp))
        }

        item {
            WorkoutDetailTitle("速度分布")
        }

        item {
            // 速度分布
            HomeCard(
                cardHeight = 240.dp,
                modifier = Modifier.padding(40.dp),
                innerPadding = PaddingValues(start = 40.dp, end = 0.dp)
            ) {

            }
        }

    }
}
