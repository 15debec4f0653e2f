/*
 * Builds WorkoutRecordViewModel with the given App, so ViewModelProvider can create a view model
 * that takes a constructor argument.
 */
package com.dranonex.badminton.ui.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranonex.badminton.App

class WorkoutRecordViewModelFactory(private val app: App) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(WorkoutRecordViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return WorkoutRecordViewModel(app) as T
        }
        // Reached for any class that WorkoutRecordViewModel cannot be assigned to.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
