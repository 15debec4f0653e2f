/*
 * Draws a one-line date header for the statistics list: a left chevron, the selected range's start
 * and end dates, and a right chevron. Each chevron passes the range next to the current one back
 * into the view model through updateShowingStaticMetrics, so one call changes the label and the
 * shown metrics together. The header keeps no range of its own and always reads it from
 * model.selectedDateRange.
 */
package com.dranonex.badminton.ui.statics

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dranonex.badminton.BDWorkoutRecordViewModel

/**
 * Content is an extension on LazyItemScope, so it can only be called from inside a lazy list item
 * block, such as item { } in a LazyColumn.
 */
class StaticsDateNavigator(private val model: BDWorkoutRecordViewModel) {
    @Composable
    fun LazyItemScope.Content() {
        // Both icons and the label are 25dp tall, so aligning them to the top keeps all three
        // level in the row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Image(
                imageVector = Icons.Default.ChevronLeft,
                contentDescription = "DropDown Icon",
                modifier = Modifier.height(25.dp).clickable{
                    // selectedDateRange is read inside the click lambda when the tap happens, not
                    // when the row was composed, so each tap steps back from the range that is
                    // current at that moment.
                    model.updateShowingStaticMetrics(model.selectedDateRange.value.prev())
                },
                colorFilter = androidx.compose.ui.graphics.ColorFilter.tint(Color.White),
            )
            // The label reads selectedDateRange.value once for the start date and once for the end
            // date, and joins the two with "到".
            Text(
                "${model.selectedDateRange.value.startDateString()} 到 ${model.selectedDateRange.value.endDateString()}",
                modifier = Modifier.height(25.dp),
                color = Color.White,
                fontSize = 20.sp,
                textAlign = TextAlign.Center,
                style =
                    MaterialTheme.
                    typography.
                    titleMedium.
                    copy(
                        fontWeight =
                            FontWeight.Bold
                    )
            )

            Image(
                imageVector = Icons.Default.ChevronRight,
                contentDescription = "DropDown Icon",
                // Arrow on the right
                modifier = Modifier.height(25.dp).clickable{
                    // This mirrors the left arrow but passes next() instead of prev(), which moves
                    // forward from the range that is current when tapped.
                    model.updateShowingStaticMetrics(model.selectedDateRange.value.next())
                },
                colorFilter = ColorFilter.tint(Color.White),
            )
            // The weighted spacer takes all leftover width, which keeps the arrows and the label
            // packed at the start of the row.
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}
