/*
 * Compose building blocks for the home screen. The two public dialogs differ only in their fixed
 * button labels and share one private NoticeDialog. HomeWeekView reads and writes a date state
 * owned by its caller, so a tap re-renders both the strip and anything else that reads that state.
 * gridItems turns a flat list into rows of equal-width cells inside a lazy list, and
 * medalGridItems uses it for medal tiles. MetricCard, the header's progress arc and the section
 * titles only display what they are given.
 */
package com.dranonex.badminton.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dranonex.android.common.db.BDWorkoutRecord
import com.dranonex.badminton.ui.home.medal.MedalItem
import com.dranonex.badminton.ui.home.medal.MedalTitle
import com.dranonex.badminton.ui.theme.darkCyan
import com.dranonex.badminton.ui.theme.homeMetricBG
import com.dranonex.badminton.ui.theme.lightGray
import com.dranonex.badminton.ui.theme.medalTitleColor
import java.time.DayOfWeek
import java.time.LocalDate
import unnamed.ArcProgressbar

/**
 * The dialog never hides itself. The dismiss button, a tap outside and back all call onDismiss,
 * and only the confirm button calls onConfirm, so the caller must stop composing the dialog in
 * response.
 */
@Composable
private fun NoticeDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    title: String,
    text: String,
    icon: ImageVector,
    confirmText: String,
    dismissText: String,
) {
    AlertDialog(
        icon = { Icon(icon, contentDescription = null) },
        title = { Text(text = title) },
        text = { Text(text = text) },
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(dismissText) } }
    )
}

/**
 * This is the same dialog with its own pair of fixed labels; the caller's confirmation runs only
 * from the confirm button.
 */
@Composable
fun WearEngineAlertDialog(
    onDismissRequest: () -> Unit,
    onConfirmation: () -> Unit,
    dialogTitle: String,
    dialogText: String,
    icon: ImageVector,
) = NoticeDialog(onDismissRequest, onConfirmation, dialogTitle, dialogText, icon, "确定", "取消")

/**
 * Asks the user to agree before a permission request or an account action; confirm runs the action.
 */
@Composable
fun UserNoticeAndAgreeDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    title: String,
    content: String,
    icon: ImageVector,
) = NoticeDialog(onDismiss, onConfirm, title, content, icon, "同意", "取消")

/**
 * Index 0 is Monday, matching the day offsets 0 to 6 from monday in HomeWeekView.
 */
private val weekDayNames = listOf("一", "二", "三", "四", "五", "六", "日")

// The week (Monday to Sunday) of the selected day; tapping a day selects it.
@Composable
fun HomeWeekView(selectedDate: MutableState<LocalDate>) {
    // with(MONDAY) stays inside the Monday-to-Sunday week, so a selected Sunday maps six days
    // back, never forward.
    val monday = selectedDate.value.with(DayOfWeek.MONDAY)
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        for (i in 0..6) {
            val day = monday.plusDays(i.toLong())
            // The cell equal to the selected date is highlighted. A tap writes that date into the
            // shared state, which recomposes this row.
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(if (day == selectedDate.value) darkCyan else Color.Transparent)
                    .clickable { selectedDate.value = day }
                    .padding(horizontal = 10.dp, vertical = 6.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(text = weekDayNames[i], color = lightGray, fontSize = 12.sp)
                Text(text = day.dayOfMonth.toString(), color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            }
        }
    }
}

@Composable
fun HomeScreenHeader(
    progress: Float,
    progressInt: Int,
    score: Int,
    summary: MutableState<BDWorkoutRecord>,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The fraction and its percent text come in separately, so the caller keeps them in step,
        // for example 0.42f with 42. The duration is narrowed with toInt to give the arc its
        // seconds.
        ArcProgressbar(
            fraction = progress,
            progressText = "$progressInt%",
            score = score,
            timeSeconds = summary.value.duration.toInt(),
            modifier = Modifier.size(250.dp)
        )
    }
}

/**
 * Lays the list out in rows of nColumns equal cells; the last row keeps empty cells.
 */
fun <T> LazyListScope.gridItems(
    data: List<T>,
    nColumns: Int,
    content: @Composable BoxScope.(T) -> Unit,
) {
    // chunked splits the data into rows: five items with nColumns 3 give rows of three and two,
    // and the second row still lays out three cells, one of them empty. nColumns must be positive,
    // since chunked rejects zero.
    items(data.chunked(nColumns)) { row ->
        Row(modifier = Modifier.fillMaxWidth()) {
            for (i in 0 until nColumns) {
                // Every cell, filled or not, takes weight 1f, so columns keep the same width on a
                // short last row.
                Box(modifier = Modifier.weight(1f)) {
                    if (i < row.size) content(row[i])
                }
            }
        }
    }
}

/**
 * This is the same grid, typed to medals so callers pass MedalItem content directly.
 */
fun LazyListScope.medalGridItems(
    data: List<MedalItem>,
    nColumns: Int,
    content: @Composable BoxScope.(MedalItem) -> Unit,
) = gridItems(data, nColumns, content)

@Composable
fun MetricCard(item: MetricItem, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, and full width and 6dp of outer padding are added to it.
    Card(
        shape = RoundedCornerShape(13.dp),
        backgroundColor = homeMetricBG,
        elevation = 0.dp,
        modifier = modifier.fillMaxWidth().padding(6.dp),
    ) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(item.imageResourceId),
                contentDescription = item.name,
                modifier = Modifier.size(32.dp),
                colorFilter = ColorFilter.tint(item.tintColor)
            )
            Spacer(modifier = Modifier.width(12.dp))
            Column {
                Text(text = item.name, color = lightGray, fontSize = 14.sp)
                Row(verticalAlignment = Alignment.Bottom) {
                    // The metric's value is shown through toString, with its unit in smaller text
                    // after it.
                    Text(text = item.value.toString(), color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(text = item.unit, color = Color.White, fontSize = 13.sp)
                }
            }
        }
    }
}

// A locked medal is drawn faded; best medals also show their value.
@Composable
fun MedalCard(modifier: Modifier = Modifier, onClick: () -> Unit, item: MedalItem) {
    Column(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick).padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // unlocked is asked about the item's own value, and a locked medal drops to 30% opacity.
        Image(
            painter = painterResource(item.imageResourceId),
            contentDescription = item.name,
            modifier = Modifier.size(72.dp).alpha(if (item.unlocked(item.value)) 1f else 0.3f)
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(text = item.name, color = medalTitleColor, fontSize = 13.sp, maxLines = 1)
        if (item.isBestMedal()) {
            // The value and unit are concatenated with no separator between them.
            Text(text = "${item.value}${item.unit}", color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Bold)
        }
    }
}

/**
 * Both section headers are MedalTitle with fixed heading text.
 */
@Composable
fun BestMedalsSection(modifier: Modifier = Modifier) = MedalTitle("最佳成绩", modifier)

@Composable
fun StaticsMedalsSection(modifier: Modifier = Modifier) = MedalTitle("统计勋章", modifier)
