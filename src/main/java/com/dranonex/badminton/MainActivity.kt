/*
 * Main screen of the badminton app: without a stored privacy consent it sends the user to
 * onboarding and closes; otherwise it shows the Compose menu, starts and binds MainService, and
 * may attach a WearEngineService to App. Database workout records are observed and turned into
 * day, week and month totals that UserViewModel saves, at most once per ten minutes. Each resume
 * re-checks health service authorization against the OAuth state held by App and keeps the
 * "healthAppAuthorization" flag in step. Helpers request activity recognition and the battery
 * optimization exemption, and once the permission is granted the service is asked to go
 * foreground.
 */
package com.dranonex.badminton

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.TextUtils
import android.util.Log

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope

import com.dranonex.android.common.ad.DateRange
import com.dranonex.android.common.db.BDWorkoutRecord
import com.dranonex.android.common.db.DateUtil
import com.dranonex.android.common.utils.BatteryOptimizationsUtil
import com.dranonex.android.hwservice.healthkit.android.HkService
import com.dranonex.badminton.ui.onboard.OnboardActivity
import com.dranonex.badminton.ui.viewModels.Event
import com.dranonex.badminton.ui.viewModels.HwOAuthViewModel
import com.dranonex.badminton.ui.viewModels.HwOAuthViewModelFactory
import com.dranonex.badminton.ui.viewModels.RankViewModel
import com.dranonex.badminton.ui.viewModels.RankViewModelFactory
import com.dranonex.badminton.ui.viewModels.UserViewModel
import com.dranonex.badminton.ui.viewModels.UserViewModelFactory

import java.util.Arrays

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivity : ComponentActivity() {
    // ViewModels
    val bdViewModel by viewModels<BDWorkoutRecordViewModel> {
        val app = application as App
        BDWorkoutRecordViewModelFactory(app.repository)
    }

    /**
     * Starts at 0, so the first records emission always passes the ten-minute check; it lives only
     * in this instance and resets when the activity is recreated.
     */
    private var lastUploadTime = 0L // Track the last upload time

    private val userViewModel by viewModels<UserViewModel> {
        val app = application as App
        UserViewModelFactory(app)
    }

    val rankViewModel by viewModels<RankViewModel> {
        val app = application as App
        RankViewModelFactory(app)
    }


    private lateinit var androidHkService: HkService

    private val hwOAuthViewModel : HwOAuthViewModel by viewModels() {
        HwOAuthViewModelFactory(application as App)
    }


    /**
     * Read while the activity is constructed, so App.getInstance() must already be set up before
     * this activity exists.
     */
    private val sharedPreferences: SharedPreferences = App.getInstance().sharedPreferences


    /**
     * Set only by the connection callbacks; onDestroy uses it so unbindService runs only after a
     * connection was made.
     */
    private var isBound = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag defaults to false, so a missing key counts as no consent and onboarding is
        // shown.
        if (!sharedPreferences.getBoolean("agreedPrivacy", false)) {
            // First run: the guide (privacy consent, mode, hand) comes first and starts this again.
            Event.sendFirstOpen(App.getInstance().myDefaults.value, App.getInstance().eventViewModel)
            App.getInstance().iapManager.checkShowIapView() // the guide's end offers membership
            startActivity(Intent(this, OnboardActivity::class.java))
            finish()
            return
        }
        // onResume relies on this being initialized; the first-run branch finishes in onCreate
        // before this line, so that instance never reaches onResume.
        androidHkService = HkService(this)
        setContent {
            when {
                else -> {
                    HiAppMenu()
                }
            }
        }

        startServices()

        // Fires on every emission while the activity is started, but uploads only when more than
        // 600,000 ms have passed. Example: emissions at t and t+5 min upload once; a record added
        // at t+5 min is not sent until some emission after t+10 min.
        bdViewModel.allRecords.asLiveData().observe(this) { bdWorkoutRecords ->
            if (System.currentTimeMillis() - lastUploadTime > 10 * 60 * 1000L) {
                updateRankData(bdWorkoutRecords)
                lastUploadTime = System.currentTimeMillis() // Update the last upload time
            }
        }
        Thread {
        }.start()

        // Runs on the main thread 2 s after creation.
        Handler(Looper.getMainLooper()).postDelayed({
            App.getInstance().iapManager.checkShowIapView()
        }, 2000)
    }

    override fun onResume() {
        super.onResume()
        // Use lifecycleScope to launch a coroutine that will be automatically
        // cancelled if the lifecycle of the activity is destroyed.
        lifecycleScope.launch {
            try {
                delay(400)
                // With a valid refresh token, only an explicit false from the service acts; a true
                // or null result changes nothing.
                if (App.getInstance().hwOAuth.value.isRefreshTokenValid) {
                    val isAuthorization = androidHkService.getHealthAppAuthorizationSuspend()
                    if (isAuthorization == false) {
                        val dialog = AlertDialog.Builder(this@MainActivity)
                            .setTitle("运动健康服务已关闭！")
                            .setMessage("华为运动健康APP -> 运动健康服务 已关闭，请手动打开后再进行授权！")
                            .setNegativeButton("关闭", null)
                            .create()
                        dialog?.show()
                        // Drops the stored OAuth and records the flag as false, which makes the
                        // else branch on later resumes try to re-authorize.
                        App.getInstance().clearHwOAuth()
                        val editor = sharedPreferences.edit()
                        editor.putBoolean("healthAppAuthorization", false)
                        editor.apply()
                    }
                } else {
                    // Defaults to true, so the re-check below runs only after the flag was
                    // explicitly stored as false.
                    if (sharedPreferences.getBoolean("healthAppAuthorization", true)) {
                        return@launch
                    }
                    val isAuthorization = androidHkService.getHealthAppAuthorizationSuspend()
                    if (isAuthorization == true) {
                        val editor = sharedPreferences.edit()
                        editor.putBoolean("healthAppAuthorization", true)
                        editor.apply()
                        // Fetches a new token with empty extra arguments and hands the response to
                        // App; the flag is written true before this call, so a failure here is
                        // only logged.
                        val hwOAuthResponse = hwOAuthViewModel.getAccessToken(App.getInstance().myDefaults.value.userId,"", "")
                        App.getInstance().updateGetHwOAuth(hwOAuthResponse)
                    }
                }
            } catch (e: Exception) {
                // Coroutine cancellation is also an Exception, so a lifecycle cancellation during
                // delay or the service call ends up here as a log line.
                Log.i("androidHkService", "授权检查失败: ${e.message}")
            }
        }
        Log.d("androidHkService", "HkActivity onResume")
    }


    // activity 中开启服务
    private fun startServices() {
        // 开启服务
        val intent = Intent(this, MainService::class.java)
        // Started as well as bound, so the service can keep running after the binding is dropped
        // in onDestroy.
        startService(intent)

        // 绑定本地服务
        val localServiceIntent = Intent(this, MainService::class.java)
        bindService(localServiceIntent, connection, BIND_AUTO_CREATE)


        // This reads "agreedPrivacy" from the "app_constants" file, a separate lookup from the
        // preferences object checked in onCreate.
        val sharedPref = getSharedPreferences("app_constants", MODE_PRIVATE)
        // WearEngineService is attached only once the privacy agreement (onboarding) is stored.
        val isAgreedPrivacy = sharedPref.getBoolean("agreedPrivacy", false)
        if (isAgreedPrivacy) {
            val wearEngineService = WearEngineService(this) // 新建实例
            (application as App).attachWearEngineService(wearEngineService)
        }
    }

    // 服务连接
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            isBound = true
            val binder = service as MainService.LocalBinder
            // The cast only works for MainService's in-process binder; it gives the service a
            // reference to this activity.
            binder.getService().setActivity(this@MainActivity)
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            isBound = false
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // 解绑服务
        if (isBound) {
            unbindService(connection)
            isBound = false
        }
    }


    // Function to update user data database
    private fun updateRankData(records: List<BDWorkoutRecord>) {
        Log.d("TAG", "updateBDWorkoutData hahah ")
        // Each range is summarized over the same full record list; year fields are sent as 0.
        val today = DateRange.today()
        val thisWeek = DateRange.thisWeek()
        val thisMonth = DateRange.thisMonth()

        val todayResult = BDWorkoutRecord.computeSummaryByDateRange(records, today)
        val thisWeekResult = BDWorkoutRecord.computeSummaryByDateRange(records, thisWeek)
        val thisMonthResult = BDWorkoutRecord.computeSummaryByDateRange(records, thisMonth)
        val userId = App.getInstance().myDefaults.value.userId
        Log.d("TAG", "!TextUtils.isEmpty(userId): ${userId}")

        // TextUtils.isEmpty is true for both null and "", so nothing is saved until a user id
        // exists.
        if (!TextUtils.isEmpty(userId)) {
            Log.d("TAG", "TextUtils.isEmpty: ${userId}")
            userViewModel.saveSportData(
                userId = userId,
                date = DateUtil.localDateIsoStr(today.start.toLocalDate()),
                hitCount = todayResult.shot,
                hitCountWeek = thisWeekResult.shot,
                hitCountMonth = thisMonthResult.shot,
                hitCountYear = 0,
                offensiveHitCount = todayResult.smash,
                offensiveHitCountWeek = thisWeekResult.smash,
                offensiveHitCountMonth = thisMonthResult.smash,
                offensiveHitCountYear = 0,
                highLongShot = todayResult.clear,
                highLongShotWeek = thisWeekResult.clear,
                highLongShotMonth = thisMonthResult.clear,
                highLongShotYear = 0,
                maxSpeed = todayResult.maxHitSpeed,
                maxSpeedWeek = thisWeekResult.maxHitSpeed,
                maxSpeedMonth = thisMonthResult.maxHitSpeed,
                maxSpeedYear = 0,
                duration = todayResult.duration.toInt(),
                durationWeek = thisWeekResult.duration.toInt(),
                durationMonth = thisMonthResult.duration.toInt(),
                durationYear = 0,
            )
        }
    }

    // 返回是否同时已授予活动识别权限并忽略电池优化
    fun ifForegroundAndBatteryOptimizePermissionsGranted(): Boolean {
        // True only when activity recognition is granted and the app is exempt from battery
        // optimizations; it has no side effects.
        val grantedActivityRecognition: Boolean =
            (ContextCompat.checkSelfPermission(
                this@MainActivity,
                "android.permission.ACTIVITY_RECOGNITION"
            ) == PackageManager.PERMISSION_GRANTED)
        return grantedActivityRecognition && BatteryOptimizationsUtil.isIgnoringBatteryOptimizations(
            this@MainActivity
        )
    }

    /**
     * Per-instance guard so the battery prompt opens at most once per activity lifetime; the
     * permission request above has no such guard and repeats on each call.
     */
    private var hasRequestedBatteryOptimize = false
    fun checkForegroundAndBatteryOptimizePermissions() {
        if (ContextCompat.checkSelfPermission(
                this,
                "android.permission.ACTIVITY_RECOGNITION"
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Request code 100; the result handler ignores the code and re-checks the permission
            // itself.
            ActivityCompat.requestPermissions(
                this, arrayOf<String>("android.permission.ACTIVITY_RECOGNITION"),
                100
            )
        }

        val isIgnoringBatteryOptimizations: Boolean =
            BatteryOptimizationsUtil.isIgnoringBatteryOptimizations(this@MainActivity)
        if (!isIgnoringBatteryOptimizations && !hasRequestedBatteryOptimize) {
            hasRequestedBatteryOptimize = true
            BatteryOptimizationsUtil.requestIgnoreBatteryOptimizations(this@MainActivity)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        println("permission $requestCode")
        println("permission ${Arrays.toString(permissions)}")
        println("permission ${Arrays.toString(grantResults)}")
        // Checks the current permission state instead of grantResults, so any permission callback
        // triggers this once the permission is held.
        if (ContextCompat.checkSelfPermission(
                this,
                "android.permission.ACTIVITY_RECOGNITION"
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val sharedPref = getSharedPreferences("app_constants", MODE_PRIVATE)
            sharedPref.edit().putBoolean("isAuthActivityPermission", true).apply()

            // After 2 s, asks the running service to go foreground; if App holds no mainService,
            // the safe call skips it.
            Handler(Looper.getMainLooper()).postDelayed({
                App.getInstance().mainService?.tryMakeSelfForeground()
            }, 2000L)
        }
    }

}
