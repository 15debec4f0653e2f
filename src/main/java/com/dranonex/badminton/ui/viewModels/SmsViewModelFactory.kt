/*
 * Lets ViewModelProvider build SmsViewModel with the given App, which the default factory cannot
 * pass to the constructor.
 */
package com.dranonex.badminton.ui.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranonex.badminton.App

class SmsViewModelFactory(private val app: App) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: Class<T>
    ): T {
        // True for SmsViewModel or any supertype such as ViewModel, so the unchecked cast holds;
        // any other class throws.
        if (modelClass.isAssignableFrom(SmsViewModel::class.java)) {
            return SmsViewModel(app) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
