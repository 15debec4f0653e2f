package com.dranonex.badminton.ui.settings

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class WatchPositionCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A non-Preferences value throws ClassCastException, because T is unchecked.
        val prefs = (value as Preferences)
        // Defaults to true when no position has been stored
        collector.emit(prefs[watch_position] ?: true)
    }
}
