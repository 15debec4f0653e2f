/*
 * Shows whether the activity-recognition permission and the battery-optimisation exemption are
 * granted, and lets the user request each one that is missing. The activity keeps a resume counter
 * and passes it into PermissionScreen. The screen keys both checks on that counter, so each return
 * from a system dialog or settings page recomputes them. The permission request goes through the
 * MainActivity reached from App's bound MainService. The exemption request goes straight to
 * BatteryOptimizationsUtil with this activity.
 */
package com.dranonex.badminton.ui.settings.activity

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.dranonex.android.common.utils.BatteryOptimizationsUtil
import com.dranonex.badminton.App
import com.dranonex.badminton.ui.theme.BadmintonTheme
import com.dranonex.badminton.ui.theme.darkBG
import com.dranonex.badminton.ui.theme.loginButton
import com.dranonex.badminton.ui.theme.settingTitle
import com.dranonex.badminton.ui.theme.settingsCardBG
import com.dranonex.badminton.ui.theme.settingsCardContentSize
import com.dranonex.badminton.ui.theme.settingsCardLoginTitle

/**
 * The two grants a workout needs, each with its state and a button that asks for it: the
 * activity-recognition permission through MainActivity's request (its result handler stores the
 * grant for MainService), and the battery-optimisation exemption.
 */
class PermissionActivity : ComponentActivity() {
    // Bumped on each resume, so the states are read again after a system dialog closes.
    private val resumes = mutableIntStateOf(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            BadmintonTheme {
                Surface(modifier = Modifier.fillMaxSize(), color = darkBG) {
                    // Reading intValue here reads the state inside composition, so each bump in
                    // onResume recomposes the screen with the new key.
                    PermissionScreen(resumes.intValue, ::finish)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This also runs after the first onCreate, so the checks run once with key 0 and again
        // with key 1.
        resumes.intValue++
    }
}

@Composable
fun PermissionScreen(resumes: Int, onBackPressed: () -> Unit) {
    val activity = LocalContext.current as Activity
    // remember keyed on resumes caches the grant between recompositions and drops it when the
    // counter changes. Without the key, the status would stay stale after the user grants in a
    // dialog.
    val recognitionGranted = remember(resumes) {
        ContextCompat.checkSelfPermission(activity, Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED
    }
    val batteryIgnored = remember(resumes) { BatteryOptimizationsUtil.isIgnoringBatteryOptimizations(activity) }
    Column(modifier = Modifier.fillMaxSize()) {
        SettingsPageTitle("权限设置", onBackPressed)
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            shape = RoundedCornerShape(12.dp),
            backgroundColor = settingsCardBG,
            elevation = 0.dp
        ) {
            Column(modifier = Modifier.padding(12.dp)) {
                PermissionRow("身体活动（运动识别）", recognitionGranted) {
                    // MainActivity stays under the settings pages and is bound to MainService.
                    App.instance.mainService?.getActivity()?.checkForegroundAndBatteryOptimizePermissions()
                }
                PermissionRow("忽略电池优化", batteryIgnored) {
                    // The exemption request is launched with this activity, and the next onResume
                    // picks up the outcome when the user comes back.
                    BatteryOptimizationsUtil.requestIgnoreBatteryOptimizations(activity)
                }
            }
        }
    }
}

@Composable
private fun PermissionRow(title: String, granted: Boolean, onRequest: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = title, color = settingTitle, fontSize = settingsCardContentSize, modifier = Modifier.weight(1f))
        Text(
            text = if (granted) "已授权" else "未授权",
            color = if (granted) Color.Green else Color.Gray,
            fontSize = settingsCardContentSize
        )
        // The request button appears only while a grant is missing. A granted row shows just its
        // status in green.
        if (!granted) {
            TextButton(onClick = onRequest) { Text("去授权", color = loginButton) }
        }
    }
}
