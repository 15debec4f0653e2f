package com.dranonex.badminton.ui.statics

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

class WorkoutDetailActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Empty content, so this activity shows a blank screen.
        setContent {
        }
    }
}
