/*
 * Shows a title row followed by one WorkoutRecordRow per record. The records come from the hosting
 * WorkoutListActivity's view model and are collected as Compose state, so the list recomposes
 * whenever the flow emits.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.dranonex.badminton.ui.TabTitle
import com.dranonex.badminton.ui.statics.WorkoutListActivity
import com.dranonex.badminton.ui.statics.WorkoutRecordRow

// Every stored workout, newest first; hosted by WorkoutListActivity.
@Composable
fun WorkoutListScreen() {
    val context = LocalContext.current
    // The cast fails outside WorkoutListActivity. Until the flow first emits, the empty initial
    // list leaves only the title on screen.
    val records = (context as WorkoutListActivity).bdViewModel.allRecords.collectAsState(initial = emptyList())
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        item {
            TabTitle(title = "记录")
        }
        items(records.value) {
            // The activity context is handed on so that a tap on the row can start the detail
            // activity.
            WorkoutRecordRow(it, context)
        }
    }
}
