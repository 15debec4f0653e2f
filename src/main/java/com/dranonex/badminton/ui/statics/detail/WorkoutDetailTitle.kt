/*
 * Shows a workout detail heading as one bold 15sp line of the given title, drawn in the shared
 * workoutDetailMetricValue theme color.
 */
package com.dranonex.badminton.ui.statics.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.dranonex.badminton.ui.theme.workoutDetailMetricValue

@Composable
fun WorkoutDetailTitle(
    title: String,
) {
    // Full width with start arrangement and top alignment keeps the title pinned to the top-left,
    // however short it is.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = title,
            color = workoutDetailMetricValue,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
