package com.dranonex.badminton

import android.content.Context
import android.util.Log
import com.dranonex.android.common.db.WorkoutMessage
import com.dranonex.android.common.utils.MyLogger

/**
 * The phone's end of the link to the watch app: MainActivity creates it once privacy is agreed and
 * App holds it. This holds the members its callers use; each step is written to loggers, which the
 * settings sheet shows and copies. The watch itself (device, sensor stream, messages) is not
 * connected here yet, so deviceName stays empty and nothing reaches the watch.
 */
class WearEngineService(context: Context) {
    // App keeps this object for the whole process, so it holds the application context, not the
    // activity that created it.
    private val context: Context = context.applicationContext

    val loggers = MyLogger()

    /** Name of the connected watch, put into the name of each workout's recording file. */
    var deviceName: String = ""
        private set

    fun sendMessage(message: WorkoutMessage) {
        Log.d(TAG, "sendMessage ${message.messageType}")
        loggers.add("sendMessage ${message.messageType}")
    }

    fun startSensor() {
        loggers.add("startSensor")
    }

    fun stopReadSensorData() {
        loggers.add("stopReadSensorData")
    }

    companion object {
        const val TAG = "WearEngineService"
    }
}
