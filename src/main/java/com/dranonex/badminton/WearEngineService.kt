package com.dranonex.badminton

import android.content.Context
import android.content.Intent
import android.util.Log
import com.dranonex.Data
import com.dranonex.HuaweiActivityData
import com.dranonex.android.common.db.WorkoutMessage
import com.dranonex.android.common.utils.MyLogger
import com.dranonex.badminton.ui.viewModels.Event
import com.huawei.wearengine.Watch

/**
 * The phone's end of the link to the watch: MainActivity creates it once privacy is agreed and
 * App holds it. It takes the first bonded watch, streams its motion sensor into the running
 * MainService, sends workout messages to the watch app and turns the watch app's start and end
 * into the same intents the Home button sends. Each step is written to loggers, which the
 * settings sheet shows and copies.
 */
class WearEngineService(context: Context) {
    // App keeps this object for the whole process, so it holds the application context, not the
    // activity that created it.
    private val context: Context = context.applicationContext

    val loggers = MyLogger()

    private val watch: Watch?

    /** Name of the connected watch, put into the name of each workout's recording file. */
    var deviceName: String = ""
        private set

    init {
        val app = App.getInstance()
        Event.sendWearEngineOk(app.myDefaults.value, app.eventViewModel)
        watch = Watch.bonded().firstOrNull()
        if (watch == null) {
            log("no watch")
            Event.sendWearEngineDeviceZero(app.myDefaults.value, app.eventViewModel)
        } else {
            deviceName = watch.name
            log("watch $deviceName")
            Event.sendWearEngineDeviceConnected(app.myDefaults.value, app.eventViewModel)
            app.updateWatchType(deviceName)
            watch.setReceiver { onWatchAppMessage(it) }
        }
    }

    fun sendMessage(message: WorkoutMessage) {
        if (watch == null) return log("sendMessage ${message.messageType}: no watch")
        watch.send(message.toString())
        log("sendMessage ${message.messageType}")
    }

    /**
     * Starts the watch's motion sensor: the running workout gets the start time first, then
     * every batch of samples as one window.
     */
    fun startSensor() {
        if (watch == null) return log("startSensor: no watch")
        val app = App.getInstance()
        app.mainService?.setStartTimestamp(System.currentTimeMillis())
        var hasData = false
        val started = watch.startSensor { bytes ->
            if (!hasData) {
                hasData = true
                log("sensor has data")
                Event.sendWearEngineSensorHasData(app.myDefaults.value, app.eventViewModel)
            }
            app.mainService?.sentMotionData(HuaweiActivityData.dataToArray(Data.wrap(bytes)).toList())
        }
        log("startSensor $started")
        if (started) Event.sendWearEngineSensorOk(app.myDefaults.value, app.eventViewModel, watch.sensors().size)
    }

    fun stopReadSensorData() {
        watch?.stopSensor()
        log("stopReadSensorData")
    }

    /** The watch app's start and end start or end the workout as the Home button does. */
    private fun onWatchAppMessage(message: String) {
        log("message from watch app $message")
        val workoutState = when (message.trim()) {
            WatchAppActions.START_WORKOUT -> "start"
            WatchAppActions.END_WORKOUT -> "end"
            else -> return
        }
        val svcIntent = Intent(context, MainService::class.java)
        svcIntent.putExtra("workoutState", workoutState)
        svcIntent.putExtra("workoutType", "badminton")
        context.startService(svcIntent)
    }

    // Called from the main, sensor and worker threads.
    private fun log(line: String) {
        Log.d(TAG, line)
        synchronized(loggers) { loggers.add(line) }
    }

    companion object {
        const val TAG = "WearEngineService"
    }
}
