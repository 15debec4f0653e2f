/*
 * Runs the badminton workout as an Android service driven by start and end intents. A start intent
 * makes BadmintonService begin a workout, creates a fresh ActivityDataCollector and starts the
 * wear sensor; motion windows then arrive through sentMotionData and go to both of them. An end
 * intent stops the sensor, saves the collected windows to a file named by buildADFileName and ends
 * the workout. BadmintonService reports progress through the callback built in initBadminton,
 * which pushes workout data to App and sends events. A bound client sets mainActivity and isLeft,
 * and mainActivity is cleared on unbind.
 */
package com.dranonex.badminton

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import com.dranonex.Data
import com.dranonex.HuaweiActivityData
import com.dranonex.android.common.db.MyDefaults
import com.dranonex.badminton.ui.viewModels.Event
import com.dranonex.badmintonai.BDWorkoutRecordEntry
import com.dranonex.badmintonai.BadmintonService
import com.dranonex.badmintonai.ai.XShot
import com.dranonex.utils.ActivityDataCollector
import java.io.IOException
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

@Suppress("UNCHECKED_CAST")
class MainService : Service() {
    private val binder: IBinder = LocalBinder()
    /**
     * Set by a bound client through setActivity and cleared in onUnbind; it is read only to show
     * the purchase alert after a workout with shots.
     */
    private var mainActivity: MainActivity? = null
    /**
     * True once startForeground has run; tryMakeSelfForeground checks it so that foreground is not
     * requested twice, and an end intent resets it.
     */
    private var isForeground: Boolean = false
    private var mBadmintonService: BadmintonService? = null
    private var activityDataCollector: ActivityDataCollector? = null

    /**
     * 1 while a workout runs and 0 after an end intent; nothing in this class reads it.
     */
    private var badmintonStatus: Int = 0
    /**
     * Created in onCreate on the main looper, so every delayed runnable posted through it runs on
     * the main thread.
     */
    private var mHandler: Handler? = null
    /**
     * Watch wrist, used both for BadmintonService and for the wrist part of the saved file name.
     */
    private var isLeft = false

    inner class LocalBinder : Binder() {
        fun getService(): MainService = this@MainService
    }

    override fun onCreate() {
        Log.d(TAG, "onCreate")
        // Runs before attachService, so when App receives this service its BadmintonService
        // already exists.
        initBadminton()
        App.getInstance().attachService(this)

        mHandler = Handler(Looper.getMainLooper())
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        super.onStartCommand(intent, flags, startId)
        // isAuthActivityPermission defaults to false, so without that stored flag a start intent
        // does not put the service in the foreground.
        val sharedPreferences: SharedPreferences = getSharedPreferences("app_constants", MODE_PRIVATE)
        val isAuthPermission = sharedPreferences.getBoolean("isAuthActivityPermission", false)

        // Both extras must match; a null intent, as a sticky restart delivers, starts and ends
        // nothing.
        if (intent != null && "start" == intent.getStringExtra("workoutState") && "badminton" == intent.getStringExtra("workoutType")) {
            val isFirstStart = sharedPreferences.getBoolean("isFirstStart", true)
            // isFirstStart defaults to true, so the wearing hint appears 4 seconds after the first
            // start ever and the flag is then stored as false with an asynchronous apply.
            if (isFirstStart) {
                this.mHandler!!.postDelayed(
                    {
                        App.getInstance().updateDialogText("将手表戴在挥拍的手腕上，表冠朝右，然后尝试挥出杀球动作!")
                    },
                    4000L,
                )
                val editor = sharedPreferences.edit()
                editor.putBoolean("isFirstStart", false)
                editor.apply()
            }
            this.badmintonStatus = 1
            this.startBadminton()
            // Without the permission flag the service stays in the background until a caller uses
            // tryMakeSelfForeground.
            if (isAuthPermission) {
                this.makeSelfForeground()
            }
        }
        // The notification is removed before the workout ends; an end intent with no earlier start
        // still calls endBadminton.
        if (intent != null && "end" == intent.getStringExtra("workoutState") && "badminton" == intent.getStringExtra("workoutType")) {
            stopForeground(STOP_FOREGROUND_REMOVE)
            isForeground = false
            this.endBadminton()
            this.badmintonStatus = 0
        }
        // START_STICKY asks the system to recreate the service after it is killed, and the
        // recreated call may carry a null intent.
        return START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
    }

    private fun initBadminton() {
        // 检查有效ID并设置设备对应的用户信息
        val myDefaults: MyDefaults = App.getInstance().myDefaults.value
        // The stored wrist is used only when a user id exists; otherwise the watch is taken to be
        // on the right wrist.
        if (myDefaults.userId.isNotBlank()) {
            isLeft = myDefaults.isLeft
        } else {
            isLeft = false
        }

        mBadmintonService =
            BadmintonService(
                XShot.Huawei,
                this,
                isLeft,
                object : BadmintonService.BDWorkoutCallback {
                    override fun onStart(entry: BDWorkoutRecordEntry) {
                        // The static workout update runs on its own thread so the onStart caller
                        // is not held up.
                        Thread {
                            run {
                                App.getInstance().updateStaticWorkoutData()
                            }
                        }.start()
                        Event.sendFirstPlayStart(App.getInstance().myDefaults.value, App.getInstance().eventViewModel)
                    }

                    override fun onUpdate(entry: BDWorkoutRecordEntry) {
                        App.getInstance().updateOngoingWorkoutData(entry)
                        // The shots event is sent only while entry.shot is 1 or 2; for example a
                        // value of 3 sends nothing.
                        if (entry.shot in 1..2) {
                            Event.sendFirstPlayWithShotsUpdate(
                                App.getInstance().myDefaults.value,
                                App.getInstance().eventViewModel,
                            )
                        }
                    }

                    override fun onEnd(entry: BDWorkoutRecordEntry) {
                        App.getInstance().updateFinalWorkoutData(entry)
                        // A finished workout with no shots shows a wearing hint instead of the
                        // shot event and purchase alert.
                        if (entry.shot > 0) {
                            Event.sendFirstPlayWithShots(App.getInstance().myDefaults.value, App.getInstance().eventViewModel)
                            // The purchase alert is posted 1 second later and only when an
                            // activity is bound.
                            if (mainActivity != null && mHandler != null) {
                                mHandler!!.postDelayed(
                                    {
                                        App.getInstance().iapManager.firstTimeHasWorkoutAlertIapActivity(mainActivity!!)
                                    },
                                    1000,
                                )
                            }
                        } else {
                            App.getInstance().updateDialogText("挥拍数据异常，请把手表戴在挥拍手，比如右手，表冠朝右。左手挥拍可以戴在左手，好球设置需要改成左手挥拍。")
                        }
                    }
                },
            )
    }

    /**
     * Updates the wrist used for the file name and, if the workout service exists, the wrist used
     * by its analysis.
     */
    fun setWatchPosition(isLeft: Boolean) {
        this.isLeft = isLeft
        mBadmintonService?.setWatchPosition(isLeft)
    }

    private fun makeSelfForeground() {
        val notificationManager: NotificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel whose id already exists does not add a second channel, so this runs
        // on every foreground request.
        val notificationChannel: NotificationChannel =
            NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                NOTIFICATION_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_HIGH,
            )
        notificationManager.createNotificationChannel(notificationChannel)
        // From API 34 the health service type is passed. Both paths use notification id 1.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(1, getNotification())
        } else {
            startForeground(1, getNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_HEALTH)
        }
        isForeground = true
    }

    fun tryMakeSelfForeground() {
        if (!isForeground) {
            makeSelfForeground()
        }
    }

    /**
     * Each start replaces the collector, so windows gathered before an earlier start are not kept.
     */
    private fun startBadminton() {
        if (mBadmintonService != null) {
            mBadmintonService!!.startWorkout()
        }
        activityDataCollector = ActivityDataCollector()
        App.getInstance().wearEngineService?.startSensor()
    }

    /**
     * Has no effect before the first start, when no collector exists yet.
     */
    fun setStartTimestamp(start: Long) {
        activityDataCollector?.setMotionDataStartTimestamp(start)
    }

    /**
     * Each window goes both to the workout service's queue for analysis and to the collector for
     * saving.
     */
    fun sentMotionData(windowActivityData: List<HuaweiActivityData>) {
        if (mBadmintonService != null) {
            mBadmintonService!!.enqueueWindowActivityData(windowActivityData)
        }
        activityDataCollector?.addActivityDataList(windowActivityData)
    }

    private fun endBadminton() {
        val wearEngineService: WearEngineService? = App.getInstance().wearEngineService
        if (wearEngineService != null) {
            wearEngineService.stopReadSensorData()
            // Spaces and hyphens are removed from the device name, so "My Watch-2" becomes
            // "MyWatch2"; the bezel is always recorded as right.
            val watch = wearEngineService.deviceName.replace(" ", "").replace("-", "")
            val watchPosition = if (isLeft) "left" else "right"
            val bezelPosition = "right"
            // Because of the safe call, buildADFileName is evaluated only when a collector exists,
            // which its non-null read of the collector relies on; no file is saved without a wear
            // engine service.
            activityDataCollector?.saveCollectedData(this, buildADFileName("1", watch, watchPosition, bezelPosition))
        }
        if (mBadmintonService != null) {
            mBadmintonService!!.endWorkout()
        }
        // The event is sent on every end, whether or not a file was saved.
        Event.sendFirstPlay(App.getInstance().myDefaults.value, App.getInstance().eventViewModel)
    }

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun onUnbind(intent: Intent?): Boolean {
        // Drops the activity reference so the delayed purchase alert is not shown once the client
        // has unbound.
        mainActivity = null
        return super.onUnbind(intent)
    }

    fun setActivity(
        mainActivity: MainActivity?,
    ) {
        this.mainActivity = mainActivity
    }

    fun getActivity(): MainActivity? {
        return this.mainActivity
    }

    private fun getNotification(): Notification {
        val builder =
            Notification.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher24_round)
                .setContentTitle("羽毛球..")
                .setContentText("")
        // The channel id ties the notification to the channel created in makeSelfForeground.
        builder.setChannelId(NOTIFICATION_CHANNEL_ID)

        return builder.build()
    }

    private fun buildADFileName(
        gender: String,
        watch: String,
        watchPosition: String,
        bezelPosition: String,
    ): String {
        // The phone UUID must have at least 8 characters, or substring throws.
        val uuid: String = App.getInstance().phoneDeviceUUID.substring(0, 8)
        val timeStamp: Long = activityDataCollector!!.startTimeStamp
        val formatter = DateTimeFormatter.ofPattern("yyyy_MM_dd_HH_mm_ss")
        val suffix: String =
            LocalDateTime.ofInstant(Instant.ofEpochMilli(timeStamp), ZoneId.systemDefault()).format(
                formatter,
            )
        // Segments are joined by double underscores: UUID prefix, start time in milliseconds, "CN"
        // plus gender (gender "1" gives "__CN1"), watch name, wrist, bezel, then the start time
        // formatted in the device's time zone, ending in ".had".
        var fileName: String = uuid
        fileName += "__" + timeStamp
        fileName += "__C" + "N" + gender
        fileName += "__" + watch
        fileName += "__" + watchPosition
        fileName += "__" + bezelPosition
        fileName += "__" + suffix
        fileName += ".had"
        return fileName
    }

    @Suppress("unused")
    private fun test() {
        Thread {
            activityDataCollector = ActivityDataCollector()
            activityDataCollector?.setMotionDataStartTimestamp(System.currentTimeMillis())
            activityDataCollector?.addActivityDataList(HuaweiActivityData.demoList300)
            activityDataCollector?.saveCollectedData(this, buildADFileName("1", "testDevice", "right", "right"))
        }.start()
    }

    // test badminton service
    private val badmintonService: BadmintonService
        get() = mBadmintonService!!

    @Suppress("unused")
    private fun testBadmintonService() {
        println("testBadmintonService")
        this.mHandler!!.postDelayed(
            {
                val badmintonService = this.badmintonService
                badmintonService.startWorkout()
                badmintonService.enqueueWindowActivityData(this.testActivityDataList(this))

                this.mHandler!!.postDelayed(
                    {
                        badmintonService.endWorkout()
                    },
                    5000,
                )
            },
            3000,
        )
    }

    private fun testActivityDataList(context: Context): Array<HuaweiActivityData> {
        return try {
            val assetStream =
                context.assets.open(
                    "b6a7d65c__1730601122148__CN1__HUAWEIWATCHGTRunner3D7__right__right__2024_11_03_10_32_02.had",
                )
            HuaweiActivityData.dataToArray(
                Data.readFrom(assetStream),
            )
        } catch (e: IOException) {
            println()
            arrayOf()
        }
    }

    /**
     * The channel id is used both to create the channel and to build the notification, so the two
     * must match.
     */
    companion object {
        val TAG: String = MainService::class.java.getSimpleName()
        const val NOTIFICATION_CHANNEL_ID: String = "com.dranonex.android.Badminton.MainService"
        const val NOTIFICATION_CHANNEL_NAME: String = "好球"
    }
}
