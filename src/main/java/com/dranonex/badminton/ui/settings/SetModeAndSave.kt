/*
 * Maps the phone flag to the mode string "phone" or "watch", changes the defaults in place and
 * passes them to the app.
 */
package com.dranonex.badminton.ui.settings

import androidx.compose.runtime.State
import com.dranonex.android.common.db.MyDefaults
import com.dranonex.badminton.App

fun setModeAndSave(
    phone: Boolean,
    myDefaults: State<MyDefaults>,
) {

    myDefaults.value.mode = if (phone) "phone" else "watch"

    App.getInstance().setMyDefaults(myDefaults.value)
}
