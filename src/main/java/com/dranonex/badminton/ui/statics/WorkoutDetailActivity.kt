package com.dranonex.badminton.ui.statics

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

class WorkoutDetailActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shows App.instance.workoutDetailRecord, which the record row sets before starting this.
        setContent(content = StaticsSingletons.WorkoutDetailActivityKt.themedContent)
    }
}
