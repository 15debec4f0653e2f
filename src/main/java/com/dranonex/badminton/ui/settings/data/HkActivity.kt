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
import androidx.lifecycle.lifecycleScope
import com.dranonex.android.common.api.HwOAuthResponse
import com.dranonex.android.common.db.MyDefaults
import com.dranonex.android.hwservice.healthkit.android.HkService
import com.dranonex.android.hwservice.healthkit.bean.HwOAuth
import com.dranonex.badminton.App
import com.dranonex.badminton.ui.theme.BadmintonTheme
import com.dranonex.badminton.ui.theme.darkBG
import com.dranonex.badminton.ui.viewModels.HwOAuthViewModel
import com.dranonex.badminton.ui.viewModels.HwOAuthViewModelFactory
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HkActivity : ComponentActivity() {
    internal lateinit var hkService: com.dranonex.android.hwservice.healthkit.cloud.HkService
    private lateinit var androidHkService: com.dranonex.android.hwservice.healthkit.android.HkService
    // 使用 viewModels 委托获取 ViewModel
    private val hwOAuthViewModel: HwOAuthViewModel by viewModels {
        HwOAuthViewModelFactory(application as App)
    }
    private var sharedPreferences = App.instance.sharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        hkService = com.dranonex.android.hwservice.healthkit.cloud.HkService(this)
        androidHkService = com.dranonex.android.hwservice.healthkit.android.HkService(this)


        setContent {
            BadmintonTheme{
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = darkBG
                ) {
                    HkScreen(
                        onItemSelected = { finish()},
                        hwOAuthViewModel=hwOAuthViewModel,
                        hkService=hkService
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        hkService.handleOnResume()
        lifecycleScope.launch {
            try {
                // The check runs on lifecycleScope, so it is dropped if the activity is destroyed
                // within these 400 ms.
                delay(400)

                // Both casts throw if the value has another type or is null; the catch below turns
                // that into a log line.
                if ((App.instance.hwOAuth.value as HwOAuth).isRefreshTokenValid) {
                    val result = androidHkService.getHealthAppAuthorizationSuspend()
                    // Only an explicit false counts as revoked; a null result changes nothing.
                    if (result == false) {
                        AlertDialog.Builder(this@HkActivity)
                            .setTitle("运动健康服务已关闭！")
                            .setMessage("华为运动健康APP -> 运动健康服务 已关闭，请手动打开后再进行授权！")
                            .setNegativeButton("关闭", null)
                            .create().apply {
                                show()
                            }
                        // 健康数据授权已关闭，清除本地存储 token
                        App.instance.clearHwOAuth()
                        val editor = sharedPreferences.edit()
                        // Storing false marks the revocation so a later resume without a valid
                        // refresh token re-checks the health app and restores the token.
                        editor.putBoolean("healthAppAuthorization", false)
                        editor.apply()
                    }
                } else {
                    // The default is true, so a flag that was never written skips
                    // re-authorization; only the explicit false stored above triggers it.
                    val previousAuth = sharedPreferences.getBoolean("healthAppAuthorization",true)
                    if(!previousAuth){
                        val result = androidHkService.getHealthAppAuthorizationSuspend()
                        if (result == true) {
                            val editor = sharedPreferences.edit()
                            editor.putBoolean("healthAppAuthorization",true)
                            editor.apply()
                            val hwTemp = hwOAuthViewModel.getAccessToken(
                                (App.instance.myDefaults.value as MyDefaults).userId,
                                "", ""
                            )
                            App.instance.updateGetHwOAuth((hwTemp as HwOAuthResponse))
                        }
                    }
                }
            } catch (e: Exception) {
                Log.i("androidHkService", "授权检查失败: ${e.message}")
            }
        }
        Log.d("androidHkService", "HkActivity onResume")
    }
}
