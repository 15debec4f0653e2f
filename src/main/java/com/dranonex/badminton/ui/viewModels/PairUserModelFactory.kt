/*
 * Lets ViewModelProvider build PairUserModel with the given App, which the default factory cannot
 * pass to the constructor.
 */
package com.dranonex.badminton.ui.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranonex.badminton.App

class PairUserModelFactory(private val app: App) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: Class<T>
    ): T {
        // True for PairUserModel or any supertype such as ViewModel, so the unchecked cast holds;
        // any other class throws.
        if (modelClass.isAssignableFrom(PairUserModel::class.java)) {
            return PairUserModel(app) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
