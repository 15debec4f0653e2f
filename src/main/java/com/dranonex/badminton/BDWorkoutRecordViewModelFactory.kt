/*
 * Builds BDWorkoutRecordViewModel with the repository passed in, so a ViewModelProvider can create
 * it with that dependency.
 */
package com.dranonex.badminton

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranonex.android.common.db.BDWorkoutRecordRepository

class BDWorkoutRecordViewModelFactory(
    private val repository: BDWorkoutRecordRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(BDWorkoutRecordViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return BDWorkoutRecordViewModel(repository) as T
        }
        // Requests for classes other than BDWorkoutRecordViewModel or its supertypes end here.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
