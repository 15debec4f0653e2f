/*
 * Holds process-wide app state in one Application: a lazily opened Room database and its
 * repository, StateFlows for the live workout entry, the dialog, user defaults and OAuth data, and
 * a background HandlerThread. onCreate has to run first: it sets the static Instance, opens
 * SharedPreferences, restores the saved UUID, defaults and OAuth JSON, and then starts the
 * background thread. Every setter for defaults or OAuth writes JSON to SharedPreferences and then
 * publishes the new value on its StateFlow. When a workout ends, a worker thread stores the
 * record, recomputes level and medals, pushes today's totals to the watch, uploads unfinished
 * records and sends day, week and month totals.
 */
package com.dranonex.badminton

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.HandlerThread
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import com.alibaba.fastjson.JSON
import com.dranonex.android.common.ad.DateRange
import com.dranonex.android.common.api.HwOAuthResponse
import com.dranonex.android.common.api.UserResponse
import com.dranonex.android.common.db.BDRoomDatabase
import com.dranonex.android.common.db.BDWorkoutRecord
import com.dranonex.android.common.db.BDWorkoutRecordRepository
import com.dranonex.android.common.db.DateUtil
import com.dranonex.android.common.db.MyDefaults
import com.dranonex.android.common.db.WorkoutMessage
import com.dranonex.android.common.utils.WorkoutScoreUtil
import com.dranonex.android.hwservice.healthkit.bean.HwOAuth
import com.dranonex.badminton.ui.home.medal.MedalModel
import com.dranonex.badminton.ui.iap.IapManager
import com.dranonex.badminton.ui.viewModels.Event
import com.dranonex.badminton.ui.viewModels.EventViewModel
import com.dranonex.badminton.ui.viewModels.HwOAuthViewModel
import com.dranonex.badminton.ui.viewModels.UserViewModel
import com.dranonex.badminton.ui.viewModels.WorkoutRecordViewModel
import com.dranonex.badmintonai.BDWorkoutRecordEntry
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class App : Application() {
    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling its siblings. The scope is
     * handed to the database builder.
     */
    private val applicationScope = CoroutineScope(SupervisorJob())

    /**
     * Opened on first use, so the first repository call made on the background or worker thread is
     * the one that builds the database.
     */
    private val database by lazy { BDRoomDatabase.getDatabase(this, applicationScope) }
    val repository by lazy { BDWorkoutRecordRepository(database.bdWorkoutRecordDao()) }
    var tileEvents: MutableList<BDWorkoutRecord> = mutableListOf()

    /**
     * Holds the zero entry until the first updateOngoingWorkoutData call replaces it.
     */
    private val _ongoingBDWorkoutRecordEntry = MutableStateFlow(BDWorkoutRecordEntry.getZero())
    val ongoingBDWorkoutRecordEntry: StateFlow<BDWorkoutRecordEntry>
        get() = _ongoingBDWorkoutRecordEntry

    private val _dialogText = MutableStateFlow("")
    val dialogText: StateFlow<String> = _dialogText

    private val _showDialogText = MutableStateFlow(false)
    val showDialogText: StateFlow<Boolean> = _showDialogText

    private val _myDefaults = MutableStateFlow(MyDefaults())
    val myDefaults: StateFlow<MyDefaults> = _myDefaults

    private val _hwOAuth= MutableStateFlow(HwOAuth())
    val hwOAuth: StateFlow<HwOAuth> = _hwOAuth

    var workoutDetailRecord: BDWorkoutRecord = BDWorkoutRecord.from(BDWorkoutRecordEntry.getZero())

    lateinit var sharedPreferences: SharedPreferences
    lateinit var phoneDeviceUUID: String
        private set
    var mainService: MainService? = null
        private set
    var wearEngineService: WearEngineService? = null
        private set
    /**
     * Created with the object but started only in onCreate. bghandler stays uninitialized until
     * then, so posting live updates earlier throws.
     */
    var bgThread: HandlerThread = HandlerThread("bg")
    lateinit var bghandler: Handler
    lateinit var iapManager: IapManager

    /**
     * These are built during field initialization, before onCreate runs, so Instance is not yet
     * assigned when their constructors execute.
     */
    val workoutRecordViewModel = WorkoutRecordViewModel(this)
    val hwOAuthViewModel= HwOAuthViewModel(this)
    val eventViewModel=EventViewModel(this)

    companion object {
        val TAG: String = App::class.java.simpleName
        // Assigned in onCreate. Reading it before then throws
        // UninitializedPropertyAccessException.
        lateinit var Instance : App
        // The default getter name would clash with getInstance below, so each accessor gets its
        // own JVM name while both return the same Instance.
        @get:JvmName("instance") val instance: App get() = Instance
        @JvmName("instanceCompat") fun getInstance(): App = Instance
    }

    override fun onCreate() {
        super.onCreate()
        // Set before anything else because later methods read Instance.myDefaults rather than
        // this.
        Instance = this
        sharedPreferences = getSharedPreferences("app_constants", Context.MODE_PRIVATE)
        loadDefaults()

        // The thread must be started before its looper is requested for the handler.
        bgThread.start()
        bghandler = Handler(bgThread.looper)

        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver())

        iapManager = IapManager()

        Log.d(TAG, "onCreate hwOAuth address: " + hwOAuth)
    }

    private fun loadDefaults() {
        // The "" fallback makes the read non-null. An ID is generated only when none is stored, so
        // the same UUID is reused on every later launch.
        phoneDeviceUUID= sharedPreferences.getString("phoneDeviceUUID", "")!!
        if (TextUtils.isEmpty(phoneDeviceUUID)) {
            phoneDeviceUUID = UUID.randomUUID().toString()
            Log.d(TAG, "phone uuid ${phoneDeviceUUID}")
            val editor = sharedPreferences.edit()
            editor.putString("phoneDeviceUUID", phoneDeviceUUID)
            editor.apply()
        }

        // If the JSON is missing or fails to parse, the StateFlow keeps a plain MyDefaults().
        // Parse errors are printed, not rethrown.
        var appDefaultsJson = sharedPreferences.getString("MyDefaults", "")
        if (!TextUtils.isEmpty(appDefaultsJson)) {
            try {
                val myDefaults = JSON.parseObject(appDefaultsJson, MyDefaults::class.java)
                _myDefaults.value = myDefaults
            }catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Same rule as MyDefaults: no stored or unreadable JSON leaves an empty HwOAuth().
        var hwOAuthJson: String? = sharedPreferences.getString("HwOAuth", "")
        if (!TextUtils.isEmpty(hwOAuthJson)) {
            try {
                val hwOAuth = JSON.parseObject(hwOAuthJson, HwOAuth::class.java)
                _hwOAuth.value = hwOAuth
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Only persists. apply() writes asynchronously, and callers publish to _myDefaults themselves.
     */
    private fun saveMyDefaults(myDefaults: MyDefaults) {
        // 3. 序列化 Java 对象为 JSON 字符串
        val json = JSON.toJSONString(myDefaults)

        // 4. 打印序列化后的 JSON 字符串
        println("Serialized JSON: $json")

        // 5. 存入 SharedPreferences
        val editor = sharedPreferences.edit()
        editor.putString("MyDefaults", json)
        editor.apply()
    }

    private fun saveHwOAuth(hwOAuth: HwOAuth) {
        // 3. 序列化 Java 对象为 JSON 字符串
        val json = JSON.toJSONString(hwOAuth)

        // 5. 存入 SharedPreferences
        val editor = sharedPreferences.edit()
        editor.putString("HwOAuth", json)
        editor.apply()
    }

    public fun attachService(service: MainService) {
        Log.d(TAG, "attach MainService")
        this.mainService = service
    }

    /**
     * Passing null detaches the service, and every later sendMessage call is then skipped through
     * the safe call.
     */
    public fun attachWearEngineService(service: WearEngineService?) {
        Log.d(TAG, "attachWearEngineService")
        this.wearEngineService = service
    }

    /**
     * Publishes to observers, then forwards a live message to the watch, then queues the insert.
     * Posting to the single bghandler thread runs inserts in call order and keeps them off the
     * caller's thread.
     */
    public fun updateOngoingWorkoutData(data: BDWorkoutRecordEntry) {
        _ongoingBDWorkoutRecordEntry.value = data
        wearEngineService?.sendMessage(WorkoutMessage.buildLiveMessage(data))

        bghandler.post {
            repository.insertSync(BDWorkoutRecord.from(data))
        }

        Log.d(TAG, "updateOngoingWorkoutData ${_ongoingBDWorkoutRecordEntry.value.startTime}")
    }

    /**
     * Each step below is synchronous and runs in order on one new thread. The record is inserted
     * before level, medals and summaries are computed, so they include it. The thread pauses one
     * second between the user update and the watch push.
     */
    public fun updateFinalWorkoutData(data: BDWorkoutRecordEntry) {
        Log.d(TAG, "updateFinalWorkoutData ${data.startTime}")

        Thread {
            repository.insertSync(BDWorkoutRecord.from(data))
            updateUserInfo()
            Thread.sleep(1000)
            updateStaticWorkoutData()
            uploadBDWorkoutRecord()
            uploadRank() }.start()
    }

    /**
     * The range runs from 00:00 to LocalTime.MAX of today: a record starting at 23:30 is included,
     * and one starting at 00:00 the next day is not.
     */
    public fun updateStaticWorkoutData() {
        val currentDate = LocalDate.now()
        val startOfDay = currentDate.atStartOfDay()
        val endOfDay = LocalDateTime.of(currentDate, LocalTime.MAX)
        val bdWorkoutRecords = repository.getByRangeSync(DateRange(0, startOfDay, endOfDay))
        val todayWorkoutEntry = BDWorkoutRecord.computeSummary(bdWorkoutRecords)
        wearEngineService?.sendMessage(WorkoutMessage.buildStaticMessage(todayWorkoutEntry))
    }

    /**
     * Picks every record whose status is not 3. Nothing is sent when the list is empty. The user
     * ID and phone number come from a clone of the current defaults.
     */
    public fun uploadBDWorkoutRecord() {
        var records = repository.getByStatusIsNot(3)
        Log.d(TAG, "uploadBDWorkoutRecord records${records}")

        val currentDefaults = Instance.myDefaults.value
        if (records.isNotEmpty()) {
            val defaults = currentDefaults.clone()
            workoutRecordViewModel.uploadWorkoutRecord(
                defaults.userId,
                defaults.userPhoneNumber,
                records
            )
        }
    }

    /**
     * Sets the text before raising the flag, so observers of showDialogText read the new text.
     */
    public fun updateDialogText(value: String) {
        this._dialogText.value = value
        this._showDialogText.value = true
    }

    public fun dismissDialogText() {
        this._showDialogText.value = false
    }

    /**
     * A null response changes nothing. Otherwise the merged defaults are saved, then published.
     */
    public fun updateLoginUser(userResponse: UserResponse?) {
        userResponse?.let {
            val newDefaults = _myDefaults.value.copyUpdate(it)
            saveMyDefaults(newDefaults)
            _myDefaults.value = newDefaults
        }
    }

    public fun updateGetHwOAuth(hwOAuthResponse: HwOAuthResponse?) {
        hwOAuthResponse?.let {
            val newHwOAuth = _hwOAuth.value.copyUpdate(it)
            saveHwOAuth(newHwOAuth)
            _hwOAuth.value = newHwOAuth
        }
    }

    /**
     * Publishes a clone of the argument. setHwOAuth below publishes the passed object itself.
     */
    public fun setMyDefaults(myDefaults: MyDefaults) {
        saveMyDefaults(myDefaults)
        _myDefaults.value= myDefaults.clone()
    }

    public fun setHwOAuth(hwOAuth: HwOAuth) {
        saveHwOAuth(hwOAuth)
        _hwOAuth.value= hwOAuth
    }

    /**
     * Clones, changes watchType, persists and publishes. myDefaults.value is read after the
     * assignment, so the event receives the updated defaults.
     */
    fun updateWatchType(watchType: String) {
        val newDefaults = _myDefaults.value.clone()
        newDefaults.watchType = watchType
        saveMyDefaults(newDefaults)
        _myDefaults.value = newDefaults

        Event.sendHasHuaweiWatch(
            myDefaults.value,
            eventViewModel,
            watchType,
        )
    }

    /**
     * Removes the saved JSON and resets every field except isLeft and mode. Those two survive only
     * in memory until some setter saves defaults again.
     */
    public fun clearMyDefaults() {
        val editor = sharedPreferences.edit()
        editor.remove("MyDefaults")
        editor.apply()

        val myDefaults = MyDefaults()
        myDefaults.isLeft = _myDefaults.value.isLeft
        myDefaults.mode = _myDefaults.value.mode
        _myDefaults.value = myDefaults
        iapManager.resetProStatus()
    }

    /**
     * Removes the stored JSON and publishes an empty HwOAuth().
     */
    public fun clearHwOAuth() {
        val editor = sharedPreferences.edit()
        editor.remove("HwOAuth")
        editor.apply()

        val hwOAuth = HwOAuth()
        _hwOAuth.value = hwOAuth
    }

    /**
     * Recomputes level score, level and medals from all stored records. Nothing happens, locally
     * or remotely, when userId is blank.
     */
    private fun updateUserInfo() {
        val records = repository.getAllRecordsSync()
        val allLevelScore = WorkoutScoreUtil.computeAllLevelScore(records)
        val userLevel = WorkoutScoreUtil.computeUserLevel(allLevelScore)

        val currentDefaults = Instance.myDefaults.value
        if (currentDefaults.userId.isNotBlank()) {
            val newDefaults = currentDefaults.clone()
            newDefaults.allLevelScore = allLevelScore
            newDefaults.userLevel = userLevel

            val medalModel= MedalModel()
            medalModel.load(records)
            newDefaults.medals = medalModel.getAllMedalsDict()
            // Goes through setMyDefaults, so the new level and medals are persisted before the
            // remote update.
            Instance.setMyDefaults(newDefaults)


            // 更新到远程
            val userViewModel = UserViewModel(this@App)
            // runBlocking blocks the calling thread until modifyUser returns. From
            // updateFinalWorkoutData that is the worker thread, so later steps wait for it. A null
            // medals map is sent as an empty map.
            runBlocking {
                val map = userViewModel.modifyUser(
                    newDefaults.userId,
                    newDefaults.userName,
                    newDefaults.userGender,
                    newDefaults.userAge,
                    newDefaults.userBadmintonLevel,
                    newDefaults.userLevel,
                    newDefaults.userDesc,
                    newDefaults.userLocationVisible,
                    newDefaults.medals ?: mapOf(),
                    newDefaults.userPhoneNumber
                )
                Log.d("TAG", "modifyUser result map ${map}")
            }
        }
    }

    /**
     * Builds summaries over today, this week and this month from all records, then uploads them
     * only when a user ID is present.
     */
    public fun uploadRank() {
        val records = repository.getAllRecordsSync()

        Log.d("TAG", "updateBDWorkoutData hahah ")
        val todayDateRange = DateRange.today()
        val thisWeekRange = DateRange.thisWeek()
        val thisMonthRange = DateRange.thisMonth()

        val todaySummary = BDWorkoutRecord.computeSummaryByDateRange(records, todayDateRange)
        val thisWeekSummary = BDWorkoutRecord.computeSummaryByDateRange(records, thisWeekRange)
        val thisMonthSummary = BDWorkoutRecord.computeSummaryByDateRange(records, thisMonthRange)

        val currentDefaults = Instance.myDefaults.value
        // An empty or null user ID becomes "" and skips the upload.
        val userId = currentDefaults.userId ?: ""
        Log.d("TAG", "!TextUtils.isEmpty(userId): ${userId}")
        if (!TextUtils.isEmpty(userId)) {
            Log.d("TAG", "TextUtils.isEmpty: ${userId}")
            val userViewModel = UserViewModel(this@App)
            // The stat date is the day that today's range starts on.
            val statDate = todayDateRange.start.toLocalDate()
            // The arguments come in groups of four per metric (shot, smash, clear, max hit speed,
            // duration): today, week, month, then a fourth slot that is always 0. Durations are
            // truncated by toInt().
            userViewModel.saveSportData(
                userId,
                DateUtil.localDateIsoStr(statDate),
                todaySummary.shot, thisWeekSummary.shot, thisMonthSummary.shot, 0,
                todaySummary.smash, thisWeekSummary.smash, thisMonthSummary.smash, 0,
                todaySummary.clear, thisWeekSummary.clear, thisMonthSummary.clear, 0,
                todaySummary.maxHitSpeed, thisWeekSummary.maxHitSpeed, thisMonthSummary.maxHitSpeed, 0,
                todaySummary.duration.toInt(), thisWeekSummary.duration.toInt(), thisMonthSummary.duration.toInt(), 0
            )
        }
    }
}
