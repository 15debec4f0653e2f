/*
 * Renders a progress card: a header row with caller text on the left and a rating word on the
 * right, above a bordered track with an inner fill. getDisplayScore turns the integer score into
 * one of three labels. ProgressBar calls it on each composition, then lays out a Column holding
 * the Row and nested Boxes.
 */
package com.dranonex.badminton.ui.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

//进度展示的部分
    fun getDisplayScore(score: Int): String {
        // Writes the raw score to standard output on every call, which means on every composition
        // of ProgressBar.
        println(message = "score is $score")
        // The Int is compared against a Double threshold, so the bands are below 5, then 5 through
        // 7, then 8 or more; for example, 7 < 7.5 gives the middle label, while 8 falls through to
        // the last.
        return if (score < 5) {
            "一般"
        } else if (score < 7.5) {
            "良好"
        } else {
            "优秀"
        }

    }

@Composable
fun ProgressBar(
    progress: Float,
    progressText: String,
    score: Int,
    reserved: Int,
) {

    val displayScore = getDisplayScore(score)
    val h = score / 3600
    val m = score % 3600 / 60
    val duration = "${h}h ${m}m"

    Column(
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                style = MaterialTheme.typography.headlineLarge.copy(fontWeight = FontWeight.Bold),
                text = progressText,
                modifier = Modifier.height(35.dp),
                color = Color.Cyan,
            )
            // The weighted spacer takes all leftover row width, which pushes the rating label to
            // the right edge.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
                text = displayScore,
                modifier = Modifier.height(25.dp),
                color = Color.Cyan,
            )
        }

        Spacer(modifier = Modifier.height(9.dp))
        // The 4dp padding comes after the border, so the fill sits inside the outline; a progress
        // of 0.4 covers 40% of that inner width, and 1.3 draws a full bar.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(30.dp)
                .background(Color.Transparent)
                .border(width = 1.dp, color = Color.Gray, shape = RoundedCornerShape(8.dp))
                .padding(4.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // Filled part of the bar, capped at full width
            Box(
                modifier = Modifier
                    .height(25.dp)
                    .fillMaxWidth(if (progress <= 1) progress else 1f)
                    .background(
                        color = processForeground,
                        shape = RoundedCornerShape(5.dp)
                    )
            )
        }
    }
}
