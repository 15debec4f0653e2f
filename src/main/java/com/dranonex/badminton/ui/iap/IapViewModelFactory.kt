/*
 * Builds IapViewModel instances for a ViewModelProvider, passing in the App given to the factory.
 */
package com.dranonex.badminton.ui.iap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranonex.badminton.App

class IapViewModelFactory(private val app: App) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(IapViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return IapViewModel(app) as T
        }
        // Any other view model class is rejected.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
