/*
 * Draws parts of the workout detail screen. IndexesRadarArea stacks a radar chart and its arc
 * labels in one centred Box, giving both the same diameter and the same label array so the labels
 * ring the chart. LevelTitle is a heading row made of a small tinted icon followed by bold text.
 */
package com.dranonex.badminton.ui.statics.detail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dranonex.badminton.ui.theme.workoutDetailMetricValue

/**
 * Both the chart and the arc labels receive this one array, so its order is the single place that
 * decides the order of the five labels around the chart.
 */
private val indexLabels = arrayOf("爆发", "活跃", "耐力", "对抗", "进攻")

// The five indexes on a radar chart with their labels around it.
@Composable
fun IndexesRadarArea(radarValues: Array<Double>) {
    // A Box overlays its children at the centre, so the labels are drawn on top of the chart
    // rather than beside it.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        IndexesRadarChart(diameter = 200.0, data = radarValues, labels = indexLabels)
        // This diameter must stay equal to the chart's. If it differs, the labels no longer sit on
        // the chart's rim.
        ArcLabels(diameter = 200.0, labels = indexLabels)
    }
}

@Composable
fun LevelTitle(icon: ImageVector, iconTint: Color, title: String) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // A null contentDescription leaves the icon out of accessibility, so the title text alone
        // carries the heading's meaning.
        Icon(imageVector = icon, contentDescription = null, tint = iconTint, modifier = Modifier.size(20.dp))
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = title, color = workoutDetailMetricValue, fontSize = 15.sp, fontWeight = FontWeight.Bold)
    }
}
