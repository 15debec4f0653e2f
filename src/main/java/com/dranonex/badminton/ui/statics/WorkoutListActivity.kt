/*
 * Hosts the workout list page: the activity only sets the list screen as its content, and its
 * record view model is built lazily from the application's repository.
 */
package com.dranonex.badminton.ui.statics

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.dranonex.badminton.App
import com.dranonex.badminton.BDWorkoutRecordViewModel
import com.dranonex.badminton.BDWorkoutRecordViewModelFactory

class WorkoutListActivity : ComponentActivity() {
    /**
     * The factory casts the application to App, so the app must run with App as its Application
     * class.
     */
    val bdViewModel: BDWorkoutRecordViewModel by viewModels {
       BDWorkoutRecordViewModelFactory( (application as App).repository)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            WorkoutListPageScreen()
        }
    }

}
