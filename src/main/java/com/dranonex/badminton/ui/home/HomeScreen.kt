/*
 * Builds the home tab from the activity's workout view model and a few flows held by App. The
 * selected date drives a per-date record query, and its result becomes a summary that feeds the
 * progress header and the metric cards. A separate query for all records feeds MedalModel, whose
 * best and statistics medals are shown in three-column grids; the statistics list drops pro medals
 * unless the pro flag is set. App's dialog flags can overlay an alert dialog.
 */
package com.dranonex.badminton.ui.home

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.dranonex.android.common.db.BDWorkoutRecord
import com.dranonex.badminton.App
import com.dranonex.badminton.MainActivity
import com.dranonex.badminton.ui.TabTitle
import com.dranonex.badminton.ui.home.medal.MedalItem
import com.dranonex.badminton.ui.home.medal.MedalModel
import java.time.LocalDate

@Composable
fun HomeScreen() {
    Log.d("TAG", "allRecords ")

    val context = LocalContext.current
    // Both casts throw ClassCastException unless the application is App and this composable is
    // hosted directly by MainActivity.
    val app = context.applicationContext as App
    val allRecordsViewModel = (context as MainActivity).bdViewModel

    // The state object itself, not its value, is handed to HomeWeekView, so the week view and this
    // screen share one selected date. Reading its value below makes this composable recompose when
    // the date changes.
    val selectedDateState = remember { mutableStateOf(LocalDate.now()) }
    Log.e("Compose", "CalendarView: ${selectedDateState}")

    val selectedDate = selectedDateState.value
    // Until the flow for the date emits, the list is empty, so the summary and header start at
    // zero. One flow per date: a new flow each recomposition would query again and recompose
    // again (the records never compare equal, their speedStatistics arrays differ).
    val recordsOfSelectedDate = remember(selectedDate) { allRecordsViewModel.getByDate(selectedDate) }.collectAsState(initial = emptyList())


    Log.d("Compose", "Compose ${recordsOfSelectedDate.value.size}")


    // Recomputed on every recomposition from whatever records the date flow last emitted. It is
    // not remembered, so no earlier summary carries over.
    val summary = mutableStateOf(BDWorkoutRecord.computeSummary(recordsOfSelectedDate.value))

    val duration = summary.value.duration
    // Daily target: two hours, in seconds
    val durationTarget = 120 * 60f
    // Fraction of the two-hour target with no clamping. For example, 3600 s gives 0.5, and a value
    // above 7200 s gives more than 1.0.
    val progress = (duration / durationTarget).times(1.0f)
    // toInt truncates toward zero. For example, 2700 / 7200 = 0.375, which becomes 37.5 and then
    // 37.
    val progressInt = ((duration / durationTarget) * 100).toInt()
    val score = summary.value.score

    Log.d("Compose", "Compose calories ${summary.value.calories}")

    val metricItems = MetricItem.generateHomeMetricItems(summary.value)


    // Collected independently of the selected date. Until this flow emits, the medals are computed
    // from an empty list.
    val allRecords = allRecordsViewModel.allRecords.collectAsState(initial = emptyList()).value
    Log.d("Compose", "allWorkoutRecords ${allRecords.size}")
    // Call the MedalModel here
    val medalModel = MedalModel()
    // A new model is created and loaded on each recomposition, so medal state always reflects the
    // latest allRecords.
    medalModel.load(allRecords)

    // Fetch the medal data
    val bestMedalItems = medalModel.bestMedals
    val staticsMedalItems = medalModel.staticsMedals

    // Keeps only non-pro medals in their original order. It is used only when pro is inactive.
    val staticsMedalItemsWithoutPro = mutableListOf<MedalItem>()
    for (item in staticsMedalItems) {
        if (!item.isPro) {
            staticsMedalItemsWithoutPro.add(item)
        }
    }


    // Check if pro is active
    val isProActive = App.getInstance().iapManager.proActive.collectAsState(false)
    // Visibility and text both come from App flows. The dialog is shown only while the flag
    // collected here is true.
    val isDialogShown = App.getInstance().showDialogText.collectAsState(false)
    val dialogText = App.getInstance().dialogText.collectAsState("")


    if (isDialogShown.value) {
        // Dismiss and confirm both call dismissDialogText. Confirm also prints a line to stdout.
        val dismissAction = { app.dismissDialogText() }
        val confirmAction = {
            app.dismissDialogText()
            println("Confirmation registered")
        }

        // 自定义dialog
 
        WearEngineAlertDialog(
            onDismissRequest = dismissAction,
            onConfirmation = confirmAction,
            dialogTitle = "提醒",
            dialogText = dialogText.value,
            icon = Icons.Default.Info
        )
    }



    Column(
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        TabTitle(title = "好球")

        HomeWeekView(selectedDate = selectedDateState)

        // Rows appear in this order: a spacer, the summary header, the metric grid, then each
        // medal heading followed by its grid.
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(0.dp), contentPadding = PaddingValues(0.dp)
        ) {

            item {
                Spacer(modifier = Modifier.height(0.dp))
            }

            item {
                // The summary state is passed along with the derived progress values, so the
                // header receives both forms.
                HomeScreenHeader(
                    progress,
                    progressInt,
                    score,
                    summary
                )
            }

            // The two-column grid is filled from metricItems, which are generated from the current
            // summary.
            gridItems(metricItems, nColumns = 2) { metricItem ->
                MetricCard(
                    item = metricItem, // Pass the specific MetricItem to MetricCard
                    modifier = Modifier
                )
            }


            item {
                BestMedalsSection(Modifier.padding(bottom = 0.dp))
            }

            // Medal items in a grid layout using medalGridItems
            medalGridItems(bestMedalItems, nColumns = 3) { item ->
                MedalCard(
                    modifier = Modifier.padding(0.dp),
                    onClick = { Log.d("TAG", "EXPANDING") },
                    item = item
                )
            }
            item {
                StaticsMedalsSection(modifier = Modifier.padding(bottom = 0.dp))
            }
            // Medal items in a grid layout using medalGridItems
            if (isProActive.value) {
                // With pro active, every statistics medal is shown, pro ones included. Otherwise
                // the else branch shows the filtered list.
                medalGridItems(staticsMedalItems, nColumns = 3) { item ->
                    MedalCard(
                        modifier = Modifier.padding(0.dp),
                        onClick = { Log.d("TAG", "EXPANDING") },
                        item = item
                    )
                }
            } else {
                medalGridItems(staticsMedalItemsWithoutPro, nColumns = 3) { item ->
                    MedalCard(
                        modifier = Modifier.padding(0.dp),
                        onClick = { Log.d("TAG", "EXPANDING") },
                        item = item
                    )
                }
            }
        }
    }

}
