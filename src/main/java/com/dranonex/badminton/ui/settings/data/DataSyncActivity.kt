package com.dranonex.badminton.ui.settings.data

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import com.dranonex.android.hwservice.healthkit.android.HkService
import com.dranonex.badminton.App
import com.dranonex.badminton.BDWorkoutRecordViewModel
import com.dranonex.badminton.BDWorkoutRecordViewModelFactory
import com.dranonex.badminton.ui.theme.BadmintonTheme
import com.dranonex.badminton.ui.theme.darkBG
import com.dranonex.badminton.ui.viewModels.HwOAuthViewModel
import com.dranonex.badminton.ui.viewModels.HwOAuthViewModelFactory
import com.dranonex.badminton.ui.viewModels.WorkoutRecordViewModel
import com.dranonex.badminton.ui.viewModels.WorkoutRecordViewModelFactory
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DataSyncActivity : ComponentActivity() {
    private val bdViewModel: BDWorkoutRecordViewModel by viewModels {
        BDWorkoutRecordViewModelFactory((application as App).repository)
    }
    private val workoutRecordViewModel: WorkoutRecordViewModel by viewModels {
        WorkoutRecordViewModelFactory(application as App)
    }
    private val hwOAuthViewModel: HwOAuthViewModel by viewModels {
        HwOAuthViewModelFactory(application as App)
    }
    private lateinit var androidHkService: HkService
    private var sharedPreferences = App.instance.sharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        androidHkService = HkService(this)

        setContent {
            BadmintonTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = darkBG
                ) {
                    DataSyncScreen(
                        {finish()}, bdViewModel, workoutRecordViewModel, androidHkService
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume starts a new check in lifecycleScope, which is cancelled when the activity
        // is destroyed.
        lifecycleScope.launch {
            try {
                // 短暂等待
                delay(400)

                // 如果刷新令牌有效,检查运动健康授权是否仍然有效
                if (App.instance.hwOAuth.value.isRefreshTokenValid)  {
                    val authOk = androidHkService.getHealthAppAuthorizationSuspend()

                    // A null result is not treated as revoked, so the authorization is kept and
                    // nothing is cleared.
                    if (authOk == false) {
                        // 运动健康服务已关闭,提示用户并清除授权
                        val builder = AlertDialog.Builder(this@DataSyncActivity)
                            .setTitle("运动健康服务已关闭！")
                            .setMessage("华为运动健康APP -> 运动健康服务 已关闭，请手动打开后再进行授权！")
                            .setNegativeButton("关闭", null)
                        builder.create()?.show()
                        App.instance.clearHwOAuth()

                        // 更新运动健康授权
                        sharedPreferences.edit {
                            putBoolean("healthAppAuthorization", false)
                        }
                    }
                    // With a valid refresh token, the check always ends here, whatever the result,
                    // and no new token is requested.
                    return@launch
                }

                // 获取运动健康授权
                if(sharedPreferences.getBoolean("healthAppAuthorization", true)) return@launch
                // Reached only when "healthAppAuthorization" was explicitly stored as false,
                // because a missing key defaults to true and returns above. The flag is written
                // true before the token request, so if that request throws, later resumes stop at
                // the check above.
                val authOk = androidHkService.getHealthAppAuthorizationSuspend()

                // Null counts as not granted, so the flag stays false and the check repeats on the
                // next resume.
                if (authOk != true) return@launch
                else {
                    sharedPreferences.edit {
                        putBoolean("healthAppAuthorization", true)
                    }
                }

                hwOAuthViewModel.getAccessToken(App.instance.myDefaults.value.userId, "", "")
                    .also { hwOAuth ->
                        App.instance.updateGetHwOAuth(hwOAuth)
                    }

            } catch (e: Exception) {
                Log.i("androidHkService", "授权检查失败: ${e.message}")
            }
        }
        // Logged before the launched check runs, because that check first waits 400 ms.
        Log.d("androidHkService", "HkActivity onResume")
    }
}
