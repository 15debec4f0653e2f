/*
 * Records the chosen mode in the shared MyDefaults as the string "phone" or "watch", then stores
 * it through App.
 */
package com.dranonex.badminton.ui.onboard

import androidx.compose.runtime.State
import com.dranonex.android.common.db.MyDefaults
import com.dranonex.badminton.App

class ThirdModeSave(private val isPhone: Boolean, private val myDefaults: State<MyDefaults>) {
    fun run() {
        myDefaults.value.mode = if (isPhone) "phone" else "watch"


        App.instance.setMyDefaults(myDefaults.value)


    }
}
