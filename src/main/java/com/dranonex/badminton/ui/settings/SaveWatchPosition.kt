/*
 * Stores the chosen watch position in preferences, then mirrors it into the shared defaults and
 * the main service.
 */
package com.dranonex.badminton.ui.settings

import androidx.compose.runtime.State
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.dranonex.android.common.db.MyDefaults
import com.dranonex.badminton.App

suspend fun saveWatchPosition(
    dataStore: DataStore<Preferences>,
    phone: Boolean,
    myDefaults: State<MyDefaults>,
) {
    dataStore.edit { preferences ->
        preferences[watch_position] = phone
    }

    // The stored flag and isLeft are opposites, so phone true gives isLeft false.
    myDefaults.value.isLeft = !phone

    App.getInstance().setMyDefaults(myDefaults.value)

    // Skipped when mainService is null, while the preference and defaults are still updated.
    App.getInstance().mainService?.setWatchPosition(!phone)
}
