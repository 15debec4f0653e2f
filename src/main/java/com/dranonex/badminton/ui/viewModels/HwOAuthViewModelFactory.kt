/*
 * Lets a ViewModelProvider build HwOAuthViewModel, passing in the App instance its constructor
 * requires.
 */
package com.dranonex.badminton.ui.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranonex.badminton.App

class HwOAuthViewModelFactory(private val app: App) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, so a request for ViewModel itself gets a
        // HwOAuthViewModel. Unrelated classes throw.
        if (modelClass.isAssignableFrom(HwOAuthViewModel::class.java)) {
            return HwOAuthViewModel(app) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
