/*
 * Saves the watch-position choice to the DataStore, the shared MyDefaults and, if present,
 * mainService, in that order.
 */
package com.dranonex.badminton.ui.onboard

import androidx.compose.runtime.State
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.dranonex.android.common.db.MyDefaults
import com.dranonex.badminton.App

class ThirdLeftSave(private val dataStore: DataStore<Preferences>, private val isPhone: Boolean, private val myDefaults: State<MyDefaults>) {
    suspend fun run() {
        dataStore.edit { WatchPositionEdit(isPhone).run(it,) }
        // isLeft is the negation of isPhone, so choosing phone stores isLeft false.
        myDefaults.value.isLeft = !isPhone


        App.instance.setMyDefaults(myDefaults.value)

        App.instance.mainService?.setWatchPosition(!isPhone)


    }
}
