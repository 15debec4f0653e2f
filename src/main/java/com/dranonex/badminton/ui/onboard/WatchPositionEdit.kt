/*
 * Writes isPhone to the watch_position key of preferences being edited, as in ThirdLeftSave's
 * DataStore edit.
 */
package com.dranonex.badminton.ui.onboard

import androidx.datastore.preferences.core.MutablePreferences
import com.dranonex.badminton.ui.settings.watch_position

class WatchPositionEdit(private val isPhone: Boolean) {
    fun run(preferences: MutablePreferences) {
        preferences[watch_position] = isPhone
    }
}
