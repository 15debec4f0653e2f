/*
 * Draws the headline row of a workout detail screen: a tinted icon, the record's shot count in
 * large italic type, and a smaller "SHOTS" label shifted down beside it. The composable reads only
 * record.shot from the record. The preview below feeds it a record built from demo entry data so
 * the layout can be viewed in preview tooling.
 */
package com.dranonex.badminton.ui.statics.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dranonex.android.common.db.BDWorkoutRecord
import com.dranonex.badminton.R
import com.dranonex.badminton.ui.theme.chartPathColor
import com.dranonex.badminton.ui.theme.workoutDetailMetricValue
import com.dranonex.badmintonai.BDWorkoutRecordEntry

@Composable
fun WorkoutDetailHeader(record: BDWorkoutRecord) {
    Row(
        modifier = Modifier
            .fillMaxWidth() ,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The height is fixed at 64dp and the width follows the drawable's aspect ratio. The tint
        // filter redraws the drawable in chartPathColor.
        Image(
            painter = painterResource(R.drawable.ssmash),
            contentDescription = "DropDown Icon",
            modifier = Modifier.height(64.dp),
            alignment = Alignment.CenterStart,
            colorFilter = ColorFilter.tint(color = chartPathColor))

        Spacer(modifier = Modifier.width(8.dp))

        // The shot count is printed with toString and no grouping separators, so a longer count
        // widens this text and pushes the label further right.
        Text(
            text = record.shot.toString(),
            color = workoutDetailMetricValue,
            fontSize = 54.sp,
            fontStyle =  FontStyle.Italic,
            fontWeight = FontWeight.W900
        )

        // The offset moves only where the label is drawn, not its measured size. Under the row's
        // Top alignment, the 24dp y shift lowers the label beside the 54sp number without making
        // the row taller, and the 20dp x shift is not reserved in layout.
        Text(
            text = "SHOTS",
            modifier = Modifier
                .offset(x = 20.dp, y= 24.dp),
            color = Color.DarkGray,
            fontSize = 24.sp,
            fontStyle =  FontStyle.Italic,
            fontWeight = FontWeight.W900
        )
    }
}

@Preview(showBackground = true)
@Composable
fun WorkoutDetailHeaderPreview() {
    // BDWorkoutRecord.from builds the record from demo entry data for preview tooling.
    WorkoutDetailHeader(BDWorkoutRecord.from(BDWorkoutRecordEntry.getDemo()))
}
