/*
 * Shows a settings screen for linking the app to the health service, and keeps the stored OAuth
 * token in step with the health app's own authorization. The activity builds a cloud HkService and
 * an android HkService in onCreate. The screen gets the cloud one to open the authorization page
 * or to cancel through the view model. onResume uses the android one to ask whether the health app
 * still grants access. Both read App.instance state (hwOAuth, myDefaults) and the
 * "healthAppAuthorization" flag in shared preferences. A refusal while the token is valid clears
 * the token and sets the flag to false; a later grant while the flag is false sets it back to true
 * and fetches a new token.
 */
package com.dranonex.badminton.ui.settings.data

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import com.dranonex.android.common.api.HwOAuthResponse
import com.dranonex.android.common.db.MyDefaults
import com.dranonex.android.hwservice.healthkit.bean.HwOAuth
import com.dranonex.android.hwservice.healthkit.cloud.HkService
import com.dranonex.badminton.App
import com.dranonex.badminton.ui.theme.BadmintonTheme
import com.dranonex.badminton.ui.theme.darkBG
import com.dranonex.badminton.ui.theme.settingTitle
import com.dranonex.badminton.ui.theme.settingsCardLoginTitle
import com.dranonex.badminton.ui.viewModels.HwOAuthViewModel
import com.dranonex.badminton.ui.viewModels.HwOAuthViewModelFactory
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HkActivity : ComponentActivity() {
    /**
     * This is the cloud HkService, the same type the file imports as HkService, so it is the one
     * HkScreen receives. onResume calls handleOnResume on it, which needs onCreate to have run
     * first.
     */
    internal lateinit var hkService: com.dranonex.android.hwservice.healthkit.cloud.HkService
    /**
     * The android HkService has the same simple name but is a different class, so it is written
     * fully qualified. It is used only in onResume to query the health app's authorization.
     */
    private lateinit var androidHkService: com.dranonex.android.hwservice.healthkit.android.HkService
    // 使用 viewModels 委托获取 ViewModel
    private val hwOAuthViewModel: HwOAuthViewModel by viewModels {
        // The factory gets the App instance, so the view model is built against application scope
        // rather than this activity.
        HwOAuthViewModelFactory(application as App)
    }
    /**
     * Read once when the activity is constructed. It holds the "healthAppAuthorization" flag that
     * onResume writes and reads.
     */
    private var sharedPreferences = App.instance.sharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both services are created here, before setContent and before any onResume. The lateinit
        // fields are therefore set by the time either is read.
        hkService = com.dranonex.android.hwservice.healthkit.cloud.HkService(this)
        androidHkService = com.dranonex.android.hwservice.healthkit.android.HkService(this)


        setContent {
            BadmintonTheme{
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = darkBG
                ) {
                    HkScreen(
                        onBackPressed = { finish()},
                        hwOAuthViewModel=hwOAuthViewModel,
                        hkService=hkService
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Called straight away, before the authorization check, which runs later in the coroutine.
        hkService.handleOnResume()
        lifecycleScope.launch {
            try {
                // The check starts 400 ms after resume. It runs in lifecycleScope, so destroying
                // the activity before then cancels it.
                delay(400)

                // The cast of the token answer below throws if it is null; the catch below turns
                // that into a log line.
                if (App.instance.hwOAuth.value.isRefreshTokenValid) {
                    val result = androidHkService.getHealthAppAuthorizationSuspend()
                    // Only an explicit false clears the token. Any other answer leaves the stored
                    // token and the flag as they are.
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
                        // The false flag written here is what lets the else branch retry on a
                        // later resume once the token is gone.
                        val editor = sharedPreferences.edit()
                        editor.putBoolean("healthAppAuthorization", false)
                        editor.apply()
                    }
                } else {
                    // The default is true, so if the flag was never written no authorization query
                    // is made here. The retry happens only after a refusal was recorded above.
                    val previousAuth = sharedPreferences.getBoolean("healthAppAuthorization",true)
                    if(!previousAuth){
                        val result = androidHkService.getHealthAppAuthorizationSuspend()
                        if (result == true) {
                            val editor = sharedPreferences.edit()
                            editor.putBoolean("healthAppAuthorization",true)
                            editor.apply()
                            // A new token is requested for the stored user id right after the flag
                            // is set to true. If this throws, the flag stays true and the catch
                            // only logs.
                            val hwOAuthResponse = hwOAuthViewModel.getAccessToken(
                                App.instance.myDefaults.value.userId,
                                "", ""
                            )
                            App.instance.updateGetHwOAuth((hwOAuthResponse as HwOAuthResponse))
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure in the check, including the cast below, ends up here. Nothing is
                // retried until the next onResume.
                Log.i("androidHkService", "授权检查失败: ${e.message}")
            }
        }
        // Logs right away, before the delayed check has run.
        Log.d("androidHkService", "HkActivity onResume")
    }
}

@Composable
fun HkScreen(
    onBackPressed: () -> Unit,
    hwOAuthViewModel: HwOAuthViewModel,
    hkService: HkService
) {
    val context = LocalContext.current
    val myDefaults by App.instance.myDefaults.collectAsState(MyDefaults())
    // Both flows are collected with fresh default objects as the value until their first emission.
    // The status row below therefore starts from a default HwOAuth.
    val hwOAuth by App.instance.hwOAuth.collectAsState(HwOAuth())
    // Null when the wear engine service is absent. Every use below goes through ?., so logging is
    // then skipped.
    val loggers = App.instance.wearEngineService?.loggers

    // This header box and the column below are siblings inside the Surface's content. The column's
    // 60 dp top padding keeps the card from drawing under the header row.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            IconButton(onClick = onBackPressed, content = ComposableSingletonsHkActivity.backArrowIcon)

            Text(
                text = "华为运动健康",
                modifier = Modifier.weight(1f),
                color = settingTitle,
                fontSize = settingsCardLoginTitle,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )

            // Spacer to balance
            Spacer(modifier = Modifier.size(48.dp))
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 12.dp, top = 60.dp, end = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Color(0xFF242331),
                    RoundedCornerShape(15.dp)
                )
                .padding(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(36.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Text(
                    text = "连接华为运动健康",
                    color = Color.White,
                    fontSize = 18.sp,
                )
                Spacer(modifier = Modifier.weight(1f))
            }

            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = "授权并连接成功后，运动详细数据将会被写入到华为运动健康的羽毛球运动分类中；取消授权后，将停止同步数据到华为运动健康中",
                color = Color.Gray,
                fontSize = 14.sp,
                lineHeight = 20.sp
            )

            Spacer(modifier = Modifier.height(10.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(36.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Text(
                    text = "当前状态  ",
                    color = Color.White,
                    fontSize = 14.sp,
                )
                // Blank token gives "unauthorized" in gray. A token with a valid refresh token
                // gives "authorized" in green. A token whose refresh token is no longer valid
                // gives "expired" in red.
                Text(
                    text = when {
                        hwOAuth.accessToken.isBlank() -> "未授权"
                        hwOAuth.isRefreshTokenValid -> "已授权"
                        else -> "已过期"
                    },
                    color = when {
                        hwOAuth.accessToken.isBlank() -> Color.Gray
                        hwOAuth.isRefreshTokenValid -> Color.Green
                        else -> Color.Red
                    },
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )

                Spacer(modifier = Modifier.weight(1f))

                // The action depends only on isRefreshTokenValid. So both a blank and an expired
                // token show "authorize" in green, and only a valid one shows "cancel" in red.
                Text(
                    text = if (hwOAuth.isRefreshTokenValid) "取消授权" else "点击授权",
                    color = if (hwOAuth.isRefreshTokenValid) Color.Red else Color.Green,
                    fontSize = 14.sp,
                    modifier = Modifier
                        .padding(end = 5.dp)
                        .clickable(onClick = {
                            if (myDefaults.userId.isBlank()) {
                                // No user id means nothing is opened or cancelled; only this short
                                // toast appears.
                                Toast.makeText(
                                    context,
                                    "请登录后再操作",
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                if (!hwOAuth.isRefreshTokenValid) {
                                    // The two log lines bracket the call, so a missing "after"
                                    // entry shows that openHuaweiOAuthPage did not return.
                                    loggers?.add("hk oath openHuaweiOAuthPage before")
                                    hkService.openHuaweiOAuthPage(myDefaults.userId, context, loggers)
                                    loggers?.add("hk oath openHuaweiOAuthPage after")

                                    // This sets hkStatusQuery on the object collected above and
                                    // hands that same object to setMyDefaults.
                                    myDefaults.hkStatusQuery = 2

                                    App.instance.setMyDefaults(myDefaults)
                                } else {
                                    // The cancel request goes through the view model with the user
                                    // id. No local token or preference is changed in this file.
                                    hwOAuthViewModel.cancelHkOAuth(myDefaults.userId)
                                }
                            }
                        })
                )
            }
        }
    }
}
