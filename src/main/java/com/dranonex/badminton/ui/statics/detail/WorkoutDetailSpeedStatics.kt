/*
 * Draws a vertical bar chart of speed values with a row of scale labels beneath it, in two
 * variants: one reads the values from a SpeedStatistics object, the other takes a raw IntArray and
 * pads it to at least 30 bars. Each variant scales every bar against the largest value, so the
 * tallest bar is 120dp inside a 150dp row. It then draws a second row with one 8dp slot per value,
 * so the labels line up under their bars. A preview feeds 30 random values into the IntArray
 * variant.
 */
package com.dranonex.badminton.ui.statics.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dranonex.SpeedStatistics
import com.dranonex.badminton.ui.theme.chartPathColor

@Composable
fun SpeedStatistics(speedStatistics: SpeedStatistics) {

    val value = speedStatistics.value

    val maxValue = value.maxOrNull() ?: 1 // 空数组时默认为 1
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(150.dp), // 柱状图高度
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Bottom
        ) {
            // Heights are relative to the largest value and truncated to whole dp: maxValue 50 and
            // run 25 give 25 / 50 * 120 = 60dp. If the largest value is zero or below, every bar
            // falls back to a fixed 10dp.
            value.forEach { run ->
                val barHeight = if (maxValue > 0) (run.toFloat() / maxValue * 120).toInt() else 10 // 计算高度（适当缩放）
                Box(
                    modifier = Modifier
                        .width(8.dp)
                        .height(barHeight.dp)
                        .background(chartPathColor)
                )
            }
        }

        // This row must hold the same number of 8dp boxes as the bar row and use the same
        // SpaceEvenly arrangement, otherwise the labels drift away from the bars they mark.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            value.forEachIndexed { index, _ ->
                Box(
                    modifier = Modifier.width(8.dp), // 让 Box 宽度跟随柱状图
                    contentAlignment = Alignment.TopCenter // 让文本居中
                ) {
                    // Only indices 0, 3, 6 and so on get a label, showing (index + 1) * 10, so
                    // index 0 reads "10" and index 3 reads "40". The other slots stay as empty
                    // boxes to keep the spacing.
                    if (index % 3 == 0) { // 每隔 3 个才显示文本
                        Text(
                            text = "${(index + 1) * 10}", // 显示刻度值
                            fontSize = 10.sp,
                            color = Color.Gray,
                            modifier = Modifier
                                .wrapContentWidth(Alignment.CenterHorizontally)
                                .offset { IntOffset(0, 0) },
                            overflow = TextOverflow.Visible // 防止截断文字
                        )
                    }
                }
            }
        }

    }
}

@Composable
fun SpeedStatistics3(speedStatistics: IntArray) {

    // Short inputs are padded with trailing zeros to exactly 30 entries, so 12 values get 18
    // zeros. Arrays of 30 or more are drawn at their full length.
    val value = if (speedStatistics.size < 30) {
        val i = 30 - speedStatistics.size
        speedStatistics + IntArray(i) { 0 } // 在原数组后面填充 `i` 个 0
    } else {
        speedStatistics // 如果数组长度大于等于 30，直接返回原数组
    }

    val maxValue = value.maxOrNull() ?: 1 // 空数组时默认为 1
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(150.dp), // 柱状图高度
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Bottom
        ) {
            // Unlike the first variant, the height stays a Float dp without truncation, so 33
            // against a maximum of 100 gives 39.6dp.
            value.forEach { run ->
                Box(
                    modifier = Modifier
                        .width(8.dp)
                        .height(((run.toFloat() / maxValue) * 120).dp)
                        .background(chartPathColor)
                )
            }
        }

        // With exactly 30 slots, labels appear at indices 0 through 27, and the last one reads
        // "280".
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            value.forEachIndexed { index, _ ->
                Box(
                    modifier = Modifier.width(8.dp), // 让 Box 宽度跟随柱状图
                    contentAlignment = Alignment.TopCenter // 让文本居中
                ) {
                    if (index % 3 == 0) { // 每隔 3 个才显示文本
                        Text(
                            text = "${(index + 1) * 10}", // 显示刻度值
                            fontSize = 10.sp,
                            color = Color.Gray,
                            modifier = Modifier
                                .wrapContentWidth(Alignment.CenterHorizontally)
                                .offset { IntOffset(0, 0) },
                            overflow = TextOverflow.Visible // 防止截断文字
                        )
                    }
                }
            }
        }
    }
}


/**
 * The values in 0..100 are drawn again each time the preview composes.
 */
@Preview(showBackground = true)
@Composable
fun BarChartPreview() {
    // 生成 30 个随机数，范围在 0 到 100 之间
    val randomData = IntArray(30) { (0..100).random() }

    // 使用生成的随机数据调用 SpeedStatistics3
    SpeedStatistics3(speedStatistics = randomData)
}
